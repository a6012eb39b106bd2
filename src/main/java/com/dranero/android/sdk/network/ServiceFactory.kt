package com.dranero.android.sdk.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import sdk.core.foundation.platform.common.util.NetworkChecker

/**
 * Builds the Retrofit clients of every feature from [ServiceFactoryParameters].
 *
 * Each client sends the parameters' headers, and the signed-in session's token as
 * "Authorization: Bearer" when a session authenticator is registered; a request that carries the
 * header [IGNORE_AUTHORIZATION] goes without it (the marker itself is not sent). A 401 is retried
 * by the parameters' authenticator, or by [TokenAuthenticator] with a fresh token.
 */
object ServiceFactory {

    const val IGNORE_AUTHORIZATION = "ignore_authorization"

    const val REQUEST_TRACE_ID = "requestTraceId"

    @Volatile
    private var lastRequestTraceID: String? = null

    /** The requestTraceId header of the last request sent through a client of this factory. */
    @JvmStatic
    fun getLastRequestTraceID(): String? = lastRequestTraceID

    @JvmField
    val loggingInterceptor: Interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY; redactHeader("Authorization") }

    @JvmStatic
    fun getLoggingInterceptor(): Interceptor = loggingInterceptor

    /** With the parameters' call adapter, or RxJava2's when none is given. */
    @JvmStatic
    fun getRetrofit(parameters: ServiceFactoryParameters): Retrofit =
        builder(parameters)
            .addCallAdapterFactory(parameters.callAdapterFactory ?: RxJava2CallAdapterFactory.create())
            .build()

    @JvmStatic
    fun getRetrofitWithoutAdapterFactory(parameters: ServiceFactoryParameters): Retrofit =
        builder(parameters).build()

    private fun builder(parameters: ServiceFactoryParameters): Retrofit.Builder {
        val base = parameters.url.toString().let { if (it.endsWith("/")) it else "$it/" }
        return Retrofit.Builder()
            .baseUrl(base)
            .client(getClient(parameters))
            .addConverterFactory(parameters.converterFactory ?: GsonConverterFactory.create())
    }

    @JvmStatic
    fun getClient(parameters: ServiceFactoryParameters): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(headersInterceptor(parameters.headers))
            .authenticator(parameters.authenticator ?: TokenAuthenticator())
        parameters.interceptors.forEach { builder.addInterceptor(it) }
        parameters.networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        parameters.connectTimeout?.let { builder.connectTimeout(it, TimeUnit.SECONDS) }
        parameters.readTimeout?.let { builder.readTimeout(it, TimeUnit.SECONDS) }
        parameters.writeTimeout?.let { builder.writeTimeout(it, TimeUnit.SECONDS) }
        parameters.cache?.let { builder.cache(it) }
        return builder.build()
    }

    private fun headersInterceptor(headers: Map<String, String>) = Interceptor { chain ->
        val request = chain.request()
        val ignoreAuthorization = headers.containsKey(IGNORE_AUTHORIZATION) ||
            request.header(IGNORE_AUTHORIZATION) != null
        val builder = request.newBuilder().removeHeader(IGNORE_AUTHORIZATION)
        headers.filterKeys { it != IGNORE_AUTHORIZATION }.forEach { (name, value) -> builder.header(name, value) }
        if (!ignoreAuthorization && request.header("Authorization") == null) {
            sessionToken()?.let { token -> builder.header("Authorization", "Bearer $token") }
        }
        val traceId = request.header(REQUEST_TRACE_ID) ?: NetworkChecker.generateUUID().also { builder.header(REQUEST_TRACE_ID, it) }
        lastRequestTraceID = traceId
        chain.proceed(builder.build())
    }

    /** The session's access token (as [TokenAuthenticator] sends it), or null without a session. */
    private fun sessionToken(): String? = try {
        getHeader().second.takeIf { it.isNotBlank() }
    } catch (e: Exception) {
        null
    }
}
