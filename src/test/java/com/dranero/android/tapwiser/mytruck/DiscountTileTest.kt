package com.dranero.android.tapwiser.mytruck

import android.view.View
import android.widget.EditText
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper
import com.dranero.android.tapwiser.beesEcuador.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The truck's discount tile, with the served remote config's offer banner on (the app reads it as
 * it starts) and the account's discounts shown: it offers the one item on a volume (VOL) deal,
 * sku-2001 (5% from three packs), and its dialog puts the amount chosen in the truck.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountTileTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnTheBannerOn() = servedConfigs("truck_configuration").addProperty("discountsOfferBannerEnabled", true)
    }

    @Test
    fun theDealAmountChosenOnTheDiscountTileIsAddedToTheTruckAtTheDealsPrice() {
        val main = mainScreen(account = 0)
        AccountPrefsHelper.discountsShown = true
        fillTruck(main, 1)
        openTruck(main)
        val tile = shown<MyTruckFragment>(main).layout.content.promotionTile
        fun tax() = truckOrder()?.pricing?.taxAmount ?: 0.0
        waitUntil("the truck priced") { tax() > 0.0 }
        val taxBefore = tax()
        waitUntil("the discount tile shown") { tile.visibility == View.VISIBLE }
        press(tile)
        val dialog = shown<SelectDealAmountFragment>(main).requireView()
        dialog.findViewById<EditText>(R.id.quantityInput).setText("3")
        press(dialog.findViewById<View>(R.id.saveButton))
        // The backend re-prices the truck: the three packs of 9.60 with the deal's 5% off
        waitUntil("the truck priced again") { tax() > taxBefore }
        fun line() = truckLines().firstOrNull { it.itemID == "sku-2001" }
        assertEquals(3f, line()!!.itemCount)
        assertEquals(27.36f, line()!!.cost, 0.01f)
    }
}
