package com.dranero.android.tapwiser.app.recommender

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dranero.android.tapwiser.beesEcuador.R as AppR
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.ui.cell.RecommenderView
import com.dranero.android.beerrecommender.ui.list.RecommendationListFragment
import com.dranero.android.beerrecommender.ui.list.RecommendationPopupFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSummaryFragment
import com.dranero.android.tapwiser.util.format.DecimalFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen's quick-order carousel, once its cards are in. */
internal fun homeCarousel(main: MainActivity): RecommenderView {
    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root) && root.isShown) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }
    var carousel: RecommenderView? = null
    AppTestSetup.waitFor {
        AppTestSetup.layOut(main.window.decorView)
        carousel = find(main.window.decorView, RecommenderView::class.java)
        carousel?.getRecommendationItems?.isNotEmpty() == true
    }
    return carousel!!
}

/**
 * From the running app: the home carousel's "view all" opens the quick-order list
 * (RecommenderFragment with the recommender's list), and a row's add puts its item in the truck;
 * an add to the truck pops up the cross-sell list, whose add puts its item in the truck too.
 */
@RunWith(RobolectricTestRunner::class)
class QuickOrderListTest : AppTestSetup() {

    @Test
    fun theCarouselsViewAllListsTheQuickOrderAndARowsAddPutsItsItemInTheTruck() {
        val main = mainScreen()
        val carousel = homeCarousel(main)
        // The list's first row is the carousel's first card: the same quick-order recommendation.
        val item = carousel.getRecommendationItems[0]
        press(carousel.findViewById<Button>(R.id.beerRecommenderViewAll))
        val screen = shown<RecommenderFragment>(main)
        var rows: RecyclerView? = null
        waitFor {
            rows = screen.childFragmentManager.fragments.filterIsInstance<RecommendationListFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recommendation_list)
            rows?.let { layOut(it) }
            rows?.findViewHolderForAdapterPosition(0) != null
        }
        press(rows!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.beerRecommenderAdd))
        fun truckCount() = truckLines().firstOrNull { it.itemID == item.sku }?.itemCount
        waitFor { truckCount() != null }
        assertEquals(item.currentQuantity.toFloat(), truckCount())
    }

    @Test
    fun theCarouselsAddAllLinkPutsEveryCardsItemInTheTruck() {
        val main = mainScreen()
        val carousel = homeCarousel(main)
        val items = carousel.getRecommendationItems.map { it.sku to it.currentQuantity.toFloat() }
        val subtitle = carousel.findViewById<android.widget.TextView>(R.id.beerRecommenderSubTitle)
        assertTrue("subtitle shown", subtitle.isShown)
        assertTrue("subtitle enabled", subtitle.isEnabled)
        val text = subtitle.text as android.text.Spanned
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single()
        link.onClick(subtitle)
        fun truckCount(sku: String) = truckLines().firstOrNull { it.itemID == sku }?.itemCount
        waitUntil("every card's item in the truck") { items.all { (sku, quantity) -> truckCount(sku) == quantity } }
    }

    @Test
    fun theTrucksForgottenItemsCarouselsAddPutsItsCardsItemInTheTruckWithItsLineAndTotal() {
        // The account whose truck is the app's own (MyTruckFragment), once it has ordered three beers, in 3, 2 and 1 cases
        val main = mainScreen(account = 0)
        fillTruck(main, 3)
        fillTruck(main, 2, "sku-1002")
        fillTruck(main, 1, "sku-1003")
        press(placeOrder(main).layout.exitButton)
        catalogReloaded(main)
        fillTruck(main, 1, "sku-1004")
        openTruck(main)
        val truck = shown<MyTruckFragment>(main)
        val carousel = truck.layout.content.inCartRecommendation
        val type = RecommenderView::class.java.getDeclaredField("recommenderType").apply { isAccessible = true }.get(carousel)
        assertEquals(com.dranero.android.beerrecommender.enums.RecommenderType.FORGOTTEN_ITEMS, type)
        waitUntil("the forgotten items' cards and the truck priced") { carousel.getRecommendationItems.isNotEmpty() && priced() }
        // The beers ordered, most cases first
        assertEquals(listOf("sku-1001", "sku-1002", "sku-1003"), carousel.getRecommendationItems.map { it.sku })
        val item = carousel.getRecommendationItems[2]
        val before = truckOrder()!!.pricing.cost
        val pager = carousel.findViewById<ViewPager>(R.id.recommenderViewPager)
        layOut(main.window.decorView)
        val height = pager.height
        // The user swipes to the third card: the carousel keeps its height, and the card's Add shows whole
        pager.currentItem = 2
        layOut(main.window.decorView)
        assertEquals(height, pager.height)
        press((0 until pager.childCount).map(pager::getChildAt).sortedBy { it.left }[2].findViewById<Button>(R.id.beerRecommenderAdd))
        // The card's item and quantity in the truck, listed as its line, the total priced again
        waitUntil("the card's item in the truck, priced") { truckLines().any { it.itemID == item.sku } && truckOrder()!!.pricing.cost > before }
        assertEquals(item.currentQuantity.toFloat(), truckLines().first { it.itemID == item.sku }.itemCount)
        val lines = truck.layout.content.orderItemsList
        waitUntil("the truck's two lines") { layOut(lines); lines.adapter!!.itemCount == 2 }
        val total = truck.childFragmentManager.fragments.first { it is OrderSummaryFragment }.requireView().findViewById<TextView>(AppR.id.totalText)
        waitUntil("the truck's new total shown") { total.text.toString().contains(DecimalFormatter.format(truckOrder()!!.pricing.cost)) }
    }

    @Test
    fun afterAnOrderTheHomesQuickOrderListsWhatWasOrdered() {
        // 0010000101, whose home has no quick order at the start, orders three cases of the first beer.
        val main = mainScreen(account = 0)
        fillTruck(main, 3)
        press(placeOrder(main).layout.exitButton)
        catalogReloaded(main)
        // Back on the home, its quick order lists it.
        assertEquals(listOf("sku-1001"), homeCarousel(main).getRecommendationItems.map { it.sku })
    }

    @Test
    fun anAddToTheTruckPopsUpTheCrossSellWhoseAddPutsItsItemInTheTruck() {
        // The popup shows only a recommendation with a header image.
        server.recommendationImages("CROSS_SELL_UP_SELL", mapOf("APP" to server.url() + "/images/cross-sell.png"))
        try {
            val main = mainScreen()
            val carousel = homeCarousel(main)
            val first = carousel.getRecommendationItems[0].sku
            press(carousel.findViewById<Button>(R.id.beerRecommenderAdd))
            val popup = shown<RecommendationPopupFragment>(main)
            val rows = popup.requireView().findViewById<RecyclerView>(R.id.recommendation_list)
            waitUntil("the popup's first card") {
                layOut(rows)
                rows.findViewHolderForAdapterPosition(0) != null
            }
            val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
            // A product's card shows its name, and no combo availability.
            val name = row.findViewById<android.widget.TextView>(R.id.beerRecommenderProductName)
            assertTrue(name.isShown && name.text.isNotEmpty())
            assertFalse(row.findViewById<View>(R.id.beerRecommenderComboAvailability).isShown)
            press(row.findViewById<Button>(R.id.beerRecommenderAdd))
            fun truck() = truckLines()
            waitFor { truck().size == 2 }
            val added = truck().single { it.itemID != first }
            assertEquals(row.findViewById<EditText>(R.id.beerRecommenderQty).text.toString().toFloat(), added.itemCount)
        } finally {
            server.recommendationImages("CROSS_SELL_UP_SELL", emptyMap())
        }
    }

    @Test
    fun theCrossSellPopupRecreatedByTheSystemStillLeavesOutWhatIsInTheTruck() {
        server.recommendationImages("CROSS_SELL_UP_SELL", mapOf("APP" to server.url() + "/images/cross-sell.png"))
        try {
            // A beer the account never ordered, put in the truck: the cross-sell popup leaves it out.
            val main = mainScreen()
            fillTruck(main, 3, "sku-1002")
            fun cards(activity: MainActivity): List<String> {
                val rows = shown<RecommendationPopupFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recommendation_list)
                waitUntil("the popup's cards") { layOut(rows); rows.childCount > 0 }
                return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.beerRecommenderProductName).text.toString() }
            }
            val shown = cards(main)
            assertFalse(shown.toString(), "Andina Lager 600 ml x 12" in shown)
            // The screen turned: the system builds the main screen and its popup again, with the same cards.
            var again: MainActivity? = null
            main.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) { if (activity is MainActivity) again = activity }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            main.recreate()
            waitUntil("the main screen built again") { again != null }
            assertEquals(shown, cards(again!!))
        } finally {
            server.recommendationImages("CROSS_SELL_UP_SELL", emptyMap())
        }
    }
}
