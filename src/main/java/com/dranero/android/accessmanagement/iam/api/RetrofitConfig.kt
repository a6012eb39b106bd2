/*
 * Builds two shared Retrofit clients once, when the companion object is first touched, and hands
 * out service interfaces from them. Both clients use RxJava2 call adapters, 60-second timeouts,
 * no-cache and JSON content-type headers, and the same interceptor set. The second client also
 * adds an "ignore_authorization" header and serves only the terms and conditions service.
 */
package com.dranero.android.accessmanagement.iam.api

import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitConfig {
    companion object {
        private val retrofit: Retrofit
        private val retrofitUnAuth: Retrofit

        private const val contentType = "Content-Type"
        private const val cacheControl = "Cache-Control"
        private const val cacheControlValue = "no-cache"

        /**
         * Runs once per process, so the interceptors read here stay fixed for the clients'
         * lifetime; IdentityAccessManagement configuration made after this point does not reach
         * them.
         */
        init {
            retrofit = ServiceFactory.getRetrofit(
                ServiceFactoryParameters(
                    httpInterceptors = getInterceptors() ?: listOf(ServiceFactory.loggingInterceptor).toSet(),
                    headers = mapOf(
                        Pair(cacheControl, cacheControlValue),
                        Pair(contentType, "application/json")
                    ),
                    callAdapterFactory = RxJava2CallAdapterFactory.create(),
                    connectTimeoutInSeconds = 60,
                    readTimeoutInSeconds = 60,
                    writeTimeoutInSeconds = 60
                )
            )

            retrofitUnAuth = ServiceFactory.getRetrofit(
                ServiceFactoryParameters(
                    httpInterceptors = getInterceptors() ?: listOf(ServiceFactory.loggingInterceptor).toSet(),
                    headers = mapOf(
                        Pair(cacheControl, cacheControlValue),
                        Pair(contentType, "application/json"),
                        Pair("ignore_authorization", ""),
                    ),
                    callAdapterFactory = RxJava2CallAdapterFactory.create(),
                    connectTimeoutInSeconds = 60,
                    readTimeoutInSeconds = 60,
                    writeTimeoutInSeconds = 60
                )
            )
        }

        /**
         * Any exception from reading the IdentityAccessManagement instance is logged at verbose
         * level and turned into null, so class initialization does not fail.
         */
        private fun getInterceptors(): Set<Interceptor>? {
            return try {
                IdentityAccessManagement.instance.configs.httpInterceptors
            } catch (exception: Exception) {
                SDKLogs.verbose(RetrofitConfig::class.java.canonicalName.toString(), exception)
                null
            }
        }

        /**
         * Each call creates a new service proxy over the shared authenticated client.
         */
        fun accountsApi() = retrofit.create(AccountService::class.java)

        fun addPocUserStack() = retrofit.create(AddPocUserStackService::class.java)

        fun termsAndConditionsConfig() = retrofitUnAuth.create(TermsAndConditionsService::class.java)

        fun b2cMagentoSyncApi() = retrofit.create(B2CMagentoSyncService::class.java)

        fun businessApi() = retrofit.create(BusinessService::class.java)
    }
}
