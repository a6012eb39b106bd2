/*
 * Answers an OkHttp authentication challenge by invalidating the session token, reading a fresh
 * access token through getHeader, and resending the request with a Bearer token. Each retry count
 * is carried on the request itself, so the rewritten request keeps it. When the retry limit is
 * reached, or the URL contains "authentication", the exception thrown here is caught below. That
 * path logs it, dispatches an error event, records a NewRelic event and returns null.
 */
package com.dranero.android.sdk.network

import com.dranero.android.sdk.commons.events.EventHandler
import com.dranero.android.sdk.log.SDKLogs
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
class TokenAuthenticator : Authenticator {

    private val tagError = "TokenAuthenticator"
    private val maxRetryAttempts = 2
    private val retryCountHeader = "xSdkNetworkRetryCount"
    private val defaultType = "MobileCustomTrack"

    override fun authenticate(route: Route?, response: Response): Request? {
        try {
            invalidateToken("retry")
            val token = getHeader()
            // A missing header counts as 0; a non-numeric value makes toInt throw, which the
            // generic catch handles by returning null.
            val retryRequestCount = retryRequestCount(response)
            val shouldBlockAuthentication =
                response.request.url.toString().contains("authentication")

            // Worked count: first 401 has no header, so it resends with "1"; next resends with
            // "2"; the third sees 2, fails the check and gives up.
            if (retryRequestCount < maxRetryAttempts && !shouldBlockAuthentication) {
                return rewriteRequest(response.request, token.second, retryRequestCount + 1)
            }

            trackJourneyError(
                "Authenticate",
                mapOf(
                    "requestCount" to retryRequestCount.toString(),
                    "shouldBlockAuthentication" to shouldBlockAuthentication.toString(),
                    "requestUrl" to response.request.url.toString()
                )
            )

            throw NetworkUnauthenticatedException(
                true,
                token,
                response.request.url.toString()
            )
        } catch (e: NetworkUnauthenticatedException) {
            SDKLogs.instance.wtfWithTag(tagError, e, e.message, "Invalid authentication token")
            notifyAuthenticateErrorEvent(e)
            trackJourneyError(
                "Authenticate NetworkUnauthenticatedException",
                mapOf("Exception" to e.toString())
            )
        } catch (e: Exception) {
            e.message?.let {
                SDKLogs.instance.verboseWithTag(tagError, it, e)
            }
            notifyAuthenticateErrorEvent(
                NetworkAuthenticateException(e)
            )
            trackJourneyError("Authenticate Exception", mapOf("Exception" to e.toString()))
        }

        // Returning null makes OkHttp stop retrying and hand the 401 response to the caller.
        return null
    }

    private fun notifyAuthenticateErrorEvent(event: EventHandler.ErrorEvent) {
        EventHandler.ErrorEvent.dispatch(event)
    }

    private fun retryRequestCount(response: Response) =
        response.request.header(retryCountHeader)?.toInt() ?: 0

    private fun rewriteRequest(
        request: Request,
        accessToken: String,
        retryRequestCount: Int
    ): Request {
        val authRequest = request.newBuilder()
            .header(retryCountHeader, "$retryRequestCount")
        // Builder.header replaces any Authorization value already on the request.
        authRequest.header("Authorization", "Bearer $accessToken")

        return OkHttp3Instrumentation.build(authRequest)
    }

    private fun trackJourneyError(message: String, attributes: Map<String, String>? = null) =
        NewRelic.recordCustomEvent(defaultType, message, attributes)
}
