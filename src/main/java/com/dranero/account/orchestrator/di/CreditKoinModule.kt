/*
 * Builds one Retrofit client from the base URL and both interceptor sets. It registers the credit
 * and account repositories over services made from that client, and a credit view model whose
 * first two arguments Koin resolves by type. The module is kept in a companion field, so unload
 * needs no instance and can remove it and reset the field; a second unload then does nothing.
 * Another instance's load rebuilds everything from its own configuration.
 */
package com.dranero.account.orchestrator.di

import app.accountmodule.credit.createAccountRepository
import app.accountmodule.credit.createAccountService
import app.accountmodule.credit.createCreditRepository
import app.accountmodule.credit.createCreditService
import app.accountmodule.credit.createCreditViewModel
import app.accountmodule.credit.createRetrofit
import app.analytics.tracking.CreditAnalytics
import com.dranero.account.credit.config.AccountCreditFeatureConfig
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import java.net.URL

/**
 * Registers the credit feature's services, repositories and view model with Koin, from the
 * credit configuration My Account builds.
 */
class CreditKoinModule(
    private val httpInterceptors: Set<Interceptor>,
    private val networkInterceptors: Set<Interceptor>,
    private val baseURL: URL,
    private val configuration: AccountCreditFeatureConfig,
    private val analytics: CreditAnalytics?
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
        // Created eagerly, once per load, and shared by both services; the single definitions
        // below capture this one client.
        val retrofit = createRetrofit(baseURL, httpInterceptors, networkInterceptors)
        koinModule = module(override = true) {
            single { createCreditRepository(createCreditService(retrofit)) }
            single { createAccountRepository(createAccountService(retrofit)) }
            viewModel { createCreditViewModel(get(), get(), configuration, analytics) }
        }
        koinModule?.let { loadKoinModules(listOf(it)) }
    }
}
