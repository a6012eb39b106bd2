/*
 * Shows the account selection fragment for the user stored in the local database and handles its
 * results. A usable selection switches the session to the matching account, tracks the success and
 * starts the truck driver flow. A dimmed selection shows the blocked dialog, and an error is
 * tracked and shows the error dialog. Back logs the user out through SessionApi and closes the
 * screen.
 */
package com.dranero.android.tapwiser.selectAccount

import android.content.Context
import com.dranero.account_selection.AccountSelectionFragment
import com.dranero.account_selection.factory.AccountSelectionFactory
import com.dranero.account_selection.data.model.AccountSelectionResponse
import com.dranero.account_selection.data.model.AccountSummary
import com.dranero.account_selection.listener.AccountSelectionListener
import com.dranero.android.tapwiser.analytics.StartupEventTracker
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.common.BaseActivity
import com.dranero.android.tapwiser.common.ScreenActivity
import com.dranero.android.tapwiser.handlers.BaseUserHandler
import com.dranero.android.tapwiser.model.Account
import com.dranero.android.tapwiser.services.api.SessionApi
import com.newrelic.agent.android.NewRelic
import app.navigation.FragmentLauncherBuilder
import app.navigation.FragmentNavigator
import app.navigation.TruckDriverFlow
import shared.events.core.proxy.RequestHelper
import io.realm.RealmList

class AccountSelectionActivity : ScreenActivity() {
    override fun addMainFragment() {
        // fragment is a computed property, so this builds a new fragment from freshly loaded user
        // data.
        val launcher: FragmentNavigator = FragmentLauncherBuilder(fragment)
        launcher.attach(this)
        launcher.launch()
    }

    override fun onBackPressed() {
        RequestHelper.getService(SessionApi::class.java).api.logUserOutOfApp(false)
        finish()
    }

    private val fragment: AccountSelectionFragment
        get() = AccountSelectionFactory.getInstance().createFragment(safeUserName, safeAccounts, object: AccountSelectionListener {
            override fun onClick() {
                // The trace started here is stopped at the end of switchAccount, once the account
                // switch and flow start are done.
                TapApplication.startPerfTrace("AccountSelectionActivity_onClick")
                NewRelic.setInteractionName("Legacy_AccountSelectionActivity_onClick")
            }

            override fun onAccountSelected(response: AccountSelectionResponse, dimApp: Boolean) {
                // With dimApp false, the selected response is matched against the current user's
                // accounts and switched to; with it true, only the blocked dialog is shown.
                if (!dimApp) {
                    val user = BaseUserHandler.loadCurrentUser(localDatabase)
                    val account = AccountSelectionUtils.findMatchingAccount(user.accounts, response)
                    switchAccount(account, this@AccountSelectionActivity)
                    // Logged after the switch, with the chosen account's custID.
                    StartupEventTracker.trackUserEvent(user, "IAM result success", mapOf("account" to account.custID))
                } else {
                    AccountSelectionUtils.showBlockedDialog(this@AccountSelectionActivity)
                }
            }

            override fun onError(throwable: Throwable) {
                StartupEventTracker.trackUserEvent(BaseUserHandler.loadCurrentUser(localDatabase), "IAM result error", null)
                AccountSelectionUtils.showErrorDialog(this@AccountSelectionActivity)
            }
        })

    /**
     * Each read reloads the current user up to three times; a null database, user or accounts list
     * yields an empty RealmList.
     */
    private val safeAccounts: Collection<AccountSummary>
        get() = if (localDatabase != null && BaseUserHandler.loadCurrentUser(localDatabase) != null && BaseUserHandler.loadCurrentUser(localDatabase).accounts != null) AccountSelectionUtils.toAccountSummaries(BaseUserHandler.loadCurrentUser(localDatabase).accounts) else RealmList()
    /**
     * Uses the same null checks, falling back to an empty name.
     */
    private val safeUserName: String
        get() = if (localDatabase != null && BaseUserHandler.loadCurrentUser(localDatabase) != null && BaseUserHandler.loadCurrentUser(localDatabase).name != null) BaseUserHandler.loadCurrentUser(localDatabase).name else ""

    /**
     * Runs the switch through userHandler with this activity's helpers, then hands control to
     * TruckDriverFlow; context must be a BaseActivity or the cast at the flow start throws
     * ClassCastException.
     */
    private fun switchAccount(account: Account, context: Context) {
        analyticsTattler.trackClick("log-in", "btn_click", "account-selection")
        userHandler.switchAccount(localDatabaseHelper,
                localDatabase,
                context,
                notificationHelper,
                account,
                discountHelper,
                truckDriver,
                nextDeliveryDateObtainer,
                analyticsTattler,
                userHandler)
        TruckDriverFlow(context as BaseActivity, truckDriver, userHandler).start()
        TapApplication.stopPerfTrace()
    }
}
