/*
 * Builds a single Retrofit instance lazily from baseUrl and interceptors and creates services from
 * it. Both must be set before the first createService call, because later changes have no effect.
 */
package com.dranero.android.dataprovider.remote.core

import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL

/**
 * Configuration for the Retrofit service.
 */
internal class RetrofitConfig {

    var baseUrl: String = ""

    var interceptors: Set<Interceptor> = setOf()

    private val retrofit: Retrofit by lazy {
        // Only fields marked with @Expose are serialized to JSON or read from it.
        val gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        ServiceFactory.getRetrofitWithoutAdapterFactory(ServiceFactoryParameters(
                URL(if (baseUrl.isNotBlank()) baseUrl else DEFAULT_URL), interceptors,
                headers = HashMap(),
                converterFactory = GsonConverterFactory.create(gson))
        )
    }

    /**
     * Creates an implementation of the given service interface.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    companion object {

        private val DEFAULT_URL = "https://www.order-service.example"
    }

}
