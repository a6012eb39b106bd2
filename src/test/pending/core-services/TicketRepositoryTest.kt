package com.dranero.android.tapwiser.services

import android.app.Application
import android.os.Looper
import bees.platform.core.sdk.data.DataComponent
import bees.platform.core.sdk.data.setup.DataComponentHolder
import com.dranero.android.tapwiser.services.api.APIException
import com.dranero.android.tapwiser.services.api.ApiCallback
import com.dranero.android.tapwiser.services.api.ApiClient
import com.dranero.android.tapwiser.services.api.ApiResponse
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor
import com.fuzz.android.network.NetworkConfig
import lib.core.sdk.auth.token.TokenProvider
import com.dranero.android.tapwiser.myAccount.tickets.api.ApiMessageResponse
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketHistoryResult
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketRequest
import com.fuzz.android.network.DataRequestManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.util.Base64

/** Support tickets through the service: a ticket sent shows in the account's ticket history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketRepositoryTest {

    private class Outcome<T>(type: Class<T>) : ApiCallback<T>(type) {
        var result: T? = null
        var error: Throwable? = null
        var finished = false

        override fun onResponse(result: T?, error: Throwable?, message: String?, response: ApiResponse<*>?) {
            this.result = result
            this.error = error
        }

        override fun onFinish() {
            finished = true
        }
    }

    private lateinit var server: BackendServer
    private val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"emails":["shop@example.com"]}""".toByteArray()) + "."

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkConfig.getInstance().baseUrl = server.url()
        DataComponentHolder.component = DataComponent {
            object : TokenProvider {
                override fun getAuthorizationHeader() = "JWT-Access-Token"
                override fun getAccessToken(): String = token
                override fun invalidateToken(reason: String?) {}
            }
        }
    }

    @After
    fun tearDown() {
        DataComponentHolder.component = null
        server.stop()
    }

    private fun <T> await(outcome: Outcome<T>): Outcome<T> {
        val end = System.currentTimeMillis() + 10_000
        while (!outcome.finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("the request finished", outcome.finished)
        return outcome
    }

    @Test
    fun aSentTicketIsInTheAccountsHistoryAndAnEmptyOneIsRefused() {
        DataRequestManager.getConfiguration().put("custID", "0010000101").apply()
        val tickets = TicketRepository(ApiClient(NetworkLogInterceptor()))
        val sent = await(Outcome(ApiMessageResponse::class.java).also {
            tickets.submitTicket(TicketRequest(3, "Pedidos", "Falta una caja"), it)
        })
        assertTrue(sent.result!!.isSuccess)
        val empty = await(Outcome(ApiMessageResponse::class.java).also { tickets.submitTicket(TicketRequest(3, "Pedidos", ""), it) })
        assertEquals(400, (empty.error as APIException).statusCode)

        val history = await(Outcome(TicketHistoryResult::class.java).also { tickets.fetchTicketHistory(1, it) })
        assertEquals(1, history.result!!.total)
        assertEquals("Falta una caja", history.result!!.tickets[0].message)
        assertEquals(3, history.result!!.tickets[0].subject)
    }
}
