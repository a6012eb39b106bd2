package com.dranero.android.tapwiser.analytics

import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.tapresources.ResourceFragment
import com.dranero.android.tapwiser.util.LocaleHelper2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Order analytics as a user reaches it: the drawer's resources row and its list, its "Order analytics" entry,
 * the month tab listing this month's orders as the backend replacement answers GET /orders, and a
 * month opening its breakdown by item.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAnalyticsTest : AppTestSetup() {

    @Test
    fun theResourcesEntryOpensTheMonthsOrdersAndAMonthOpensItsItems() {
        val main = mainScreen(account = 0)
        val itemId = fillTruck(main, 3)
        // Back on the home screen, whose toolbar opens the drawer.
        press(placeOrder(main).layout.exitButton)

        val rows = drawerRows(main)
        val resourcesRow = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.RESOURCES)
        assertTrue("the drawer has resources", resourcesRow >= 0)
        press(rows.findViewHolderForAdapterPosition(resourcesRow)!!.itemView)
        val entries = shown<ResourceFragment>(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        layOut(entries)
        press(entries.findViewHolderForAdapterPosition(0)!!.itemView)
        val analytics = shown<OrderAnalyticsFragment>(main)
        layOut(analytics.requireView())
        waitUntil("the month tab is shown") { analytics.childFragmentManager.fragments.any { it is MonthAnalyticsFragment && it.view != null } }
        val month = analytics.childFragmentManager.fragments.first { it is MonthAnalyticsFragment }
        val periods = month.requireView().findViewById<ListView>(R.id.analyticsList)
        waitUntil("the months are listed") { periods.adapter.count > 0 }

        assertEquals(1, periods.adapter.count)
        val row = periods.adapter.getView(0, null, periods)
        val thisMonth = SimpleDateFormat("MMMM yyyy", LocaleHelper2.getLocale()).format(Date())
        assertEquals(thisMonth, row.findViewById<TextView>(R.id.periodName).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.periodStats).text.toString().startsWith("Orders: 1 ·"))

        assertTrue("the months shown", periods.isShown)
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
