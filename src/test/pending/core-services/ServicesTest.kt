package com.dranero.android.tapwiser.services

import android.app.Application
import bees.platform.core.sdk.data.DataComponent
import bees.platform.core.sdk.data.setup.DataComponentHolder
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.myAccount.tickets.api.ApiMessageResponse
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketHistoryResult
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketRequest
import com.dranero.android.tapwiser.services.api.APIException
import com.dranero.android.tapwiser.services.api.ApiClient
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor
import com.fuzz.android.network.DataRequestManager
import com.fuzz.android.network.NetworkConfig
import lib.core.sdk.auth.token.TokenProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64

/** Services of the signed-in user on the backend replacement, called through ApiClient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesTest : AppTestSetup() {

    private val client = ApiClient(NetworkLogInterceptor())

    @Before
    fun signIn() {
        val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"emails":["shop@example.com"]}""".toByteArray()) + "."
        NetworkConfig.getInstance().baseUrl = server.url()
        DataRequestManager.getConfiguration().put("custID", "0010000101").apply()
        DataComponentHolder.component = DataComponent {
            object : TokenProvider {
                override fun getAuthorizationHeader() = "JWT-Access-Token"
                override fun getAccessToken(): String = token
                override fun invalidateToken(reason: String?) {}
            }
        }
    }

    @After
    fun forgetToken() {
        DataComponentHolder.component = null
    }

    @Test
    fun theMailedCodeValidatesTheAddressAndAWrongCodeIsRefused() {
        val service = ApiEmailVerificationCodeService(client)
        assertNull(Outcome(JSONObject::class.java).also { service.sendVerificationCode("shop@example.com", it) }.await().error)
        val code = server.mails("shop@example.com").last().substringAfterLast(' ').toInt()

        val wrong = Outcome(JSONObject::class.java).also { service.validateVerificationCode("shop@example.com", code + 1, it) }.await()
        assertEquals(400, (wrong.error as APIException).statusCode)
        assertNull(Outcome(JSONObject::class.java).also { service.validateVerificationCode("shop@example.com", code, it) }.await().error)
    }

    @Test
    fun aSentTicketIsInTheAccountsHistoryAndAnEmptyOneIsRefused() {
        val tickets = TicketRepository(client)
        val sent = Outcome(ApiMessageResponse::class.java).also { tickets.submitTicket(TicketRequest(3, "Pedidos", "Falta una caja"), it) }.await()
        assertTrue(sent.result!!.isSuccess)
        val empty = Outcome(ApiMessageResponse::class.java).also { tickets.submitTicket(TicketRequest(3, "Pedidos", ""), it) }.await()
        assertEquals(400, (empty.error as APIException).statusCode)

        val history = Outcome(TicketHistoryResult::class.java).also { tickets.fetchTicketHistory(1, it) }.await()
        assertEquals(1, history.result!!.total)
        assertEquals("Falta una caja", history.result!!.tickets[0].message)
    }
}
