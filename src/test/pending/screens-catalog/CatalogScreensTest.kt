package com.dranero.android.tapwiser.browse

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.tapwiser.app.CoreTestBackend
import com.dranero.android.tapwiser.app.CoreTestBackend.waitFor
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.AlphabeticalItemsFragment
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.discounts.DiscountsFragment
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import com.dranero.android.tapwiser.search.SearchParentFragment
import com.dranero.android.tapwiser.tapresources.ResourceFragment
import com.dranero.android.tapwiser.tapresources.TrendsFragment
import com.dranero.android.tapwiser.watchList.WatchListFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.navigation.FragmentDialog

/**
 * The home screen and the catalog behind it, on the backend replacement's catalog (three
 * categories of types default, alphabetical and packaging; eight items; deals as promotions:
 * two on sku-1001, one on sku-2001).
 */
@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            CoreTestBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = CoreTestBackend.stop()
    }

    @After
    fun tearDown() {
        IdentityAccessManagement.invalidate()
        stopKoin()
    }

    /** The main screen, once the start chain (see StartChainTest) has signed in and chosen an account. */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()

    private inline fun <reified T : Fragment> shown(main: MainActivity): T {
        waitFor { main.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is T } as T
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun theHomeShowsTheBackendsPromotionsAndCategoryTilesAndATileOpensItsProducts() {
        val main = main()
        val home = shown<BrowseFragment>(main)
        val tiles = home.layout.container
        waitFor { tiles.adapter!!.itemCount == 4 }
        // One promotion row (the seeded deals), then the three categories.
        layOut(tiles)
        assertEquals(BrowseAdapter.CellType.PROMOTION.type, tiles.adapter!!.getItemViewType(0))
        tiles.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tile).performClick()
        // "Gaseosas" is an alphabetical category: its products from A to Z.
        val products = shown<AlphabeticalItemsFragment>(main)
        val shownNames = (products.requireView().findViewById<RecyclerView>(R.id.product_list).adapter as ProductOrdering).items.map { it.validName }
        assertTrue(shownNames.isNotEmpty())
        assertEquals(shownNames.sorted(), shownNames)
    }

    @Test
    fun aCategoryListsItsItemsAndTheQuantitySetInARowGoesToTheTruck() {
        val main = main()
        val beers = DefaultItemsFragment.newInstance("cat-beer")
        FragmentDialog(beers).withActivity(main).show()
        waitFor { beers.view != null }
        val list = beers.requireView().findViewById<RecyclerView>(R.id.product_list)
        layOut(list)
        assertTrue(list.adapter!!.itemCount > 0)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<com.dranero.android.sdk.customviews.QuantityEditor>(R.id.productQuantityEditor).setQuantity(3)
        row.findViewById<View>(R.id.productQuantityUpdate).performClick()
        val first = (list.adapter as ProductOrdering).getItem(0)
        waitFor { DataSession().where(OrderItem::class.java).equalTo("itemID", first.itemID).findFirst()?.itemCount == 3f }
        assertEquals(3f, DataSession().where(OrderItem::class.java).equalTo("itemID", first.itemID).findFirst()!!.itemCount)
    }

    @Test
    fun theSearchFindsProductsByNameAndBrandsByTheirName() {
        val main = main()
        val search = SearchParentFragment()
        FragmentDialog(search).withActivity(main).show()
        waitFor { search.view != null }
        search.requireView().findViewById<EditText>(R.id.search_field).setText("andina")
        val results = search.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.search_results)
        val found = (results.adapter as ProductOrdering).items
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { it.validName.contains("Andina", ignoreCase = true) || it.validBrandName.contains("Andina", ignoreCase = true) })
    }

    @Test
    fun theDiscountsScreenListsTheItemsThatHaveADeal() {
        val main = main()
        val category = Category().apply { categoryID = "discounts"; type = "discounts" }
        val discounts = DiscountsFragment.newInstance(category) as DiscountsFragment
        FragmentDialog(discounts).withActivity(main).show()
        waitFor { discounts.view != null && discounts.provideItems().isNotEmpty() }
        assertEquals(setOf("sku-1001", "sku-2001"), discounts.provideItems().map { it.itemID }.toSet())
    }

    @Test
    fun theWatchListShowsOnlyTheWatchedItems() {
        val main = main()
        val session = DataSession()
        waitFor { session.findAll(Item::class.java).isNotEmpty() }
        session.executeTransaction { session.where(Item::class.java).equalTo("itemID", "sku-1002").findFirst()!!.setInWatchlist(true) }
        val watchList = WatchListFragment()
        FragmentDialog(watchList).withActivity(main).show()
        waitFor { watchList.view != null }
        val shown = (watchList.requireView().findViewById<RecyclerView>(R.id.product_list).adapter as ProductOrdering).items
        assertEquals(listOf("sku-1002"), shown.map { it.itemID })
    }

    @Test
    fun theResourcesListOrderAnalysisAndTrendsAndTheTrendsEntryOpensTrends() {
        val main = main()
        val resources = ResourceFragment()
        FragmentDialog(resources).withActivity(main).show()
        waitFor { resources.view != null }
        val list = resources.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shown<TrendsFragment>(main)
    }
}
