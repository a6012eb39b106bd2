package com.dranero.android.accessmanagement.iam.core

import androidx.appcompat.app.AppCompatActivity

/** Base of the IAM screens. */
open class SupportInteractionActivity : AppCompatActivity()
