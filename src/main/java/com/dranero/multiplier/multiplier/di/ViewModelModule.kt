/*
 * Defines the Koin factory for WebViewViewModel, injecting the shared CustomersRepository and
 * reading account id, locale and API token from Configuration.instance whenever the factory runs.
 */
package com.dranero.multiplier.multiplier.di

import com.dranero.multiplier.multiplier.core.Configuration
import com.dranero.multiplier.multiplier.ui.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        WebViewViewModel(
            customersRepository = get(),
            accountId = Configuration.instance.getAccountId(),
            locale = Configuration.instance.getLocale(),
            apiToken = Configuration.instance.getApiToken()
        )
    }
}
