/*
 * Builds the account-selection fragment from a user name, the accounts and a listener, and sets
 * them on a new fragment. The factory is a single instance, created lazily.
 */
package com.dranero.account_selection.factory

import com.dranero.account_selection.AccountSelectionFragment
import com.dranero.account_selection.data.model.AccountSummary
import com.dranero.account_selection.listener.AccountSelectionListener

/** Builds the account-selection screen. */
class AccountSelectionFactory private constructor() {

    fun createFragment(userName: String, accounts: Collection<AccountSummary>, listener: AccountSelectionListener) =
        AccountSelectionFragment().apply {
            this.userName = userName
            // The accounts are copied into a new ArrayList, so later changes to the caller's
            // collection don't reach the fragment.
            this.accounts = ArrayList(accounts)
            this.listener = listener
        }

    companion object {
        private val factory by lazy { AccountSelectionFactory() }

        @JvmStatic
        fun getInstance() = factory
    }
}
