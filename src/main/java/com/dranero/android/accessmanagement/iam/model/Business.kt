package com.dranero.android.accessmanagement.iam.model

/** The business registration form's values. */
data class Business(
    var name: String = "",
    var identity: String = "",
    var businessType: String = "",
    var businessAddress1: String = "",
    var businessAddress2: String = "",
    var city: String = "",
    var state: String = "",
    var postalCode: String = ""
)
