package com.dranero.android.sdk.network

import java.net.URL
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Timeouts and factories left null are not set on the built client.
 */
data class ServiceFactoryParameters(
    val url: URL = URL("https://www.default-host.example/"),
    val interceptors: Set<Interceptor> = emptySet(),
    val networkInterceptors: Set<Interceptor> = emptySet(),
    val headers: HashMap<String, String> = HashMap(),
    val callAdapterFactory: CallAdapter.Factory? = null,
    val connectTimeout: Long? = null,
    val readTimeout: Long? = null,
    val writeTimeout: Long? = null,
    val converterFactory: Converter.Factory? = null,
    val cache: Cache? = null,
    var authenticator: Authenticator? = null,
) {
    val baseUrl: String
        get() {
            return (url.protocol + "://" + url.host)
        }
}
