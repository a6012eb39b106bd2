package com.dranero.account.account_info.providers.firebase.accountinfo.configs

import com.google.gson.annotations.SerializedName

/** The licence part of "account_info_configuration": whether My Account shows the liquor licence. */
data class License(
    @SerializedName("featureShowLicenseOnMyAccount")
    val featureShowLicenseOnMyAccount: Boolean = false
)
