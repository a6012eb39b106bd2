package com.dranero.android.pdp.interactivecombodetails

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.pdp.PdpHost
import com.dranero.android.pdp.R
import com.dranero.android.pdp.interactivecombodetails.v1.InteractiveComboDetailsFragment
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

    private val host = PdpHost()

    @After
    fun stop() = host.stop()

    @Test
    fun addAllIsEnabledOnceTheSharedMinimumIsChosenAndWritesTheComboToTheTruck() {
        val view = host.show(InteractiveComboDetailsFragment.newInstance("ic-01", "Deals", 4)) {
            (it.findViewById<RecyclerView>(R.id.pdpInteractiveItems).adapter?.itemCount ?: 0) > 0
        }
        val items = view.findViewById<RecyclerView>(R.id.pdpInteractiveItems)
        val button = view.findViewById<Button>(R.id.buttonUpdateTruck)
        assertEquals(3, items.adapter!!.itemCount)
        assertEquals("Add all", button.text.toString())
        assertFalse(button.isEnabled)

        // Six packs of the first product reach the minimum of six.
        repeat(6) {
            press(items.getChildAt(0).findViewById<View>(R.id.quantityPlus))
            host.idleUntil { true }
        }
        assertTrue(button.isEnabled)

        press(button)
        host.idleUntil { true }
        assertEquals(6, host.truck.comboItems["ic-01" to "sku-2001"])
        val clicked = host.event("Button Clicked")
        assertEquals("Add All", clicked.properties().getString("button_label"))
        // With the truck holding the choice, the button shows the tick and is off.
        assertFalse(button.isEnabled)
    }
}
