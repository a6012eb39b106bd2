package com.dranero.account.credit.config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.net.URL

/**
 * The credit tab's remote configuration as My Account builds it: whether the tab is on, the
 * services' base URL and the credit settings of the selected account.
 */
@Parcelize
data class CreditFeatureConfig(
    val isEnabled: Boolean,
    val baseURL: URL,
    val configuration: AccountCreditFeatureConfig
) : Parcelable
