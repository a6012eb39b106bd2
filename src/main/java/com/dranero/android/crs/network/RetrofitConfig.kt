package com.dranero.android.crs.network

import android.os.Handler
import android.os.Looper
import com.dranero.android.crs.Configuration
import com.dranero.android.crs.util.getZendeskBaseUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the ticket service's Retrofit services on the configured base URL. */
internal object RetrofitConfig {
    fun <S> createService(serviceClass: Class<S>): S {
        val client = OkHttpClient.Builder().apply {
            Configuration.instance.interceptor?.let { addInterceptor(it) }
        }.build()
        return Retrofit.Builder()
            .baseUrl(getZendeskBaseUrl())
            .client(client)
            // Callbacks run on the main thread, where their callers set LiveData values.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }
}
