package com.dranero.android.tapwiser.browse

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.navigation.FragmentDialog

/**
 * The home screen and the catalog behind it, on the backend replacement's catalog (three
 * categories of types default, alphabetical and packaging; eight items; deals as promotions:
 * two on sku-1001, one on sku-2001).
 */
@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest : AppTestSetup() {

    /** [fragment] shown over the main screen, as the app opens its screens, once its view is there. */
    private fun <T : Fragment> screen(main: MainActivity, fragment: T): T {
        FragmentDialog(fragment).withActivity(main).show()
        waitFor { fragment.view != null }
        return fragment
    }

    @Test
    fun theHomeShowsTheBackendsPromotionsAndCategoryTilesAndATileOpensItsProducts() {
        val main = mainScreen()
        val home = shown<BrowseFragment>(main)
        val tiles = home.layout.container
        waitFor { tiles.adapter!!.itemCount == 5 }
        // One promotion row (the seeded deals), the recommender's row, then the three categories.
        layOut(tiles)
        assertEquals(BrowseAdapter.CellType.PROMOTION.type, tiles.adapter!!.getItemViewType(0))
        assertEquals(BrowseAdapter.CellType.RECOMMENDATION.type, tiles.adapter!!.getItemViewType(1))
        tiles.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.tile).performClick()
        // "Gaseosas" is an alphabetical category: its products from A to Z.
        val products = shown<AlphabeticalItemsFragment>(main)
        val shownNames = (products.requireView().findViewById<RecyclerView>(R.id.product_list).adapter as ProductOrdering).items.map { it.validName }
        assertTrue(shownNames.isNotEmpty())
        assertEquals(shownNames.sorted(), shownNames)
    }


    @Test
    fun theSearchFindsProductsByNameAndBrandsByTheirName() {
        val main = mainScreen()
        val search = screen(main, SearchParentFragment())
        search.requireView().findViewById<EditText>(R.id.search_field).setText("andina")
        val results = search.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.search_results)
        val found = (results.adapter as ProductOrdering).items
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { it.validName.contains("Andina", ignoreCase = true) || it.validBrandName.contains("Andina", ignoreCase = true) })
    }

    @Test
    fun theDiscountsScreenListsTheItemsThatHaveADeal() {
        val main = mainScreen()
        // Nothing in the app writes this account setting yet; the discounts screen fetches only with it on.
        AccountPrefsHelper.discountsShown = true
        val category = Category().apply { categoryID = "discounts"; type = "discounts" }
        val discounts = DiscountsFragment.newInstance(category) as DiscountsFragment
        FragmentDialog(discounts).withActivity(main).show()
        waitFor { discounts.view != null && discounts.provideItems().isNotEmpty() }
        assertEquals(setOf("sku-1001", "sku-2001"), discounts.provideItems().map { it.itemID }.toSet())
    }

    @Test
    fun theWatchListShowsOnlyTheWatchedItems() {
        val main = mainScreen()
        val session = DataSession()
        waitFor { session.findAll(Item::class.java).isNotEmpty() }
        session.executeTransaction { session.where(Item::class.java).equalTo("itemID", "sku-1002").findFirst()!!.setInWatchlist(true) }
        val watchList = screen(main, WatchListFragment())
        val shown = (watchList.requireView().findViewById<RecyclerView>(R.id.product_list).adapter as ProductOrdering).items
        assertEquals(listOf("sku-1002"), shown.map { it.itemID })
    }

    @Test
    fun theResourcesListOrderAnalysisAndTrendsAndTheTrendsEntryOpensTrends() {
        val main = mainScreen()
        val resources = screen(main, ResourceFragment())
        val list = resources.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shown<TrendsFragment>(main)
    }
}
