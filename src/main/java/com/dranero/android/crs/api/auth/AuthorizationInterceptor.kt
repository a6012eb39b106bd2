package com.dranero.android.crs.api.auth

import com.dranero.android.crs.util.extensions.getBearerToken
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in user's token to the ticket-form service. */
class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", getBearerToken()).build())
}
