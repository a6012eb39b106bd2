package com.dranero.android.tapwiser.mytruck

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.orderhistory.commons.reorder.Product
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.sdk.customviews.QuantityEditor
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.deliveryWindow.DeliveryWindowSelectionFragment
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.model.Order
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.ordertracking.OrderTrackingDetailsFragment
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import app.navigation.FragmentDialog
import app.res.drawable.config.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The truck and ordering on the backend replacement: the truck priced by its cart simulation, an
 * order placed there, its delivery windows, and a reorder from order tracking back into the truck.
 */
@RunWith(RobolectricTestRunner::class)
class TruckScreensTest : AppTestSetup() {

    /** Puts [count] of the first beer in the truck through its catalog row, as the user does. */
    private fun fillTruck(main: MainActivity, count: Int): String {
        val beers = DefaultItemsFragment.newInstance("cat-beer")
        FragmentDialog(beers).withActivity(main).show()
        waitFor { beers.view != null }
        val list = beers.requireView().findViewById<RecyclerView>(R.id.product_list)
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<QuantityEditor>(R.id.productQuantityEditor).setQuantity(count)
        row.findViewById<View>(R.id.productQuantityUpdate).performClick()
        val id = (list.adapter as ProductOrdering).getItem(0).itemID
        waitFor { DataSession().where(OrderItem::class.java).equalTo("itemID", id).findFirst()?.itemCount == count.toFloat() }
        return id
    }

    @Test
    fun theToolbarTruckOpensMyTruckWithItsLinesPricedByTheBackend() {
        val main = mainScreen()
        fillTruck(main, 2)
        main.goToCart("test")
        val truck = shown<MyTruckFragment>(main)
        val lines = truck.layout.content.orderItemsList
        layOut(lines)
        waitFor { lines.adapter != null && lines.adapter!!.itemCount > 0 }
        assertEquals(1, lines.adapter!!.itemCount)
        // The backend's cart simulation priced the truck: a cost above zero for two units.
        waitFor { (DataSession().where(Order::class.java).findFirst()?.pricing?.cost ?: 0.0) > 0.0 }
        assertTrue(DataSession().where(Order::class.java).findFirst()!!.pricing.cost > 0.0)
    }

    @Test
    fun submittingTheTruckPlacesTheOrderAtTheBackendAndShowsItsConfirmation() {
        val main = mainScreen()
        fillTruck(main, 3)
        main.goToCart("test")
        val truck = shown<MyTruckFragment>(main)
        waitFor { truck.layout.submitOrderButton.isEnabled }
        truck.layout.submitOrderButton.performClick()
        // The order number comes from the backend's answer to POST /orders.
        val confirmation = shown<OrderConfirmationFragment>(main)
        val number = confirmation.requireView().findViewById<TextView>(R.id.orderNumberText)
        waitFor { number.text.isNotBlank() }
        assertTrue(number.text.toString(), number.text.isNotBlank())
        // The placed truck is emptied.
        waitFor { DataSession().where(OrderItem::class.java).findAll().isEmpty() }
        assertTrue(DataSession().where(OrderItem::class.java).findAll().isEmpty())
    }

    @Test
    fun theDeliveryWindowScreenListsTheAccountsWindowsFromTheBackend() {
        val main = mainScreen()
        fillTruck(main, 1)
        val order = DataSession().where(Order::class.java).findFirst()!!
        val screen = DeliveryWindowSelectionFragment.newInstance(order, DeliveryWindowSelectionFragment::class.java)
        FragmentDialog(screen).withActivity(main).show()
        waitFor { screen.view != null }
        val windows = screen.layout.deliveryWindowsRecyclerView
        waitFor { windows.adapter != null && windows.adapter!!.itemCount > 0 }
        assertTrue(windows.adapter!!.itemCount > 0)
    }

    @Test
    fun aReorderFromOrderTrackingPutsTheLinesBackInTheTruck() {
        val main = mainScreen()
        val item = DataSession().where(Item::class.java).findAll().first()
        val details = OrderTrackingDetailsFragment()
        FragmentDialog(details).withActivity(main).show()
        waitFor { details.view != null }
        // The order history hands the reorder to the listener the screen registered.
        FeatureFlags.instance.reorderListener!!.onReorder(listOf(Product(item.itemID, 4, 0)), 0)
        waitFor { DataSession().where(OrderItem::class.java).equalTo("itemID", item.itemID).findFirst()?.itemCount == 4f }
        assertEquals(4f, DataSession().where(OrderItem::class.java).equalTo("itemID", item.itemID).findFirst()!!.itemCount)
        shown<MyTruckFragment>(main)
    }
}
