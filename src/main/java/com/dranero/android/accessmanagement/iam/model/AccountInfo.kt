package com.dranero.android.accessmanagement.iam.model

/** What the host app knows of the signed-in user, shown and edited in the IAM account-info tab. */
data class AccountInfo(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val userId: String?,
    val personalInfoUpdateNameEnabled: Boolean,
    val personalInfoUpdateEmailEnabled: Boolean,
    val personalInfoUpdatePhoneEnabled: Boolean,
    val personalInfoUpdatePasswordEnabled: Boolean,
    val selectedAccount: String?
)
