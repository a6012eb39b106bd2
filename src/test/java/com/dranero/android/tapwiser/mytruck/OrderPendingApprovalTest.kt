package com.dranero.android.tapwiser.mytruck

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.myAccount.MyAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An order the backend holds for a sales rep's approval (it answers 202): the pending screen is
 * shown instead of the confirmation, and its sales-rep link opens My Account.
 */
@RunWith(RobolectricTestRunner::class)
class OrderPendingApprovalTest : AppTestSetup() {

    @Test
    fun anOrderHeldForApprovalShowsThePendingScreenWhoseSalesRepLinkOpensMyAccount() {
        server.holdOrdersForApproval(true)
        val main = mainScreen(account = 0)
        // Three of the first beer (64.50) reach the account's minimum order (50.00): two would leave submit off
        fillTruck(main, 3)
        submit(deliveryDate(main))
        val pending = shown<OrderErrorFragment>(main).requireView()
        assertTrue(main.supportFragmentManager.fragments.none { it is OrderConfirmationFragment })
        // The backend holds the order, pending
        val orders = Backend.getArray(server, "/order-history/orders?accountId=0010000101")
        assertEquals(1, orders.size())
        assertEquals("PENDING", orders[0].asJsonObject.getAsJsonObject("order").get("status").asString)
        // The "Sales rep" link in "Questions? Sales rep"
        val contact = pending.findViewById<TextView>(R.id.contactSalesRepText)
        (contact.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(contact) }
        shown<MyAccountFragment>(main)
    }
}
