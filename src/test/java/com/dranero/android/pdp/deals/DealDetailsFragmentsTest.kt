/*
 * Checks the discount and free-good deal screens built from a Deal as the host would pass it. Each
 * test waits for the title, checks the steps, limits and price the backend supplies, presses plus
 * and update, and then checks the host truck and the recorded Product Added event. Unified
 * promotions are enabled for every test.
 */
package com.dranero.android.pdp.deals

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.PdpHost
import com.dranero.android.pdp.R
import com.dranero.android.pdp.deals.discount.DiscountDetailsFragment
import com.dranero.android.pdp.deals.freegoods.FreeGoodsDetailsFragment
import com.dranero.android.pdp.models.pdp.Deal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class DealDetailsFragmentsTest {

    /**
     * Under JUnit a new instance is created for each test method, so each test gets its own server
     * and SDK setup, and stop releases them.
     */
    private val host = PdpHost { unifiedPromotionsEnabled(true) }

    @After
    fun stop() = host.stop()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** A deal as the host hands it over (DealsFragmentFactory converts the deals list's item). */
    private fun deal(id: String, type: String, sku: String, price: Double) =
        Deal(id, type, null, null, null, sku, null, price, null, 1, 24, 330, "ml", "Botella", true, null, null)

    @Test
    fun discountShowsItsStepsAndItsPriceForTheQuantityAndAddsToTheTruck() {
        // The position 3 given here is expected back as the event's position property.
        val view = host.show(DiscountDetailsFragment.newInstance(deal("deal-01", "STEPPED_DISCOUNT", "sku-1001", 21.5), "Deals", 3)) {
            text(it, R.id.pdpDealTitle).isNotEmpty()
        }

        assertEquals("Andina Lager 330 ml x 24", text(view, R.id.pdpDealTitle))
        assertEquals(2, view.findViewById<RecyclerView>(R.id.pdpDiscountSteps).adapter!!.itemCount)
        assertEquals("Limit of 50 per business", text(view, R.id.pdpDealLimit))

        val plus = view.findViewById<View>(R.id.quantityPlus)
        // Ten presses from an empty quantity give 10, the quantity the truck is later expected to
        // hold.
        repeat(10) { press(plus) }
        host.idleUntil { true }
        // Ten cases reach the second step: 15% off 21.50.
        val price = view.findViewById<View>(R.id.pdpDealPrice).findViewById<TextView>(R.id.realPrice).text.toString()
        // 21.50 x 0.85 = 18.275, which is shown as 18,28.
        assertTrue(price, price.contains("18,28"))

        press(view.findViewById<View>(R.id.buttonUpdateTruck))
        host.idleUntil { true }
        // The truck holds exactly 10 because updateDeal replaces the stored quantity rather than
        // adding to it.
        assertEquals(10, host.truck.quantities["sku-1001"])
        val added = host.event("Product Added")
        assertEquals("deal-01", added.properties().getString("deal_id"))
        assertEquals(3L, (added.properties()["position"] as Number).toLong())
        assertEquals("Deals", added.properties().getString("referrer"))
        assertEquals("Discount Details", added.properties().getString("screen_name"))
    }

    @Test
    fun freeGoodShowsItsBonusStepsAndFreeItemsAndAddsToTheTruck() {
        val view = host.show(FreeGoodsDetailsFragment.newInstance(deal("fg-01", "STEPPED_FREE_GOOD", "sku-1002", 16.8), "Deals", 0)) {
            text(it, R.id.pdpDealTitle).isNotEmpty()
        }

        assertEquals("Andina Lager 600 ml x 12", text(view, R.id.pdpDealTitle))
        val options = view.findViewById<RecyclerView>(R.id.pdpFreeGoodOptions)
        assertEquals(2, options.adapter!!.itemCount)
        assertEquals(2, view.findViewById<RecyclerView>(R.id.pdpFreeGoodItems).adapter!!.itemCount)
        // The second row of the options list is the second bonus step, and its second child holds
        // that step's text.
        val secondStep = options.getChildAt(1) as android.view.ViewGroup
        // From ten bought, three of each free item (named by the last two words of its name).
        assertEquals("3 free x 12 or 3 free x 12", (secondStep.getChildAt(1) as TextView).text.toString())

        val plus = view.findViewById<View>(R.id.quantityPlus)
        repeat(5) { press(plus) }
        press(view.findViewById<View>(R.id.buttonUpdateTruck))
        // Waits until the truck holds any entry, for up to ten seconds, rather than idling only
        // once.
        host.idleUntil { host.truck.quantities.isNotEmpty() }
        assertEquals(5, host.truck.quantities["sku-1002"])
        val added = host.event("Product Added")
        assertEquals("Deals", added.properties().getString("referrer"))
        assertEquals("Free Good Details", added.properties().getString("screen_name"))
    }
}
