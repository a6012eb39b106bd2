package com.dranero.android.tapwiser.discounts

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dranero.android.deals.R as DealsR
import com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main.DealsFragment
import com.dranero.android.sdk.customviews.CustomViewIds
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.layOut
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.waitFor
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.model.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.navigation.FragmentDialog

/**
 * The discounts screen's embedded deals list (the deals module that DealsModuleManager builds from
 * the remote configuration): a discount added there lands in the app's truck with its deal.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountsDealsTest : AppTestSetup() {

    /** The rows of the deals tab shown (none while it has no view). */
    private fun rows(deals: DealsFragment): List<View> {
        val pager = deals.requireView().findViewById<ViewPager>(DealsR.id.dealsPager)
        val tab = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(pager.currentItem)
        val list = tab.view?.findViewById<RecyclerView>(DealsR.id.rvDeals) ?: return emptyList()
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aDiscountAddedInTheDiscountsScreensDealsListGoesToTheTruck() {
        val main = mainScreen()
        val category = Category().apply { categoryID = "discounts"; type = "discounts" }
        val discounts = DiscountsFragment.newInstance(category) as DiscountsFragment
        FragmentDialog(discounts).withActivity(main).show()
        waitFor { discounts.isAdded && discounts.childFragmentManager.fragments.any { it is DealsFragment && it.view != null } }
        val deals = discounts.childFragmentManager.fragments.first { it is DealsFragment } as DealsFragment
        deals.requireView().findViewById<ViewPager>(DealsR.id.dealsPager).currentItem = 1
        waitFor { rows(deals).size == 2 }

        val lager = rows(deals).first { it.findViewById<TextView>(DealsR.id.tvDiscountItemName).text.startsWith("Andina Lager 330") }
        repeat(5) { lager.findViewById<View>(CustomViewIds.plusIcon).performClick() }
        waitFor { lager.findViewById<Button>(DealsR.id.btDiscountAddUpdate).isEnabled }
        lager.findViewById<Button>(DealsR.id.btDiscountAddUpdate).performClick()

        val inTruck = { DataSession().where(OrderItem::class.java).equalTo("itemID", "sku-1001").findFirst() }
        waitFor { inTruck() != null }
        assertEquals(5f, inTruck()!!.itemCount)
        // Five cases reach the first step (10% off 21.50): the line costs 5 x 19.35.
        assertEquals(96.75f, inTruck()!!.cost, 0.01f)
    }
}
