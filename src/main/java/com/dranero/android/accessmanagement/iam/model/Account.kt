package com.dranero.android.accessmanagement.iam.model

import java.io.Serializable

/** One of the user's accounts (points of sale). */
data class Account(
    var custID: String? = null,
    var name: String? = null
) : Serializable
