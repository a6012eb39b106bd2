package com.dranero.android.crs.api.auth

import com.dranero.android.crs.util.extensions.getBearerToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401, retries once with the user's current token if it changed since the request was made
 * (the host app refreshes it); otherwise gives up.
 */
class TokenRefreshAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = getBearerToken()
        if (response.priorResponse != null || response.request.header("Authorization") == token) {
            return null
        }
        return response.request.newBuilder().header("Authorization", token).build()
    }
}
