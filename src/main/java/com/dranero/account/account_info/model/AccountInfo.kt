package com.dranero.account.account_info.model

/**
 * What the account-info tab shows, as the app saves it (TapApplication.saveAccountInfo) into the
 * account-info data provider: the user's and account's details and the liquor licence.
 */
data class AccountInfo(
    val isRebrandingEnabled: Boolean,
    val accountDetails: AccountDetails,
    val liquorLicence: LicenseInfo?
)
