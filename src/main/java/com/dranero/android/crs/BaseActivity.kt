package com.dranero.android.crs

import androidx.appcompat.app.AppCompatActivity

/** Base of the module's screens. */
open class BaseActivity : AppCompatActivity()
