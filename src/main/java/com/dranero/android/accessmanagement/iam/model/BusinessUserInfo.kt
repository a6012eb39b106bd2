package com.dranero.android.accessmanagement.iam.model

import java.io.Serializable

/** The registering user's details, handed to the business registration screen. */
data class BusinessUserInfo(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val tncAcceptedDatetime: Long?
) : Serializable
