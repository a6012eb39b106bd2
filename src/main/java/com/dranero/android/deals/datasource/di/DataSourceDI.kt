package com.dranero.android.deals.datasource.di

import com.dranero.android.deals.datasource.core.network.RetrofitConfig
import com.dranero.android.deals.datasource.remote.UnifiedPromotionsApi
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * DI function for UnifiedPromotionsApi using Retrofit
 * That Api is used as observable, so we need an RxJava adapter
 * @param unifiedPromotionsApiUrl - url for service
 */
fun moduleUnifiedPromotionRetrofit(
    unifiedPromotionsApiUrl: String,
    interceptor: Interceptor?
): Module {
    // override = true lets this definition replace an earlier UnifiedPromotionsApi binding instead
    // of failing at load time.
    return module(override = true) {
        // Built once per Koin container, so url and interceptor are fixed at the first resolution.
        single<UnifiedPromotionsApi> {
            RetrofitConfig.createService(UnifiedPromotionsApi::class.java, unifiedPromotionsApiUrl, interceptor)
        }
    }
}
