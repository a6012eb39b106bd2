/*
 * Builds a Retrofit client whose requests all carry the user's bearer token and the configured
 * locale's country as headers, then pass through the host's optional interceptor; bodies are
 * parsed with Gson.
 */
package com.dranero.android.crs.network

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.util.extensions.getBaseUrl
import com.dranero.android.crs.util.extensions.getBearerToken
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The ticket BFF (history, details, comments): base URL from the remote flags, user's bearer token. */
fun buildRetrofit(): Retrofit {
    val client = OkHttpClient.Builder().apply {
        // This interceptor is added before the host's, so the host one already sees both headers;
        // header() replaces any earlier value of the same name.
        addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", getBearerToken())
                    .header("country", Configuration.instance.locale.country)
                    .build()
            )
        }
        Configuration.instance.interceptor?.let { addInterceptor(it) }
    }.build()
    return Retrofit.Builder()
        .baseUrl(getBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
