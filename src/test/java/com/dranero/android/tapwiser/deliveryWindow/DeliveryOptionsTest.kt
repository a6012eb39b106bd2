package com.dranero.android.tapwiser.deliveryWindow

import android.view.View
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.app.AppTestSetup
import app.ui.ids.shared.databinding.CalendarDayBinding
import com.dranero.android.tapwiser.mytruck.OrderConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * The delivery date screen with the terms of sale and the alternative date's consent to be accepted
 * and alternative windows offered, switched on in the served remote config (the app reads it as it
 * starts, before each test). The first account, whose earliest window carries a delivery fee.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryOptionsTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnTheConsentsOn() = servedConfigs("delivery_date_selection").run {
            addProperty("termsOfSalesAgreementRequiredEnabled", true)
            addProperty("flexDeliveryDateEnabled", true)
            addProperty("deliveryOutOfDateAgreementRequiredEnabled", true)
        }
    }

    @Test
    fun theWindowsFeeIsShownAndTheOrderWaitsForTheTermsAndTheAlternativeDatesConsent() {
        val main = mainScreen(account = 0)
        // Three of the first beer (64.50) reach the account's minimum order (50.00): two would leave submit off
        fillTruck(main, 3)
        val layout = deliveryDate(main).layout
        // The window proposed first (dw-0101-1) costs 2.50 to deliver
        waitUntil("the delivery fee row") { layout.deliveryFeeRow.visibility == View.VISIBLE }
        assertTrue(layout.deliveryFeeValue.text.toString(), layout.deliveryFeeValue.text.contains(Regex("2[.,]50")))
        // Submit waits for the terms of sale
        assertEquals(View.VISIBLE, layout.termsOfSalesContainer.visibility)
        assertFalse(layout.submitOrderButton.isEnabled)
        press(layout.termsOfUseCheckBox)
        waitUntil("submit enabled") { layout.submitOrderButton.isEnabled }
        // The alternative window (dw-0101-3, four days on) waits for its own consent
        val day = LocalDate.now().plusDays(4).dayOfMonth.toString()
        press((1..28).map { layout.javaClass.getField("day$it").get(layout) as CalendarDayBinding }
            .first { it.dayButton.text == day }.dayButton)
        waitUntil("the alternative date's consent") { layout.alternativeDeliveryDateConsentCheckBox.visibility == View.VISIBLE }
        assertFalse(layout.submitOrderButton.isEnabled)
        press(layout.alternativeDeliveryDateConsentCheckBox)
        waitUntil("submit enabled") { layout.submitOrderButton.isEnabled }
        press(layout.submitOrderButton)
        shown<OrderConfirmationFragment>(main)
        val order = Backend.getArray(server, "/orders?accountId=0010000101").first().asJsonObject
        assertEquals("dw-0101-3", order.get("deliveryWindowID").asString)
    }
}
