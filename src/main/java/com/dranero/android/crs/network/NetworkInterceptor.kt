package com.dranero.android.crs.network

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object NetworkInterceptor {
    /** Logs requests and responses: headers only, with Authorization redacted, so tokens stay out of the log. */
    fun getLocalInterceptor(): Interceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS; redactHeader("Authorization") }
}
