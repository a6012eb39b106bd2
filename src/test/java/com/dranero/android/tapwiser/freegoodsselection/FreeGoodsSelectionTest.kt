package com.dranero.android.tapwiser.freegoodsselection

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The free goods a truck earns, chosen before its delivery date, with the selection turned on in the
 * served remote config (the app reads it as it starts, before each test). The first account's
 * truck (MyTruckFragment).
 */
@RunWith(RobolectricTestRunner::class)
class FreeGoodsSelectionTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnTheSelectionOn() = servedConfigs("truck_configuration").addProperty("freeGoodSelectionEnabled", true)
    }

    @Test
    fun theFreeGoodsTheTruckEarnsAreChosenBeforeTheDeliveryDateAndReachTheOrder() {
        val main = mainScreen(account = 0)
        // Five of the second beer (sku-1002) earn one free good of the offer fg-01: sku-3001
        assertEquals("sku-1002", fillTruck(main, 5, "sku-1002"))
        placeOrder(main) {
            // The truck's button said where it led
            assertEquals("Next: choose your free goods", main.supportFragmentManager.fragments.filterIsInstance<MyTruckFragment>().single().layout.submitOrderButton.text.toString())
            val screen = shown<FreeGoodsSelectionFragment>(main).requireView()
            val rows = screen.findViewById<RecyclerView>(R.id.freeGoodsList)
            layOut(rows)
            // The free good earned must be chosen before the delivery date
            val next = screen.findViewById<View>(R.id.pickDateButton)
            assertFalse(next.isEnabled)
            val quantity = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.quantityInput)
            quantity.setText("1")
            quantity.onEditorAction(EditorInfo.IME_ACTION_DONE)
            waitUntil("next enabled") { next.isEnabled }
            press(next)
        }
        val chosen = Backend.getArray(server, "/orders?accountId=0010000101").first().asJsonObject.getAsJsonArray("freeGoodsSelection").map { it.asJsonObject }
        assertEquals(listOf(Triple("fg-01", "sku-3001", 1)),
            chosen.map { Triple(it.get("dealId").asString, it.get("freeGoodID").asString, it.get("freeGoodCount").asInt) })
    }
}
