/*
 * Backs the account-info customer-support section. A feature flag decides whether the section
 * shows, and one boolean preference records whether its alert was dismissed. The events listener
 * comes from the injected configuration.
 */
package com.dranero.account.account_info.views.viewmodel

import accountinfo.config.AccountInfoConfiguration
import com.dranero.account.account_info.views.listeners.AccountInfoEventsListener
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.data.providers.dataproviders.preferences.DataType
import com.dranero.android.sdk.data.providers.dataproviders.preferences.SharedPreferencesProviderImpl
import com.dranero.android.sdk.featureflag.provider.enums.MyAccountFeatureFlag
import app.client.main.shared.flags.FeatureFlagChecker

class AccountInfoViewModel(
    accountInfoConfiguration: AccountInfoConfiguration,
    val sharedPreferencesProviderImpl: SharedPreferencesProviderImpl
): BaseViewModel()  {

    /**
     * This is a var, so it can be replaced after construction; the fragment reads it at click
     * time.
     */
    var accountInfoEventsListener: AccountInfoEventsListener = accountInfoConfiguration.accountInfoEventsListener

    fun isCustomerSupportSectionAlertDismissed(): Boolean {
        // Both the default and a null result give false, so the alert shows until a dismissal is
        // saved.
        return sharedPreferencesProviderImpl.retrieve(
            Boolean::class.java,
            key = Pair(DataType.BOOLEAN,"customer_support_section_alert_dismissed"),
            default = false,
            ) ?: false
    }

    fun isCustomerSupportSectionEnabled(): Boolean {
        return FeatureFlagChecker.isEnabled(MyAccountFeatureFlag.CUSTOMER_SUPPORT_SECTION_ENABLED)
    }

    fun updateCustomerSupportSectionAlertDismissed(isDismissed: Boolean) {
        // The key must match the one read in isCustomerSupportSectionAlertDismissed, or the saved
        // dismissal is never seen.
        return sharedPreferencesProviderImpl.save(isDismissed,"customer_support_section_alert_dismissed")
    }
}
