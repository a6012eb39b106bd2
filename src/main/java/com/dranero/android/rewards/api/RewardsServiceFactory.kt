/*
 * Builds Retrofit services through the shared ServiceFactory. Every createService call reads
 * Configuration again for the interceptor, headers and timeouts, so a service keeps the settings
 * it was created with.
 */
package com.dranero.android.rewards.api

import com.dranero.android.rewards.core.Configuration
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import okhttp3.Interceptor

object RewardsServiceFactory {

    private fun getConfiguration() = Configuration.getInstance()

    /**
     * Wraps the one configured interceptor in a set, and gives null when none is set, which
     * createService turns into an empty set.
     */
    private fun getInterceptors(): Set<Interceptor>? =  getConfiguration().getInterceptor()?.let { setOf(it) }

    fun <S> createService(serviceClass: Class<S>): S {
        return ServiceFactory.getRetrofit(
            ServiceFactoryParameters(
                interceptors = getInterceptors() ?: emptySet(),
                customHeader = hashMapOf(
                    "Cache-Control" to "no-cache",
                    "Content-Type" to "application/json",
                    "Accept-Language" to getConfiguration().getLocaleTag(),
                    "country" to (getConfiguration().getCountryCode() ?: ""),
                ),
                connectTimeout = getConfiguration().getConnectTimeout().toLong(),
                readTimeout = getConfiguration().getReadTimeout().toLong()
            )
        ).create(serviceClass)
    }
}
