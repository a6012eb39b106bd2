/*
 * Registers Koin definitions for the Zendesk and forms service interfaces, plus one
 * ProviderContext shared by every caller.
 */
package com.dranero.android.crs.di

import com.dranero.android.crs.api.ZendeskService
import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.api.FormsServiceFactory
import com.dranero.android.crs.network.RetrofitConfig
import com.dranero.android.crs.util.extensions.ProviderContext
import org.koin.dsl.module

val networkModule = module {
    // A factory, so each injection calls createService again; override lets this replace an
    // earlier ZendeskService definition.
    factory(override = true) { RetrofitConfig.createService(ZendeskService::class.java) }
    single { ProviderContext() }
    factory(override = true) { FormsServiceFactory.createService(FormsInterface::class.java) }
}
