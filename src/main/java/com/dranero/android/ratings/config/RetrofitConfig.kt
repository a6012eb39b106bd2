/*
 * Builds a Retrofit client from the base URL and interceptors held in RatingsLibraryConfiguration
 * and exposes the RatingsService API from it, or null when the client cannot be built.
 */
package com.dranero.android.ratings.config

import com.dranero.android.ratings.data.api.RatingsService
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters

import java.net.URL

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitConfig {

    /**
     * Evaluated once at construction. For example, a blank baseUrl makes URL throw, the error is
     * logged and retrofit stays null. When no interceptors are configured, only the logging
     * interceptor is used.
     */
    private val retrofit: Retrofit? = try {
        ServiceFactory.getRetrofit(
            ServiceFactoryParameters(
                baseUrl = URL(RatingsLibraryConfiguration.baseUrl),
                interceptors = RatingsLibraryConfiguration.httpInterceptor ?: setOf(ServiceFactory.loggingInterceptor),
                headers = hashMapOf(
                    "Cache-Control" to "no-cache",
                    "Content-Type" to "application/json"
                ),
                callAdapterFactory = RxJava2CallAdapterFactory.create()
            )
        )
    } catch (ex: Throwable) {
        SDKLogs.instance.wtfWithTag("RetrofitConfig", ex, "RetrofitConfig error: ${ex.message}")
        null
    }

    fun ratingsApi(): RatingsService? = retrofit?.create(RatingsService::class.java)

}
