/*
 * Builds the Retrofit client behind FormsInterface by handing the shared ServiceFactory one
 * parameter set: base URL, two interceptor sets, default headers, a Gson converter, a disk cache
 * and a token-refresh authenticator. Each createService call rebuilds that set from
 * Configuration.instance, so the locale and interceptor current at that moment are the ones used.
 */
package com.dranero.android.crs.dynamic_forms.api

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.api.auth.AuthorizationInterceptor
import com.dranero.android.crs.api.auth.TokenRefreshAuthenticator
import com.dranero.android.crs.util.extensions.getBaseUrl
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.google.gson.GsonBuilder
import java.io.File
import java.net.URL
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FormsServiceFactory {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit given to OkHttp's Cache.
     */
    private const val CACHE_SIZE = 10 * 1024 * 1024L

    private fun createCache(): Cache {
        val context = Configuration.instance.context
        val cacheDir = File(context?.cacheDir, "http-cache")

        return Cache(cacheDir, CACHE_SIZE)
    }

    /**
     * Uses the interceptor from Configuration if one is set, else the SDK logging one;
     * AuthorizationInterceptor is always added, as a new instance on each call.
     */
    private fun createInterceptors(): Set<Interceptor> = setOf(
        Configuration.instance.interceptor ?: ServiceFactory.loggingInterceptor,
        AuthorizationInterceptor()
    )

    private fun createRetrofit(): Retrofit = buildRetrofit()

    private fun buildRetrofit(): Retrofit {
        val gson = GsonBuilder().create()

        val parameters = ServiceFactoryParameters(
            URL(getBaseUrl()),
            createInterceptors(),
            createInterceptors(),
            hashMapOf(
                "Content-Type" to "application/json",
                "zone" to Configuration.instance.locale.country,
                "country" to Configuration.instance.locale.country
            ),
            null,
            6000L,
            6000L,
            6000L,
            GsonConverterFactory.create(gson),
            createCache(),
            TokenRefreshAuthenticator(),
        )
        return ServiceFactory.getRetrofit(parameters)
    }

    fun createService(serviceClass: Class<FormsInterface>): FormsInterface {
        val retrofit = createRetrofit()
        return retrofit.create(serviceClass)
    }
}
