package com.dranero.android.tapwiser.analytics

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.sdk.customviews.QuantityEditor
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import com.dranero.android.tapwiser.mytruck.OrderConfirmationFragment
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import com.dranero.android.tapwiser.tapresources.ResourceFragment
import com.dranero.android.tapwiser.util.LocaleHelper2
import app.navigation.FragmentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Order analytics as a user reaches it: the drawer's resources list, its "Order analytics" entry,
 * the month tab listing this month's orders as the backend replacement answers GET /orders, and a
 * month opening its breakdown by item.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAnalyticsTest : AppTestSetup() {

    /** Places an order of [count] of the first beer, as the user does: catalog row, truck, submit. */
    private fun placeOrder(main: MainActivity, count: Int): String {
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
        main.goToCart("test")
        val truck = shown<MyTruckFragment>(main)
        waitFor { truck.layout.submitOrderButton.isEnabled }
        truck.layout.submitOrderButton.performClick()
        shown<OrderConfirmationFragment>(main)
        return id
    }

    @Test
    fun theResourcesEntryOpensTheMonthsOrdersAndAMonthOpensItsItems() {
        val main = mainScreen()
        val itemId = placeOrder(main, 3)

        val resources = ResourceFragment()
        FragmentDialog(resources).withActivity(main).show()
        waitFor { resources.view != null }
        val entries = resources.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        layOut(entries)
        entries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val analytics = shown<OrderAnalyticsFragment>(main)
        layOut(analytics.requireView())
        waitFor { analytics.childFragmentManager.fragments.any { it is MonthAnalyticsFragment && it.view != null } }
        val month = analytics.childFragmentManager.fragments.first { it is MonthAnalyticsFragment }
        val periods = month.requireView().findViewById<ListView>(R.id.analyticsList)
        waitFor { periods.adapter.count > 0 }

        assertEquals(1, periods.adapter.count)
        val row = periods.adapter.getView(0, null, periods)
        val thisMonth = SimpleDateFormat("MMMM yyyy", LocaleHelper2.getLocale()).format(Date())
        assertEquals(thisMonth, row.findViewById<TextView>(R.id.periodName).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.periodStats).text.toString().startsWith("Orders: 1 ·"))

        periods.performItemClick(row, 0, 0)
        val breakdown = shown<OrderBreakdownFragment>(main)
        val lines = breakdown.layout.recyclerView
        layOut(lines)
        assertEquals(2, lines.adapter!!.itemCount)
        val line = lines.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("3", line.findViewById<TextView>(R.id.breakdownItemQuantity).text.toString())
        // The name comes from the stored catalog item; an item not found would show its ID.
        val name = line.findViewById<TextView>(R.id.breakdownItemName).text.toString()
        assertTrue(name, name.isNotBlank() && name != itemId)
    }
}
