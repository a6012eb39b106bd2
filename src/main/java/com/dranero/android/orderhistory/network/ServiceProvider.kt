/*
 * Builds one Retrofit instance when the object is first used, and creates service interfaces from
 * it.
 */
package com.dranero.android.orderhistory.network

import app.res.drawable.config.FeatureFlags
import app.res.drawable.common.config.InterceptorFactory
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import retrofit2.Retrofit
import java.net.URL

internal object ServiceProvider {

    /**
     * The base URL and the custom interceptor come from FeatureFlags. When the custom interceptor
     * is null, the default logging interceptor is used instead; the read and write timeouts are
     * twice the connect timeout.
     */
    private val retrofit: Retrofit = ServiceFactory.getRetrofit(
        ServiceFactoryParameters(
            baseUrl = URL(FeatureFlags.getBaseUrl()),
            loggingInterceptors = setOf(
                FeatureFlags.getCustomInterceptor() ?: ServiceFactory.getLoggingInterceptor(),
                InterceptorFactory.create()
            ),
            headers = hashMapOf("Content-Type" to "application/json"),
            readTimeOut = 60L,
            writeTimeOut = 60L,
            connectTimeOut = 30L
        )
    )

    /**
     * Every service shares the same client, headers and timeouts.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }
}
