/*
 * Builds Retrofit service instances: createService goes through getRetrofitConfig, which picks the
 * base URL, the interceptor set, an RxJava 2 call adapter and a JSON Content-Type header, then
 * hands them to ServiceFactory.getRetrofit. Each call builds a new Retrofit, and the object keeps
 * no state between calls.
 */
package com.dranero.android.deals.datasource.core.network

import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.URL

internal object RetrofitConfig {
    private const val BASE_URL_DEFAULT = "https://www.default-host.example/"

    /**
     * The set always holds exactly one interceptor, so a supplied interceptor replaces the logging
     * one rather than adding to it.
     */
    private fun getInterceptors(interceptor: Interceptor?): Set<Interceptor> {
        return when (interceptor) {
            null -> setOf(ServiceFactory.loggingInterceptor)
            else -> setOf(interceptor)
        }
    }

    fun <S> createService(serviceClass: Class<S>, url: String = "", interceptor: Interceptor? = null): S {
        return getRetrofitConfig(url, interceptor).create(serviceClass)
    }

    fun getRetrofitConfig(url: String, interceptor: Interceptor?): Retrofit {
        // An empty url falls back to the default host, and java.net.URL throws
        // MalformedURLException for an unparseable string.
        val baseUrl = if (url.isEmpty()) BASE_URL_DEFAULT else url
        val httpBaseUrl = URL(baseUrl)
        val interceptors = getInterceptors(interceptor)
        // Calls made through the adapter are subscribed on the io scheduler, so callers need not
        // pick one.
        val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        val headers = hashMapOf("Content-Type" to "application/json")
        return ServiceFactory.getRetrofit(
            ServiceFactoryParameters(
                httpBaseUrl,
                interceptors,
                headers = headers,
                callAdapterFactory = callAdapterFactory
            )
        )
    }
}
