/*
 * Drives the running app under Robolectric to check the home rows, search, product page,
 * discounts, drawer, watch list, trends and packaging filter against the seeded catalog. Each test
 * gets the main screen from mainScreen, reaches a screen by pressing views or through the private
 * helpers, and then reads the backing adapter's items or the shown views. A list is laid out
 * before findViewHolderForAdapterPosition is called, because a RecyclerView binds holders only
 * during layout and returns null for positions it has not bound. Work the app finishes later, such
 * as loading rows or fetching trends, is awaited with waitUntil on a condition.
 */
package com.dranero.android.tapwiser.browse

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.pdp.productdetails.ProductDetailsFragment
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.browse.categories.AlphabeticalItemsFragment
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.discounts.DiscountsFragment
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.productOrdering.BrandProductAddFragment
import com.dranero.android.tapwiser.productOrdering.ProductOrdering
import com.dranero.android.tapwiser.search.SearchBrandsFragment
import com.dranero.android.tapwiser.search.SearchParentFragment
import com.dranero.android.tapwiser.search.SearchProductsFragment
import com.google.android.material.tabs.TabLayout
import com.dranero.android.tapwiser.tapresources.ResourceFragment
import com.dranero.android.tapwiser.tapresources.TrendsFragment
import com.dranero.android.tapwiser.watchList.WatchListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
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
        // The fragment's view exists only once the dialog has created it, so the wait is needed
        // before any caller reads views from the returned instance.
        waitUntil("the screen is shown") { fragment.view != null }
        return fragment
    }

    /** The search screen, opened with the main screen's toolbar search action. */
    private fun searchScreen(main: MainActivity): SearchParentFragment {
        val bar = shown<com.dranero.android.tapwiser.app.MainFragment>(main).toolbar!!
        layOut(bar)
        // The toolbar is laid out first so its action views are present; single fails the test if
        // no action view, or more than one, has the id 777.
        press(views(bar).filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == 777 })
        return shown<SearchParentFragment>(main)
    }

    /** Presses the drawer's row for [item], which must be there. */
    private fun openFromTheDrawer(main: MainActivity, item: NavigationMenuItem) {
        val rows = drawerRows(main)
        // indexOfMenuItem gives a negative position for an item the adapter does not hold, which
        // the assert below turns into a readable failure instead of a null holder.
        val position = (rows.adapter as DrawerMenuAdapter).indexOfMenuItem(item)
        assertTrue("$item is in the drawer", position >= 0)
        press(rows.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun theHomeShowsTheBackendsPromotionsAndCategoryTilesAndATileOpensItsProducts() {
        val main = mainScreen()
        val home = shown<BrowseFragment>(main)
        val tiles = home.layout.container
        // Rows arrive later, so the count is awaited. The positions used below follow the order
        // promotion, recommendation, then the categories at 2, 3 and 4, so position 3 is the
        // second category.
        waitUntil("five home rows") { tiles.adapter!!.itemCount == 5 }
        // One promotion row (the seeded deals), the recommender's row, then the three categories.
        layOut(tiles)
        assertEquals(BrowseAdapter.CellType.PROMOTION.type, tiles.adapter!!.getItemViewType(0))
        assertEquals(BrowseAdapter.CellType.RECOMMENDATION.type, tiles.adapter!!.getItemViewType(1))
        press(tiles.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.tile))
        // "Gaseosas" is an alphabetical category: its products from A to Z.
        val products = shown<AlphabeticalItemsFragment>(main)
        val shownNames = (products.requireView().findViewById<RecyclerView>(R.id.product_list).adapter as ProductOrdering).items.map { it.validName }
        // Without this check an empty list would pass the order check, since an empty list equals
        // its sorted copy.
        assertTrue(shownNames.isNotEmpty())
        // This passes only if the names are already ascending; String sorting is by character
        // code, so case differences affect the order.
        assertEquals(shownNames.sorted(), shownNames)
    }


    @Test
    fun theSearchFindsProductsByNameAndBrandsByTheirName() {
        val main = mainScreen()
        val search = searchScreen(main)
        val field = search.requireView().findViewById<EditText>(R.id.search_field)
        field.setText("andina")
        // The results are read right after setText with no wait, so the text change must filter
        // the list before setText returns.
        val results = search.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.search_results)
        val found = (results.adapter as ProductOrdering).items
        assertTrue(found.isNotEmpty())
        // An item matches on either its name or its brand name, both case-insensitive, so "andina"
        // keeps items whose brand alone matches.
        assertTrue(found.all { it.validName.contains("Andina", ignoreCase = true) || it.validBrandName.contains("Andina", ignoreCase = true) })

        // The brands tab finds a brand of the catalog that has no promotion, and opens its products.
        press(search.requireView().findViewById<TabLayout>(R.id.search_tabs).getTabAt(1)!!.view)
        field.setText("cost")
        // The same search field feeds the brands tab; the brands fragment is picked by type
        // because the child manager may hold more than one fragment here.
        val brands = search.childFragmentManager.fragments.first { it is SearchBrandsFragment }.requireView().findViewById<RecyclerView>(R.id.search_results)
        layOut(brands)
        assertEquals(1, brands.adapter!!.itemCount)
        // The cast fails the test unless the brand row's item view is itself the TextView.
        val brand = brands.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Costa Dorada", brand.text.toString())
        press(brand)
        val products = shown<BrandProductAddFragment>(main).requireView().findViewById<RecyclerView>(R.id.product_list)
        assertEquals(listOf("sku-1004"), (products.adapter as ProductOrdering).items.map { it.itemID })

        // Back on the search, the brands shown are the tab marked, and the products tab shows the products again.
        main.onBackPressedDispatcher.onBackPressed()
        val tabs = shown<SearchParentFragment>(main).requireView().findViewById<TabLayout>(R.id.search_tabs)
        assertEquals(1, tabs.selectedTabPosition)
        press(tabs.getTabAt(0)!!.view)
        // single also fails if the brands fragment is still attached, so switching back replaces
        // the child rather than adding one.
        assertTrue(search.childFragmentManager.fragments.single() is SearchProductsFragment)
    }

    @Test
    fun aProductFoundBySearchOpensItsProductPage() {
        val main = mainScreen()
        val search = searchScreen(main)
        search.requireView().findViewById<EditText>(R.id.search_field).setText("agua con")
        val results = search.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.search_results)
        layOut(results)
        assertEquals(listOf("sku-3002"), (results.adapter as ProductOrdering).items.map { it.itemID })
        press(results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.clickableFrame))
        val page = shown<ProductDetailsFragment>(main)
        // The product page receives the pressed item's id under the "sku" argument.
        assertEquals("sku-3002", page.requireArguments().getString("sku"))
    }

    @Test
    fun theDrawersDiscountsListTheItemsThatHaveADeal() {
        val main = mainScreen()
        openFromTheDrawer(main, NavigationMenuItem.DISCOUNTS)
        val discounts = shown<DiscountsFragment>(main)
        // The items load later, so they are polled. The seeded deals are two on sku-1001 and one
        // on sku-2001; comparing as a set collapses them to two ids, whatever their order.
        waitUntil("the discounted items are listed") { discounts.provideItems().isNotEmpty() }
        assertEquals(setOf("sku-1001", "sku-2001"), discounts.provideItems().map { it.itemID }.toSet())
    }

    @Test
    fun eachDrawerRowShowsItsTitleAndIcon() {
        val rows = drawerRows(mainScreen())
        for (position in 0 until rows.adapter!!.itemCount) {
            // The !! requires a bound holder for every position, so the whole drawer must be laid
            // out on screen.
            val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
            assertTrue("row $position has a title", row.findViewById<TextView>(R.id.menu_title).text.isNotEmpty())
            assertNotNull("row $position has an icon", row.findViewById<android.widget.ImageView>(R.id.menu_icon).drawable)
        }
    }

    @Test
    fun theWatchListShowsOnlyTheWatchedItems() {
        val main = mainScreen()
        // A session of its own is used to write the flag, after the app has stored the catalog, so
        // the wait comes first.
        val session = DataSession()
        waitUntil("the catalog is stored") { session.findAll(Item::class.java).isNotEmpty() }
        // The flag is set before the screen is opened so the watch list reads it when it builds
        // its list; findFirst()!! fails if sku-1002 was not stored.
        session.executeTransaction { session.where(Item::class.java).equalTo("itemID", "sku-1002").findFirst()!!.setInWatchlist(true) }
        // The watch list is opened through the screen helper rather than by navigation.
        val watchList = screen(main, WatchListFragment())
        val shown = (watchList.requireView().findViewById<RecyclerView>(R.id.product_list).adapter as ProductOrdering).items
        assertEquals(listOf("sku-1002"), shown.map { it.itemID })
    }

    @Test
    fun theDrawersResourcesListOrderAnalysisAndTrendsAndTheTrendsEntryOpensTrends() {
        // Costa Dorada ordered, besides the Andina that 0010000102 had delivered.
        val main = mainScreen(account = 0)
        fillTruck(main, 4, "sku-1004")
        press(placeOrder(main).layout.exitButton)
        // The resources are opened only after the catalog reload, so they include the order just
        // placed.
        catalogReloaded(main)
        openFromTheDrawer(main, NavigationMenuItem.RESOURCES)
        val list = shown<ResourceFragment>(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        layOut(list)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 of the two entries is the one that opens the trends screen.
        press(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val trends = shown<TrendsFragment>(main)
        // Its fetch ends here: a progress dismissed in the next test's app stopped it on Robolectric's
        // synchronization-barrier error (the barrier of the dialog's window was gone with this test's looper).
        waitUntil("the trends fetched") { ShadowDialog.getShownDialogs().none { it.isShowing && views(it.window!!.decorView).any { v -> v is ProgressBar } } }
        // The brands ordered, the most ordered first.
        val listed = { layOut(trends.requireView()); views(trends.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.endsWith("units ordered") } }
        // Each line is a brand name, a line break and its count; 6 before 4 shows the most ordered
        // brand first.
        assertEquals(listOf("Andina \n6 units ordered", "Costa Dorada \n4 units ordered"), listed())
        // in a colour that reads on white (WCAG's 4.5:1)
        assertTrue("a brand name unreadable on white", views(trends.requireView()).filterIsInstance<TextView>().filter { it.text.endsWith("units ordered") }.all { ColorUtils.calculateContrast(it.currentTextColor, Color.WHITE) >= 4.5 })
        // A pull to refresh (a drag down the list) fetches them again: each is still listed once.
        val pull = trends.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        assertTrue(pull.isShown && pull.isEnabled)
        // Dismissed dialogs stay in getShownDialogs, so this counts every progress dialog shown so
        // far, not only those still showing.
        val progresses = { ShadowDialog.getShownDialogs().filter { views(it.window!!.decorView).any { v -> v is ProgressBar } } }
        // The count before the pull is the baseline: a larger count later proves a new fetch
        // started.
        val before = progresses().size
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEachIndexed { i, (action, y) -> pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 16L * i, action, 540f, y, 0)) }
        assertTrue("the pull refreshes", pull.isRefreshing)
        // The spinner's move ends in a frame that Robolectric does not draw (robolectric#5375): its end, as that frame's.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(views(pull).first { it.javaClass.simpleName == "CircleImageView" })
        // A new progress dialog that is no longer showing means the second fetch started and
        // ended.
        waitUntil("the trends fetched again") { progresses().let { it.size > before && it.none { d -> d.isShowing } } }
        // The same two lines again show the refresh replaced the list rather than appending to it.
        assertEquals(listOf("Andina \n6 units ordered", "Costa Dorada \n4 units ordered"), listed())
    }

    @Test
    fun theCategoryListOffersThePackagingFilterAndAPackagingListsOnlyItsProducts() {
        val main = mainScreen()
        // The home's beers tile.
        val tiles = shown<BrowseFragment>(main).layout.container
        waitUntil("five home rows") { tiles.adapter!!.itemCount == 5 }
        layOut(tiles)
        // Position 2 is the first category row after the promotion and recommendation rows.
        press(tiles.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tile))
        val beers = shown<DefaultItemsFragment>(main)
        val bar = beers.requireView().findViewById<Toolbar>(R.id.bar)
        layOut(bar)
        // The toolbar's filter action offers the sorts and the beers' two packagings.
        press(views(bar).filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == 555 })
        // The filter action's choices are read from the most recent alert dialog Robolectric
        // recorded.
        val choices = ShadowAlertDialog.getLatestAlertDialog().listView
        val labels = (0 until choices.adapter.count).map { choices.adapter.getItem(it).toString() }
        // Only the packaging labels are compared, in adapter order, so the sort choices do not
        // affect the check.
        assertEquals(listOf("Packaging: Botella", "Packaging: Lata"), labels.filter { it.startsWith("Packaging") })
        // Lata chosen: only the canned beers are listed.
        val lata = labels.indexOf("Packaging: Lata")
        assertTrue("the choices shown", choices.isShown)
        // performItemClick needs a row view, so one is built from the adapter for the same
        // position, and its id comes from that adapter too.
        choices.performItemClick(choices.adapter.getView(lata, null, choices), lata, choices.adapter.getItemId(lata))
        val products = beers.requireView().findViewById<RecyclerView>(R.id.product_list)
        // The ids are sorted so the check does not depend on the order the filtered list uses.
        assertEquals(listOf("sku-1003", "sku-1004"), (products.adapter as ProductOrdering).items.map { it.itemID }.sorted())
    }
}
