package com.dranero.android.tapwiser.deliveryWindow

import android.content.DialogInterface
import android.view.View
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.mytruck.OrderConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The delivery date screen with the order priced by the chosen date (orderCostByDateEnabled in the
 * served truck config): the first account's earliest day (dw-0101-1) costs 2.50 to deliver.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryFeeTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun priceByDate() = servedConfigs("truck_configuration").addProperty("orderCostByDateEnabled", true)
    }

    @Test
    fun theDaysFeeIsConfirmedBeforeTheOrderIsSentAndShownOnTheConfirmation() {
        val main = mainScreen(account = 0)
        // Three of the first beer (64.50) reach the account's minimum order (50.00): two would leave submit off
        fillTruck(main, 3)
        val dates = deliveryDate(main)
        // The day proposed is priced again, with its fee
        waitUntil("the day priced with its fee") { truckOrder()?.pricing?.deliveryInterestDetail != null }
        submit(dates, payFee = false)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString(), shadowOf(dialog).message.contains(Regex("2[.,]50")))
        // No: the order stays unsent
        press(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        waitUntil("the dialog closed") { !dialog.isShowing }
        assertEquals(0, Backend.getArray(server, "/orders?accountId=0010000101").size())
        // Yes: sent, and the confirmation shows the fee
        submit(dates, payFee = false)
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        val fee = shown<OrderConfirmationFragment>(main).layout.deliveryFeeText
        assertEquals(View.VISIBLE, fee.visibility)
        assertTrue(fee.text.toString(), fee.text.contains(Regex("2[.,]50")))
        assertEquals(1, Backend.getArray(server, "/orders?accountId=0010000101").size())
    }
}
