/*
 * Builds the name and value of the authorization header for a request. It first removes any
 * JWT-Access-Token header from the configuration DataRequestManager returns, then reads the
 * configured header name and an access token. If reading the token throws, the failure is tracked
 * and logged, a logout is posted to the main looper, and the header is still built with an empty
 * token.
 */
package com.dranero.android.tapwiser.services.api

import android.os.Handler
import android.os.Looper
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.tapwiser.analytics.StartupEventTracker
import com.dranero.android.tapwiser.app.TapApplication
import com.fuzz.android.network.DataRequestConfiguration
import com.fuzz.android.network.DataRequestManager
import shared.events.core.proxy.RequestHelper

object AuthorizationHeaderBuilder {

    fun buildAuthorizationHeader(): Pair<String, String> {
        clearAuthToken()

        val authorizationHeader = TapApplication.getDataComponent().authorizationHeader
        val JWTToken = fetchAccessToken()
        // A header name containing "JWT" is replaced by the standard form, e.g. token abc gives
        // ("Authorization", "Bearer abc"); any other name is paired with the bare token.
        return if (authorizationHeader.contains("JWT")) {
            Pair("Authorization", "Bearer $JWTToken")
        } else Pair(authorizationHeader, JWTToken)
    }

    private fun clearAuthToken() {
        val networkConfiguration: DataRequestConfiguration = DataRequestManager.getConfiguration()
        if (networkConfiguration.containsHeader("JWT-Access-Token")) {
            networkConfiguration.removeHeader("JWT-Access-Token")
        }
    }

    private fun fetchAccessToken(): String {
        var jwtToken = ""
        try {
            jwtToken = TapApplication.getDataComponent().getAccessToken()
        } catch (exception: Exception) {
            StartupEventTracker.trackSessionExpired(AuthorizationHeaderBuilder::class.java.simpleName, exception, null)
            SDKLogs.verbose(AuthorizationHeaderBuilder::class.java.simpleName, exception, if (exception.localizedMessage == null) "" else exception.localizedMessage)
            // Posting only queues the logout, so this method returns the empty token before the
            // logout runs.
            Handler(Looper.getMainLooper()).post(MsalLogoutRunnable(exception))
        }
        return jwtToken
    }

    private class MsalLogoutRunnable(private val mMsalException: Exception) : Runnable {
        override fun run() {
            val sessionApi = RequestHelper.create(SessionApi::class.java)
                    .service as SessionApi
            sessionApi.logUserOutByMSALException(mMsalException.message)
        }
    }
}
