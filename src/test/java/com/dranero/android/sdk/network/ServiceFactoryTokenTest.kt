/*
 * Sends Retrofit calls built by ServiceFactory to an in-process server that accepts one bearer
 * token and always accepts /api/terms. A Session registered in AuthenticatorRegistry hands out
 * token-N and moves to the next N on every invalidate. In the first test token-1 is refused, and
 * the retry with token-2 and retry count 1 succeeds. In the second no token is accepted: orders is
 * tried three times, returns 401 and posts a NetworkUnauthenticatedException on the EventBus.
 * Refresh is sent only once, and the ignore_authorization call goes out without an Authorization
 * header.
 */
package com.dranero.android.sdk.network

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import vendor.platform.core.auth.token.SessionAuthenticator
import vendor.platform.core.auth.token.registry.AuthenticatorRegistry

@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTokenTest {

    interface Api {
        @GET("orders")
        fun orders(): Call<ResponseBody>

        @GET("authentication/refresh")
        fun refresh(): Call<ResponseBody>

        @Headers("ignore_authorization: true")
        @GET("terms")
        fun terms(): Call<ResponseBody>
    }

    /** A session whose token changes each time the server's refusal makes the SDK drop it. */
    private class Session : SessionAuthenticator {
        /**
         * Starts at 1, so the first request carries token-1; each invalidate moves to the next
         * number.
         */
        var generation = 1
        override fun getAuthorizationHeader() = "Authorization"
        override fun accessToken() = "token-$generation"
        override fun invalidate(reason: String?) {
            generation++
        }
    }

    private val seen = CopyOnWriteArrayList<String>()
    private val errors = CopyOnWriteArrayList<NetworkUnauthenticatedException>()
    /**
     * token-2 is what Session yields after exactly one invalidate, so by default the first retry
     * succeeds.
     */
    private var acceptedToken = "Bearer token-2"
    private lateinit var server: HttpServer
    private lateinit var api: Api

    @Subscribe
    fun onUnauthenticated(event: NetworkUnauthenticatedException) {
        errors += event
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
            // Records path, Authorization and retry-count header for each request; an absent
            // header appears as "null", e.g. "/api/orders Bearer token-1 null" for a first try.
            seen += "${exchange.requestURI.path} $auth ${exchange.requestHeaders.getFirst("xSdkNetworkRetryCount")}"
            // /api/terms passes whatever the header, so the ignore_authorization call can succeed
            // with none.
            val ok = auth == acceptedToken || exchange.requestURI.path == "/api/terms"
            val body = (if (ok) "ok" else "refused").toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AuthenticatorRegistry.register(Session())
        EventBus.getDefault().register(this)
        // The recorded paths show relative paths such as "orders" landing under /api.
        api = ServiceFactory.getRetrofit(
            ServiceFactoryParameters(baseUrl = URL("http://127.0.0.1:${server.address.port}/api"))
        ).create(Api::class.java)
    }

    @After
    fun stopServer() {
        EventBus.getDefault().unregister(this)
        // Registering null keeps this test's Session from serving later tests.
        AuthenticatorRegistry.register(null)
        server.stop(0)
    }

    @Test
    fun aRefusedRequestIsSentAgainWithAFreshToken() {
        val response = api.orders().execute()

        assertEquals(200, response.code())
        assertEquals("ok", response.body()!!.string())
        // The first try has no retry header; the retry carries count 1 and the refreshed token.
        assertEquals(listOf("/api/orders Bearer token-1 null", "/api/orders Bearer token-2 1"), seen)
    }

    @Test
    fun retriesStopAfterTwoAndNeverTouchAuthenticationOrUnauthorizedCalls() {
        // No token ever matches, so every try of orders is refused.
        acceptedToken = "never"

        assertEquals(401, api.orders().execute().code())
        // Three tries are the first one plus two retries, with token-1, token-2 and token-3.
        assertEquals(3, seen.count { it.startsWith("/api/orders") })
        // The text after the port in the posted exception's url is the request path.
        assertEquals("/api/orders", errors.single().url.substringAfter(server.address.port.toString()))

        seen.clear()
        // The refresh call is refused but sent once, so calls to authentication/refresh are not
        // retried.
        assertEquals(401, api.refresh().execute().code())
        assertEquals(1, seen.size)

        seen.clear()
        assertEquals(200, api.terms().execute().code())
        // The entry starts with "/api/terms null": no Authorization header was sent for the
        // ignore_authorization call.
        assertTrue(seen.single(), seen.single().startsWith("/api/terms null"))
    }
}
