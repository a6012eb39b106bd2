/*
 * Checks the product details screen against the local backend with discount visibility enabled.
 * The first test follows one product from its best deal price through a quantity that reaches the
 * first step, then checks the truck, the Product Added event, the child rewards fragment and the
 * recommender view supplied by the host. The second test checks that a product the backend does
 * not know leaves empty text and adds nothing to the truck.
 */
package com.dranero.android.pdp.productdetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranero.android.pdp.PdpHost
import com.dranero.android.pdp.R
import com.dranero.android.rewards.ui.PointsToBeEarnedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class ProductDetailsFragmentTest {

    /**
     * Discount visibility is enabled so that the price shows the deal's steps with the list price
     * beside it.
     */
    private val host = PdpHost { discountVisibilityEnabled(true) }

    @After
    fun stop() = host.stop()

    @Test
    fun productPageShowsTheProductAndAddsToTheTruck() {
        val fragment = ProductDetailsFragment.newInstance("sku-1001", "Browse", 2)
        val view = host.show(fragment) { it.findViewById<TextView>(R.id.pdpTitle).text.isNotEmpty() }

        assertEquals("Andina Lager 330 ml x 24", view.findViewById<TextView>(R.id.pdpTitle).text.toString())
        assertEquals("1 x 24 • 330 ml • Botella", view.findViewById<TextView>(R.id.pdpVolume).text.toString())
        // With nothing chosen the best step of the item's deal shows (15% off 21.50), the list price struck through.
        val price = view.findViewById<TextView>(R.id.realPrice)
        val listPrice = view.findViewById<TextView>(R.id.originalPrice)
        // 21.50 x 0.85 = 18.275, which is shown as 18,28.
        assertTrue(price.text.toString(), price.text.contains("18,28"))
        assertTrue(listPrice.text.toString(), listPrice.text.contains("21,50"))

        // Five cases reach the first step: 10% off.
        val plus = view.findViewById<View>(R.id.quantityPlus)
        repeat(5) { press(plus) }
        host.idleUntil { true }
        // 21.50 x 0.90 = 19.35.
        assertTrue(price.text.toString(), price.text.contains("19,35"))

        press(view.findViewById<View>(R.id.buttonUpdateTruck))
        host.idleUntil { true }
        // The truck holds exactly 5 because updateProductQuantity replaces the stored quantity.
        assertEquals(5, host.truck.quantities["sku-1001"])
        val added = host.event("Product Added")
        assertEquals("sku-1001", added.properties().getString("sku"))
        assertEquals(5L, (added.properties()["quantity"] as Number).toLong())
        assertEquals(2L, (added.properties()["position"] as Number).toLong())
        assertEquals("Browse", added.properties().getString("referrer"))

        // The host's points-to-be-earned fragment (rewards) and recommendations are on the page.
        assertTrue(fragment.childFragmentManager.fragments.single() is PointsToBeEarnedFragment)
        // The tag is the one set by the custom view provider in PdpHost.
        assertEquals("recommendations sku-1001", view.findViewById<ViewGroup>(R.id.pdpRecommenderSpace).getChildAt(0).tag)
    }

    @Test
    fun unknownProductLeavesThePageEmptyAndAddsNothing() {
        // The backend answers 404: the page shows no product and a price of 0, and the editor adds nothing.
        val view = host.show(ProductDetailsFragment.newInstance("sku-9999", "DeepLink", 0)) {
            // The test waits on the price because the title stays empty for an unknown product.
            it.findViewById<TextView>(R.id.realPrice).text.isNotEmpty()
        }

        assertEquals("", view.findViewById<TextView>(R.id.pdpTitle).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.realPrice).text.contains("0,00"))
        press(view.findViewById<View>(R.id.quantityPlus))
        press(view.findViewById<View>(R.id.buttonUpdateTruck))
        host.idleUntil { true }
        // isEmpty also fails if the update wrote any other sku.
        assertTrue(host.truck.quantities.isEmpty())
    }
}
