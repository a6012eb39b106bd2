/*
 * Builds the account-info pieces: an optional analytics adapter, the view model and the tab host,
 * each created new on every call.
 */
package app.accountmodule.accountinfo

import accountinfo.config.AccountInfoConfiguration
import accountinfo.config.AccountInfoFragmentHost
import accountinfo.config.analytics.AccountInfoAnalytics
import accountinfo.config.analytics.SegmentAnalytics
import com.dranero.account.account_info.views.viewmodel.AccountInfoViewModel
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.sdk.data.providers.dataproviders.preferences.SharedPreferencesProviderImpl

/**
 * Returns null when ManagerTracker has no SEGMENT tracker, so callers must handle running without
 * analytics. Otherwise the tracker is wrapped in SegmentAnalytics.
 */
fun createAnalyticsTracker(): AccountInfoAnalytics? {
    return ManagerTracker.getTracker(Trackers.SEGMENT)?.let { tracker ->
        SegmentAnalytics(tracker)
    }
}

fun createAccountInfoViewModel(
    accountInfoConfiguration: AccountInfoConfiguration,
    sharedPreferencesProviderImpl: SharedPreferencesProviderImpl
) = AccountInfoViewModel(
    accountInfoConfiguration,
    sharedPreferencesProviderImpl
)

fun createAccountInfoTabProvider(): AccountInfoFragmentHost {
    return AccountInfoTabHost()
}
