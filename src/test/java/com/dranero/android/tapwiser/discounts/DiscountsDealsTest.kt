package com.dranero.android.tapwiser.discounts

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dranero.android.deals.R as DealsR
import com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main.DealsFragment
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.combos.ComboDetailsFragment
import com.dranero.android.pdp.R as PdpR
import com.dranero.android.pdp.deals.discount.DiscountDetailsFragment
import com.dranero.android.pdp.deals.freegoods.FreeGoodsDetailsFragment
import com.dranero.android.sdk.customviews.CustomViewIds
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.layOut
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discounts screen and its embedded deals list, as the drawer's discounts row opens them. */
abstract class DiscountsScreens : AppTestSetup() {

    /** The rows of the deals tab shown (none while it has no view). */
    protected fun rows(deals: DealsFragment): List<View> {
        val pager = deals.requireView().findViewById<ViewPager>(DealsR.id.dealsPager)
        val tab = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(pager.currentItem)
        val list = tab.view?.findViewById<RecyclerView>(DealsR.id.rvDeals) ?: return emptyList()
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The discounts screen that the drawer's discounts row opens. */
    protected fun discounts(main: MainActivity): DiscountsFragment {
        val menu = shown<MenuFragment>(main).requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        openDrawer(main)
        waitUntil("the drawer is open") { menu.isShown }
        layOut(menu)
        press(menu.findViewHolderForAdapterPosition((menu.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.DISCOUNTS))!!.itemView)
        return shown<DiscountsFragment>(main)
    }

    /** The deals list of the discounts screen that the drawer's discounts row opens, on its tab [tab]. */
    protected fun deals(main: MainActivity, tab: String): DealsFragment {
        val discounts = discounts(main)
        waitUntil("the deals list is shown") { discounts.childFragmentManager.fragments.any { it is DealsFragment && it.view != null } }
        val deals = discounts.childFragmentManager.fragments.first { it is DealsFragment } as DealsFragment
        val tabs = deals.requireView().findViewById<TabLayout>(DealsR.id.dealsTabs)
        press((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == tab }.view)
        return deals
    }
}

/**
 * The discounts screen's embedded deals list (the deals module that DealsModuleManager builds from
 * the remote configuration), opened from the drawer: a discount added there lands in the app's
 * truck with its deal, and a discount's or a free good's row opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountsDealsTest : DiscountsScreens() {

    companion object {
        /**
         * The free goods tab is on in the served deals configuration, and the product page's combo
         * details off (a combo opens the deals module's own), before the app first fetches them.
         */
        @JvmStatic
        @BeforeClass
        fun freeGoodsOn() {
            servedConfigs("deals_configuration").addProperty("freeGoodPromotionsEnabled", true)
            servedConfigs("pdp_configuration").addProperty("comboDetailEnabled", false)
        }
    }

    @Test
    fun aDiscountAddedInTheDiscountsScreensDealsListGoesToTheTruck() {
        val deals = deals(mainScreen(), "Discounts")
        waitUntil("two discounts") { rows(deals).size == 2 }

        // The row as the list shows it now (it is bound again as the quantity changes).
        val lager = { rows(deals).first { it.findViewById<TextView>(DealsR.id.tvDiscountItemName).text.startsWith("Andina Lager 330") } }
        repeat(5) { press(lager().findViewById<View>(CustomViewIds.plusIcon)) }
        waitUntil("add enabled") { lager().findViewById<Button>(DealsR.id.btDiscountAddUpdate).let { it.isEnabled && it.isShown } }
        press(lager().findViewById<Button>(DealsR.id.btDiscountAddUpdate))

        val inTruck = { truckLines().firstOrNull { it.itemID == "sku-1001" } }
        waitUntil("the discount is in the truck") { inTruck() != null }
        assertEquals(5f, inTruck()!!.itemCount)
        // Five cases reach the first step (10% off 21.50): the line costs 5 x 19.35.
        assertEquals(96.75f, inTruck()!!.cost, 0.01f)
    }

    @Test
    fun aComboAddedInTheDealsListIsARowOfTheFirstAccountsTruckWithItsName() {
        val main = mainScreen(account = 0)
        val deals = deals(main, "Combos")
        waitUntil("one combo") { rows(deals).size == 1 }
        // The row as the list shows it now (it is bound again as the quantity changes): two, added.
        val combo = { rows(deals).single() }
        repeat(2) { press(combo().findViewById<View>(CustomViewIds.plusIcon)) }
        waitUntil("add enabled") { combo().findViewById<Button>(DealsR.id.btAddUpdate).let { it.isEnabled && it.isShown } }
        press(combo().findViewById<Button>(DealsR.id.btAddUpdate))
        waitUntil("the combo in the truck's order") { truckOrder()?.pricing?.orderCombos?.isNotEmpty() == true }
        // The truck (MyTruckFragment) lists it as a combo row with its name, not a blank row
        openTruck(main)
        val lines = shown<MyTruckFragment>(main).layout.content.orderItemsList
        waitUntil("the truck priced") { priced() }
        waitUntil("the truck's one row") { layOut(lines); lines.childCount == 1 }
        assertEquals("Combo fin de semana", lines.getChildAt(0).findViewById<TextView>(R.id.nameText).text.toString())
        // Its unit price, the combo's 48.00, in green; the bundle's 52.60 struck through
        assertEquals("48.00 per unit", lines.getChildAt(0).findViewById<TextView>(R.id.promoPriceText).text.toString())
        assertEquals("52.60", lines.getChildAt(0).findViewById<TextView>(R.id.unitPriceText).text.toString())
    }

    @Test
    fun aDiscountsRowOpensItsDetails() {
        val main = mainScreen()
        val deals = deals(main, "Discounts")
        waitUntil("two discounts") { rows(deals).size == 2 }
        press(rows(deals).first { it.findViewById<TextView>(DealsR.id.tvDiscountItemName).text.startsWith("Andina Lager 330") })
        val discount = shown<DiscountDetailsFragment>(main).requireView()
        waitUntil("the discount's title") { discount.findViewById<TextView>(PdpR.id.pdpDealTitle).text.isNotEmpty() }
        assertEquals("Andina Lager 330 ml x 24", discount.findViewById<TextView>(PdpR.id.pdpDealTitle).text.toString())
        // Its steps, the open-ended last one up to the item's limit.
        val steps = discount.findViewById<RecyclerView>(PdpR.id.pdpDiscountSteps)
        layOut(steps)
        assertEquals(listOf("5 to 9 units", "10 to 50 units"), views(steps).filter { it.id == PdpR.id.textViewQuantity }.map { (it as TextView).text.toString() })
    }

    @Test
    fun aFreeGoodsRowOpensItsDetails() {
        val main = mainScreen()
        val deals = deals(main, "Free goods")
        waitUntil("one free good") { rows(deals).size == 1 }
        press(rows(deals).single())
        val freeGood = shown<FreeGoodsDetailsFragment>(main).requireView()
        waitUntil("the free good's title") { freeGood.findViewById<TextView>(PdpR.id.pdpDealTitle).text.isNotEmpty() }
        assertEquals("Andina Lager 600 ml x 12", freeGood.findViewById<TextView>(PdpR.id.pdpDealTitle).text.toString())
        // The open-ended last step runs to the item's limit.
        val steps = freeGood.findViewById<RecyclerView>(PdpR.id.pdpFreeGoodOptions)
        layOut(steps)
        assertEquals("From 10 to 40 of Andina Lager 600 ml x 12", ((steps.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aComboOpenedFromTheDealsListHoldsItsLimitsAndGoesToTheTrucksOrderWithItsItems() {
        val main = mainScreen()
        val deals = deals(main, "Combos")
        waitUntil("one combo") { rows(deals).size == 1 }
        press(rows(deals).single())
        val base = shown<BaseComboDetailsFragment>(main)
        val screen = { base.childFragmentManager.fragments.firstOrNull { it is ComboDetailsFragment }?.view }
        waitUntil("the combo's details") { screen()?.findViewById<TextView>(DealsR.id.tvComboDetailsTitle)?.text?.isNotEmpty() == true }
        val details = screen()!!
        val text = { id: Int -> details.findViewById<TextView>(id).text.toString() }
        assertEquals("You have purchased 0 of 10 available this month", text(DealsR.id.tvComboDetailsPurchasedPerMonth))
        assertEquals("0/3 purchased today", text(DealsR.id.tvComboDetailsPurchasedPerDay))
        assertEquals(2, details.findViewById<RecyclerView>(DealsR.id.rvComboDetailsItems).adapter!!.itemCount)

        // The action button acts on the touch's release (its click is consumed).
        val add = details.findViewById<Button>(DealsR.id.btComboDetailsAction)
        val tap = {
            assertTrue("add shown", add.isShown)
            assertTrue("add enabled", add.isEnabled)
            add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        val order = { truckOrder()!! }
        // Four are more than the day's three: refused.
        repeat(4) { press(details.findViewById<View>(DealsR.id.btComboDetailsPlus)) }
        tap()
        assertEquals("Only 3 combos available", text(DealsR.id.tvComboValidationMessage))
        assertTrue(details.findViewById<View>(DealsR.id.tvComboValidationMessage).isShown)
        assertTrue(order().pricing!!.orderCombos.isEmpty())

        press(details.findViewById<View>(DealsR.id.btComboDetailsMinus))
        tap()
        waitUntil("the combo in the truck's order") { order().pricing!!.orderCombos.isNotEmpty() }
        val combo = order().pricing!!.orderCombos.single()
        assertEquals("combo-01", combo.comboId)
        assertEquals("Combo fin de semana", combo.title)
        assertEquals(3, combo.qty)
        // Its items are the combo's two products.
        assertEquals(2, combo.items.size)
    }
}

/** The discounts screen with no "combosEnabled" among the served browse_configuration's endpoints (taken out before the app's first fetch of the class). */
@RunWith(RobolectricTestRunner::class)
class DiscountsWithoutCombosFlagTest : DiscountsScreens() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun noCombosFlag() {
            server.remoteConfig("browse_configuration").getAsJsonObject("PROD").getAsJsonObject("endpoints").remove("combosEnabled")
        }
    }

    @Test
    fun theDiscountsScreenOpensWithItsOwnListOfTheDiscounts() {
        // Combos off: the screen lists the discounts itself, without the deals list.
        val list = discounts(mainScreen()).requireView().findViewById<RecyclerView>(R.id.product_list)
        waitUntil("the discounts listed") { (list.adapter?.itemCount ?: 0) > 0 }
    }
}

/** The deals list's combos with the served new promotions off and interactive combos on (set before the app's first fetch of the class). */
@RunWith(RobolectricTestRunner::class)
class DiscountsDealsInteractiveCombosTest : DiscountsScreens() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun interactiveCombosWithoutNewPromotions() {
            servedConfigs("deals_configuration").addProperty("newPromotionsEnabled", false)
            servedConfigs("deals_configuration").addProperty("interactiveComboEnabled", true)
        }
    }

    @Test
    fun theCombosTabListsTheComboAndTheInteractiveCombo() {
        val deals = deals(mainScreen(), "Combos")
        waitUntil("the combo and the interactive combo") { rows(deals).size == 2 }
    }
}
