package com.dranero.android.tapwiser.watchlist

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.model.SuggestedOrderItem
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import com.dranero.android.tapwiser.productOrdering.ProductListFragment
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import com.dranero.android.tapwiser.regulars.RegularsFragment
import com.dranero.android.tapwiser.watchList.WatchListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The watch list, the regulars and the suggested order as a new user reaches them, on the first
 * account (0010000101): its watch list is the backend replacement's seed (sku-1004, sku-2002 and
 * sku-2001, which has a deal); its regulars and suggested order come from the order placed first
 * (9 x sku-1002, 7 x sku-2001).
 */
@RunWith(RobolectricTestRunner::class)
class WatchListRegularsTest : AppTestSetup() {

    /** Opens the drawer with its toolbar button and presses its row for [item], which must be there. */
    private fun drawerRow(main: MainActivity, item: NavigationMenuItem) {
        val rows = drawerRows(main)
        val position = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(item)
        assertTrue("$item is in the drawer", position >= 0)
        press(rows.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The item IDs that [screen]'s list shows. */
    private fun listed(screen: ProductListFragment) =
        (screen.view?.findViewById<RecyclerView>(R.id.product_list)?.adapter as ProductOrdering?)?.items?.map { it.itemID }?.toSet()

    @Test
    fun theWatchListRowListsTheProductsOfTheAccountsWatchList() {
        val main = mainScreen(account = 0)
        drawerRow(main, NavigationMenuItem.WATCH_LIST)
        val watchList = shown<WatchListFragment>(main)
        waitUntil("the watch list's products listed") { listed(watchList) == setOf("sku-1004", "sku-2002", "sku-2001") }
    }

    @Test
    fun theRegularsRowAndTheEmptyTrucksSuggestedOrderButtonBringBackWhatTheAccountOrdered() {
        val main = mainScreen(account = 0)
        assertEquals("sku-1002", fillTruck(main, 9, "sku-1002"))
        assertEquals("sku-2001", fillTruck(main, 7, "sku-2001", "cat-soft"))
        press(placeOrder(main).layout.exitButton)
        // Back on the home screen, which fetches the account's suggested order.
        waitUntil("the suggested order fetched") { DataSession().findAll(SuggestedOrderItem::class.java).size == 2 }
        catalogReloaded(main)

        // The regulars row lists what the account had delivered.
        drawerRow(main, NavigationMenuItem.REGULARS)
        val regulars = shown<RegularsFragment>(main)
        waitUntil("the regulars listed") { listed(regulars) == setOf("sku-1002", "sku-2001") }

        // The empty truck's suggested-order button puts the suggested order in the truck.
        openTruck(main)
        val empty = shown<MyTruckFragment>(main).layout.emptyView
        waitUntil("the empty truck shown") { empty.root.isShown }
        assertEquals("Your truck is empty.", empty.emptyMessage.text.toString())
        press(empty.suggestedOrderButton)
        waitUntil("the suggested order in the truck") {
            truckLines().associate { it.itemID to it.itemCount } == mapOf("sku-1002" to 9f, "sku-2001" to 7f)
        }
    }
}
