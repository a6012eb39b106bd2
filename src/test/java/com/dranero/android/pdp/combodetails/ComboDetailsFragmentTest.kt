/*
 * Checks that the combo details screen shows the same combo whichever way its data comes: through
 * unified promotions, or through the combo service with default settings. The first test also
 * presses plus and update. It then checks the combo count in the host's truck and the recorded
 * Product Added event, including the position 1 passed to newInstance.
 */
package com.dranero.android.pdp.combodetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.PdpHost
import com.dranero.android.pdp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

@RunWith(RobolectricTestRunner::class)
class ComboDetailsFragmentTest {

    /**
     * The property is lateinit because each test builds its host with its own settings; if a test
     * fails before assigning it, stop throws.
     */
    private lateinit var host: PdpHost

    @After
    fun stop() = host.stop()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun comboFromUnifiedPromotionsIsShownAndAddedToTheTruck() {
        host = PdpHost { unifiedPromotionsEnabled(true) }
        val view = host.show(ComboDetailsFragment.newInstance("combo-01", "Deals", 1, false)) {
            text(it, R.id.pdpComboTitle).isNotEmpty()
        }

        assertEquals("Combo fin de semana", text(view, R.id.pdpComboTitle))
        // 48.00 for 2 x 21.50 + 9.60 bought one by one.
        assertTrue(text(view, R.id.realPrice).contains("48,00"))
        // The original price is the one-by-one sum, 2 x 21.50 + 9.60 = 52.60, written with a
        // decimal comma under the es-EC locale.
        assertTrue(text(view, R.id.originalPrice).contains("52,60"))
        // The text itself is passed as the failure message, so a mismatch shows what the screen
        // read.
        assertTrue(text(view, R.id.pdpComboDaily), text(view, R.id.pdpComboDaily).endsWith("Purchased today: 0 of 3"))
        val items = view.findViewById<RecyclerView>(R.id.pdpComboItems)
        assertEquals(2, items.adapter!!.itemCount)

        press(view.findViewById<View>(R.id.quantityPlus))
        press(view.findViewById<View>(R.id.buttonUpdateTruck))
        // Runs the work queued by the update before the truck is read.
        host.idleUntil { true }
        // The combo holds 1 because one plus press took the quantity from 0 to 1.
        assertEquals(1, host.truck.combos["combo-01"])
        val added = host.event("Product Added")
        assertEquals("combo-01", added.properties().getString("deal_id"))
        // Numeric properties are read as Number because the tests do not rely on the stored
        // numeric type.
        assertEquals(1L, (added.properties()["position"] as Number).toLong())
        assertEquals(1L, (added.properties()["quantity"] as Number).toLong())
    }

    @Test
    fun comboFromTheComboServiceIsMappedToTheSameScreen() {
        host = PdpHost()
        val view = host.show(ComboDetailsFragment.newInstance("combo-01", "Deals", 1, false)) {
            text(it, R.id.pdpComboTitle).isNotEmpty()
        }

        assertEquals("Combo fin de semana", text(view, R.id.pdpComboTitle))
        assertTrue(text(view, R.id.realPrice).contains("48,00"))
        assertEquals(2, view.findViewById<RecyclerView>(R.id.pdpComboItems).adapter!!.itemCount)
    }
}
