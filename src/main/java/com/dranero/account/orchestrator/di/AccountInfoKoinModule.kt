/*
 * Builds a Koin module with override enabled, keeps it in a companion field shared by all
 * instances, and loads it. unload removes whichever module was last stored and clears the field. A
 * second load replaces the stored reference, so only the newest module can be unloaded this way.
 * The account-info data provider is looked up when Koin creates the view model, not when load
 * runs.
 */
package com.dranero.account.orchestrator.di

import accountinfo.config.AccountInfoConfiguration
import app.accountmodule.accountinfo.createAccountInfoTabProvider
import app.accountmodule.accountinfo.createAccountInfoViewModel
import com.dranero.account.account_info.di.AccountInfoKoinComponent
import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo.AccountInfoDataProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the account-info tab's view model (over the app's account-info data provider) and the
 * host of the identity module's personal-info tab with Koin.
 */
class AccountInfoKoinModule(
    private val configuration: AccountInfoConfiguration
) {

    companion object {
        private var koinModule: Module? = null

        /** Does nothing when no module is loaded. */
        fun unload() {
            koinModule?.let {
                unloadKoinModules(it)
                koinModule = null
            }
        }
    }

    fun load() {
        // override = true lets these definitions replace ones already registered for the same
        // types, for example when load runs again without an unload in between.
        koinModule = module(override = true) {
            single { AccountInfoKoinComponent(createAccountInfoTabProvider()) }
            viewModel {
                createAccountInfoViewModel(
                    configuration,
                    ManagerProvider.getProvider(ProviderType.SHARED_PREFERENCES, AccountInfoDataProvider::class.java)!!
                )
            }
        }
        koinModule?.let { loadKoinModules(listOf(it)) }
    }
}
