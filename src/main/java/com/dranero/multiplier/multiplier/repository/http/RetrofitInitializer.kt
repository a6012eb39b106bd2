package com.dranero.multiplier.multiplier.repository.http

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInitializer {

    companion object {

        private val logger = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        private val okHttp = OkHttpClient.Builder()
            .addInterceptor(logger)

        private val gsonBuilder = GsonBuilder()
            .apply { setLenient() }
            .create()

        /**
         * The partner API's address; a setting, so that a run can point it at another server.
         */
        @JvmStatic
        var baseUrl = "https://api.tigerpistol.com/v1/"

        /**
         * Each read builds a new Retrofit and a new OkHttpClient. RetrofitModule therefore caches
         * one instance.
         */
        val retrofitInitializer: Retrofit
            get() = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                .client(okHttp.build())
                // Answers on the main thread, as Retrofit's Android default does (its JVM default doesn't).
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
    }
}
