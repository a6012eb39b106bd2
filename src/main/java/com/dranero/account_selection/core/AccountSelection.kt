package com.dranero.account_selection.core

import com.dranero.account_selection.AccountSelectionAdapter
import com.dranero.account_selection.config.AccountSelectionConfigs
import com.dranero.account_selection.config.AccountSelectionEndpoints
import com.dranero.account_selection.data.model.AccountSummary
import com.dranero.account_selection.listener.AccountSelectionListener
import com.dranero.account_selection.listener.LoadingListener

/**
 * The account-selection module: its settings and the account lists it builds. The host registers
 * a builder at start-up; the instance is built from it when first needed (remote config read by
 * then) and kept.
 *
 * @property networkLogsEnabled logs the module's HTTP traffic
 * @property switchBetweenAccountsLabel titles the list "switch between accounts" rather than
 * "choose an account"
 * @property showAccountId shows each account's id under its name
 * @property selectedAccountId the host's selected account (marked in the list), or null
 */
class AccountSelection private constructor(
    val endpoints: AccountSelectionEndpoints,
    val configs: AccountSelectionConfigs?,
    val country: String,
    val networkLogsEnabled: Boolean,
    val switchBetweenAccountsLabel: Boolean,
    val showAccountId: Boolean,
    val selectedAccountId: () -> String?
) {

    fun createAdapter(
        accounts: ArrayList<AccountSummary>,
        listener: AccountSelectionListener,
        loadingListener: LoadingListener?
    ): AccountSelectionAdapter = AccountSelectionAdapter(accounts, this, listener, loadingListener)

    companion object {
        private var builder: (() -> AccountSelection)? = null
        private var instance: AccountSelection? = null

        @JvmStatic
        fun create(
            endpoints: AccountSelectionEndpoints,
            configs: AccountSelectionConfigs?,
            country: String,
            networkLogsEnabled: Boolean,
            switchBetweenAccountsLabel: Boolean,
            showAccountId: Boolean,
            selectedAccountId: () -> String?
        ) = AccountSelection(endpoints, configs, country, networkLogsEnabled, switchBetweenAccountsLabel, showAccountId, selectedAccountId)

        /** Keeps the builder; a new registration drops an instance built before. */
        @JvmStatic
        fun register(builder: () -> AccountSelection) {
            this.builder = builder
            instance = null
        }

        @JvmStatic
        fun getInstance(): AccountSelection = instance ?: (builder?.invoke()
            ?: throw IllegalStateException("AccountSelection was not registered")).also { instance = it }
    }
}
