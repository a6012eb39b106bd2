/*
 * Checks the interactive combo screen, whose Add all button stays disabled until the chosen items
 * reach a shared minimum. Pressing it writes each item's quantity into the truck's comboItems
 * under the combo id and sku, and records a Button Clicked event. The second test rewrites backend
 * responses through the SDK's interceptor so that price steps arrive open-ended, then checks that
 * the item is still priced and that the event reports the truck's total.
 */
package com.dranero.android.pdp.interactivecombodetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.PdpHost
import com.dranero.android.pdp.R
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.interactivecombodetails.v1.InteractiveComboDetailsFragment
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class InteractiveComboDetailsFragmentTest {

    /** What a test sets on the SDK's settings before its first use of the host starts it. */
    private var configure: ConfigSettings.() -> Unit = {}
    /**
     * The host is lazy so a test can assign configure before first use. The first read, in show or
     * in stop, builds the host with whatever configure holds at that moment.
     */
    private val host by lazy { PdpHost(configure) }

    @After
    fun stop() = host.stop()

    @Test
    fun addAllIsEnabledOnceTheSharedMinimumIsChosenAndWritesTheComboToTheTruck() {
        val view = host.show(InteractiveComboDetailsFragment.newInstance("ic-01", "Deals", 4)) {
            (it.findViewById<RecyclerView>(R.id.pdpInteractiveItems).adapter?.itemCount ?: 0) > 0
        }
        val items = view.findViewById<RecyclerView>(R.id.pdpInteractiveItems)
        val button = view.findViewById<Button>(R.id.buttonUpdateTruck)
        // The backend combo has three items, all shown before any choice is made.
        assertEquals(3, items.adapter!!.itemCount)
        assertEquals("Add all", button.text.toString())
        assertFalse(button.isEnabled)

        // Six packs of the first product reach the minimum of six.
        repeat(6) {
            // Looks up the row again before each press and idles after it, so that each press acts
            // on the row as updated by the one before.
            press(items.getChildAt(0).findViewById<View>(R.id.quantityPlus))
            host.idleUntil { true }
        }
        assertTrue(button.isEnabled)

        press(button)
        host.idleUntil { true }
        // The key puts the combo id first and the sku second, as HostTruck writes it.
        assertEquals(6, host.truck.comboItems["ic-01" to "sku-2001"])
        val clicked = host.event("Button Clicked")
        assertEquals("Add All", clicked.properties().getString("button_label"))
        // With the truck holding the choice, the button shows the tick and is off.
        assertFalse(button.isEnabled)
    }

    @Test
    fun anItemWhosePriceStepHasNoEndIsPricedAndAddAllPutsItInTheTruckAtThatPrice() {
        // The service sends the price steps open-ended: no stepEnd.
        configure = {
            val auth = httpInterceptor!!
            httpInterceptor(Interceptor { chain ->
                val response = auth.intercept(chain)
                val body = response.body!!
                val type = body.contentType()
                // body.string() consumes the body, so a new body with the same content type is
                // built from the rewritten text, in which each "stepEnd":9999 becomes null.
                response.newBuilder().body(body.string().replace("\"stepEnd\":9999", "\"stepEnd\":null").toResponseBody(type)).build()
            })
        }
        val view = host.show(InteractiveComboDetailsFragment.newInstance("ic-01", "Deals", 4)) {
            (it.findViewById<RecyclerView>(R.id.pdpInteractiveItems).adapter?.itemCount ?: 0) > 0
        }
        val items = view.findViewById<RecyclerView>(R.id.pdpInteractiveItems)
        repeat(6) {
            press(items.getChildAt(0).findViewById<View>(R.id.quantityPlus))
            host.idleUntil { true }
        }
        // Six packs of Cumbre Cola at its 10 % off 9.60.
        assertEquals("$8,64", items.getChildAt(0).findViewById<TextView>(R.id.realPrice).text.toString())
        press(view.findViewById<Button>(R.id.buttonUpdateTruck))
        host.idleUntil { true }
        assertEquals(6, host.truck.comboItems["ic-01" to "sku-2001"])
        // Add All reports the truck's total for them: 6 x 8.64.
        assertEquals(51.84, host.event("Button Clicked").properties().getDouble("value", 0.0), 0.001)
    }
}
