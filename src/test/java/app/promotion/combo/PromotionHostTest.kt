package app.promotion.combo

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beerrecommender.ui.cell.RecommenderView
import com.dranero.android.pdp.combodetails.ComboDetailsFragment
import com.dranero.android.pdp.interactivecombodetails.v1.InteractiveComboDetailsFragment
import com.dranero.android.pdp.productdetails.ProductDetailsFragment
import com.dranero.android.rewards.ui.PointsToBeEarnedFragment
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.layOut
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.waitFor
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.Combo
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.mytruck.MyTruckFragment
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import com.dranero.android.tapwiser.push.DeepLinkHandler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.segment.analytics.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import app.navigation.FragmentDialog
import com.dranero.android.pdp.R as PdpR
import com.dranero.android.tapwiser.beesEcuador.R

/** A link as the main screen commits it once the start chain is done. */
private fun openLink(main: MainActivity, link: String) {
    val handler = DeepLinkHandler(null)
    handler.handleDeepLink(Uri.parse(link), DataSession())
    handler.commitFragment(main)
}

/**
 * The product page and the deal screens as the running app opens them (a product tile, a combo
 * link, a promotion link), configured by DealsFragmentFactory with the app's own providers: what
 * they add lands in the app's truck (PdpTruckProvider), and the page's recommendations are the
 * app's carousel (PdpViewProvider), and what the page tracks reaches Segment.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionHostTest : AppTestSetup() {

    /** The properties of the [event]s that reached the backend replacement's Segment, once the app's client has sent its queue. */
    private fun sentToSegment(main: MainActivity, event: String): List<JsonObject> {
        Analytics.with(main).flush()
        return JsonParser.parseString(URL(server.url() + "/segment/events?event=" + event.replace(" ", "%20")).readText())
            .asJsonArray.map { it.asJsonObject["properties"].asJsonObject }
    }

    private fun truckItem(sku: String): OrderItem? =
        truckLines().firstOrNull { it.itemID == sku }

    @Test
    fun aProductTileOpensTheProductPageWhoseAddPutsTheProductInTheAppsTruck() {
        val main = mainScreen()
        val beers = DefaultItemsFragment.newInstance("cat-beer")
        FragmentDialog(beers).withActivity(main).show()
        waitFor { beers.view != null }
        val list = beers.requireView().findViewById<RecyclerView>(R.id.product_list)
        layOut(list)
        val position = (list.adapter as ProductOrdering).items.indexOfFirst { it.itemID == "sku-1001" }
        press(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.clickableFrame))
        val page = shown<ProductDetailsFragment>(main).requireView()
        waitUntil("the page's title") { page.findViewById<android.widget.TextView>(PdpR.id.pdpTitle).text.isNotEmpty() }
        repeat(5) { press(page.findViewById<View>(PdpR.id.quantityPlus)) }
        press(page.findViewById<View>(PdpR.id.buttonUpdateTruck))
        waitFor { truckItem("sku-1001")?.itemCount == 5f }
        assertEquals(5f, truckItem("sku-1001")!!.itemCount)
        // The page reports the add to Segment through the app's client.
        var added: JsonObject? = null
        waitFor { added = sentToSegment(main, "Product Added").lastOrNull { it["sku"].asString == "sku-1001" }; added != null }
        assertEquals(5, added!!["quantity"].asInt)
        assertEquals("Product Details", added!!["screen_name"].asString)
        // The page's recommendations are the app's carousel, of the product-page type.
        val carousel = page.findViewById<ViewGroup>(PdpR.id.pdpRecommenderSpace).getChildAt(0)
        assertTrue(carousel is RecommenderView)
        val type = RecommenderView::class.java.getDeclaredField("recommenderType").apply { isAccessible = true }.get(carousel)
        assertEquals(com.dranero.android.beerrecommender.enums.RecommenderType.ALSO_PURCHASED_PDP, type)
    }

    @Test
    fun aProductLinkOpensTheProductPageWithThePointsItsPurchaseEarns() {
        val main = mainScreen()
        openLink(main, "tapwiser://app/products?id=sku-1001")
        val page = shown<ProductDetailsFragment>(main)
        waitFor { page.childFragmentManager.fragments.any { (it.view as? android.widget.TextView)?.visibility == View.VISIBLE } }
        // The rewards part's points-to-be-earned (PdpFragmentProvider) shows what the backend gives the product.
        val points = page.childFragmentManager.fragments.single { it is PointsToBeEarnedFragment }.view as android.widget.TextView
        assertEquals("Earn 30 points", points.text.toString())
    }

    @Test
    fun aComboLinkOpensComboDetailsWhoseAddPutsTheComboInTheAppsTruck() {
        val main = mainScreen()
        openLink(main, "tapwiser://app/combos?id=combo-01")
        val page = shown<ComboDetailsFragment>(main).requireView()
        waitFor { page.findViewById<android.widget.TextView>(PdpR.id.pdpComboTitle).text.isNotEmpty() }
        press(page.findViewById<View>(PdpR.id.quantityPlus))
        press(page.findViewById<View>(PdpR.id.buttonUpdateTruck))
        val inTruck = { DataSession().where(Combo::class.java).equalTo("comboId", "combo-01").findAll().filter { it.qty > 0 } }
        waitFor { inTruck().isNotEmpty() }
        assertEquals(1, inTruck().single().qty)
        // Its items are the combo's two products.
        assertEquals(2, inTruck().single().items.size)
    }

    @Test
    fun aPromotionLinkOpensTheInteractiveComboWhoseAddAllPutsTheChosenItemsInTheAppsTruck() {
        val main = mainScreen()
        openLink(main, "tapwiser://app/promotion?id=ic-01")
        val page = shown<InteractiveComboDetailsFragment>(main).requireView()
        val items = page.findViewById<RecyclerView>(PdpR.id.pdpInteractiveItems)
        waitFor { (items.adapter?.itemCount ?: 0) > 0 }
        layOut(items)
        repeat(6) { press(items.getChildAt(0).findViewById<View>(PdpR.id.quantityPlus)); shadowOf(Looper.getMainLooper()).idle() }
        press(page.findViewById<Button>(PdpR.id.buttonUpdateTruck))
        waitFor { truckItem("sku-2001") != null }
        assertEquals(6f, truckItem("sku-2001")!!.itemCount)
        assertEquals("ic-01", truckItem("sku-2001")!!.dealID)
    }

    @Test
    fun aPromotionLinksAddAllPutsOnlyTheChosenItemsInTheTruckWhichPricesThem() {
        // The account whose truck is the app's own (MyTruckFragment).
        val main = mainScreen(account = 0)
        openLink(main, "tapwiser://app/promotion?id=ic-01")
        val page = shown<InteractiveComboDetailsFragment>(main).requireView()
        val items = page.findViewById<RecyclerView>(PdpR.id.pdpInteractiveItems)
        waitUntil("the combo's three items") { (items.adapter?.itemCount ?: 0) == 3 }
        layOut(items)
        // The plus of an item's row.
        val plus = { sku: String ->
            val row = (items.adapter as com.dranero.android.pdp.interactivecombodetails.v1.adapter.ItemsAdapter).items.indexOfFirst { it.sku == sku }
            items.getChildAt(row).findViewById<View>(PdpR.id.quantityPlus)
        }
        repeat(4) { press(plus("sku-3001")) }
        repeat(2) { press(plus("sku-3002")) }
        val addAll = page.findViewById<Button>(PdpR.id.buttonUpdateTruck)
        waitUntil("add all enabled") { addAll.isEnabled }
        press(addAll)

        val order = { truckOrder()!! }
        val lines = { order().pricing!!.orderItems.map { "${it.itemID} x${it.itemCount.toInt()}" }.sorted() }
        waitUntil("the chosen items in the truck's order") { lines().any { it.startsWith("sku-3002") } }
        assertEquals(listOf("sku-3001 x4", "sku-3002 x2"), lines())
        // The truck prices them.
        openTruck(main)
        val truck = shown<MyTruckFragment>(main)
        val warning = truck.layout.content.pricingWarning.warningContainer
        waitUntil("the truck priced or its failure shown") { priced() || warning.visibility == View.VISIBLE }
        assertEquals(View.GONE, warning.visibility)
        // At the combo's 10 % off that its page shows: 4 x 4.05 and 2 x 4.59.
        assertEquals(listOf(16.2f, 9.18f), truckLines().sortedBy { it.itemID }.map { it.cost })
    }
}

/** The product page with no "configs" in the served browse_configuration (taken out before the app's first fetch of the class). */
@RunWith(RobolectricTestRunner::class)
class PromotionHostWithoutBrowseConfigsTest : AppTestSetup() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun noBrowseConfigs() {
            server.remoteConfig("browse_configuration").getAsJsonObject("PROD").remove("configs")
        }
    }

    @Test
    fun aProductLinkOpensTheProductPage() {
        val main = mainScreen()
        openLink(main, "tapwiser://app/products?id=sku-1001")
        val page = shown<ProductDetailsFragment>(main).requireView()
        waitUntil("the page's title") { page.findViewById<android.widget.TextView>(PdpR.id.pdpTitle).text.isNotEmpty() }
    }
}
