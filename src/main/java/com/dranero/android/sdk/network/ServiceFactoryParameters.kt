package com.dranero.android.sdk.network

import java.net.URL
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Timeouts (in seconds) and factories left null are not set on the built client.
 *
 * Callers name some values differently; each other name (after [authenticator]) stands for the
 * value beside it and wins over it when given: baseUrl, baseURL, domain for [url];
 * httpInterceptors, loggingInterceptors for [interceptors]; customHeader for [headers]; the
 * *TimeOut and *TimeoutInSeconds forms for the timeouts.
 */
class ServiceFactoryParameters(
    url: URL = URL("https://www.default-host.example/"),
    interceptors: Collection<Interceptor> = emptySet(),
    val networkInterceptors: Set<Interceptor> = emptySet(),
    headers: Map<String, String> = HashMap(),
    val callAdapterFactory: CallAdapter.Factory? = null,
    connectTimeout: Long? = null,
    readTimeout: Long? = null,
    writeTimeout: Long? = null,
    val converterFactory: Converter.Factory? = null,
    val cache: Cache? = null,
    var authenticator: Authenticator? = null,
    baseUrl: URL? = null,
    baseURL: URL? = null,
    domain: URL? = null,
    httpInterceptors: Collection<Interceptor>? = null,
    loggingInterceptors: Collection<Interceptor>? = null,
    customHeader: Map<String, String>? = null,
    connectTimeOut: Long? = null,
    readTimeOut: Long? = null,
    writeTimeOut: Long? = null,
    connectTimeoutInSeconds: Long? = null,
    readTimeoutInSeconds: Long? = null,
    writeTimeoutInSeconds: Long? = null,
) {
    val url: URL = baseUrl ?: baseURL ?: domain ?: url
    val interceptors: Set<Interceptor> = (httpInterceptors ?: loggingInterceptors ?: interceptors).toSet()
    val headers: HashMap<String, String> = HashMap(customHeader ?: headers)
    val connectTimeout: Long? = connectTimeOut ?: connectTimeoutInSeconds ?: connectTimeout
    val readTimeout: Long? = readTimeOut ?: readTimeoutInSeconds ?: readTimeout
    val writeTimeout: Long? = writeTimeOut ?: writeTimeoutInSeconds ?: writeTimeout

    val baseUrl: String
        get() {
            return (url.protocol + "://" + url.host + (if (url.port != -1) ":" + url.port else ""))
        }
}
