/*
 * Wraps the single events listener passed as account-info configuration.
 */
package accountinfo.config

import com.dranero.account.account_info.views.listeners.AccountInfoEventsListener

data class AccountInfoConfiguration(
    val accountInfoEventsListener: AccountInfoEventsListener
)
