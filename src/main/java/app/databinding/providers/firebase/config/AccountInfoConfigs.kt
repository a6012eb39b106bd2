package app.databinding.providers.firebase.config

import com.dranero.account.account_info.providers.firebase.accountinfo.configs.License
import com.google.gson.annotations.SerializedName

/** The configs of "account_info_configuration": the liquor licence and the personal-info edits. */
data class AccountInfoConfigs(
    @SerializedName("license")
    val license: License? = null,
    @SerializedName("info")
    val info: PersonalInfoConfigs? = null
)

/** Whether the personal-info section is shown, and which of its fields the user may change. */
data class PersonalInfoConfigs(
    @SerializedName("personalInfoEnabled")
    val personalInfoEnabled: Boolean = false,
    @SerializedName("personalInfoUpdateNameEnabled")
    val personalInfoUpdateNameEnabled: Boolean = false,
    @SerializedName("personalInfoUpdateEmailEnabled")
    val personalInfoUpdateEmailEnabled: Boolean = false,
    @SerializedName("personalInfoUpdatePhoneEnabled")
    val personalInfoUpdatePhoneEnabled: Boolean = false,
    @SerializedName("personalInfoUpdatePasswordEnabled")
    val personalInfoUpdatePasswordEnabled: Boolean = false
)
