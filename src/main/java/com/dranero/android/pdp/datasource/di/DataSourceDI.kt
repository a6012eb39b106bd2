/*
 * Provides a Koin module whose factory builds a new promotions Retrofit service on each injection,
 * using the global Configuration settings.
 */
package com.dranero.android.pdp.datasource.di

import com.dranero.android.pdp.core.Configuration
import com.dranero.android.deals.datasource.core.network.RetrofitConfig
import com.dranero.android.pdp.datasource.remote.UnifiedPromotionsApi
import org.koin.dsl.module

val networkDataSource = module {
    factory<UnifiedPromotionsApi> {
        RetrofitConfig.createService(
            UnifiedPromotionsApi::class.java,
            Configuration.settings!!.urls.unifiedPromotionsUrl!!,
            Configuration.settings?.httpInterceptor
        )
    }
}
