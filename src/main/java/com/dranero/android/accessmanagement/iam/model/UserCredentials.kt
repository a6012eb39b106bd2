package com.dranero.android.accessmanagement.iam.model

/** Credentials the host app stored from its legacy login (sent to auto login, ALMU). */
data class UserCredentials(val username: String, val password: String)
