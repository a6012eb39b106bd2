/*
 * Checks two services from the app's dependency graph against the backend replacement: e-mail
 * verification codes and support tickets. Each test first brings up the main screen through the
 * shared setup. It then injects a fresh Services holder, so its fields come from the same
 * component the screens use. Every asynchronous call reports into an Outcome, and the test reads
 * that Outcome's result or error after await().
 */
package com.dranero.android.tapwiser.services

import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.myAccount.tickets.api.ApiMessageResponse
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketHistoryResult
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketRequest
import com.dranero.android.tapwiser.services.api.APIException
import com.dranero.android.tapwiser.services.contracts.TicketDataSource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Services of the signed-in user (after the start, account 0010000102) as the app component hands them to their screens. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest : AppTestSetup() {

    /**
     * Injection target: the fields are nullable vars so the component can set them after
     * construction. The tests dereference them with !!, so a field left null by injection fails
     * the test at once.
     */
    class Services {
        var verification: ApiEmailVerificationCodeService? = null
        var tickets: TicketDataSource? = null
    }

    private fun services(): Services {
        // The main screen is reached first, so the signed-in user and the selected account exist
        // before the services are handed out.
        mainScreen()
        return Services().also { TapApplication.getAppComponent().inject(it) }
    }

    @Test
    fun theMailedCodeValidatesTheAddressAndAWrongCodeIsRefused() {
        val service = services().verification!!
        assertNull(Outcome(JSONObject::class.java).also { service.sendVerificationCode("shop@example.com", it) }.await().error)
        // The mailed text ends with the code after its last space. Turning it into an Int lets
        // code + 1 give a code that is surely wrong; for example, 482913 becomes 482914.
        val code = server.mails("shop@example.com").last().substringAfterLast(' ').toInt()

        val wrong = Outcome(JSONObject::class.java).also { service.validateVerificationCode("shop@example.com", code + 1, it) }.await()
        // The wrong code ends as an APIException with HTTP 400. The right code is still accepted
        // on the next line, so a failed attempt does not use up the code.
        assertEquals(400, (wrong.error as APIException).statusCode)
        assertNull(Outcome(JSONObject::class.java).also { service.validateVerificationCode("shop@example.com", code, it) }.await().error)
    }

    @Test
    fun aSentTicketIsInTheAccountsHistoryAndAnEmptyOneIsRefused() {
        val tickets = services().tickets!!
        val sent = Outcome(ApiMessageResponse::class.java).also { tickets.submitTicket(TicketRequest(3, "Pedidos", "Falta una caja"), it) }.await()
        assertTrue(sent.result!!.isSuccess)
        // The same category with an empty message is refused with 400. The history total of 1
        // below confirms that it was not stored.
        val empty = Outcome(ApiMessageResponse::class.java).also { tickets.submitTicket(TicketRequest(3, "Pedidos", ""), it) }.await()
        assertEquals(400, (empty.error as APIException).statusCode)

        // The history holds only the accepted ticket: total is 1, and the first entry carries the
        // message that was sent.
        val history = Outcome(TicketHistoryResult::class.java).also { tickets.fetchTicketHistory(1, it) }.await()
        assertEquals(1, history.result!!.total)
        assertEquals("Falta una caja", history.result!!.tickets[0].message)
    }
}
