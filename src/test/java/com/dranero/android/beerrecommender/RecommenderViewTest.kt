/*
 * Checks the quick-order carousel against the backend stub and the events its cards send. Each
 * test starts a backend, reloads Koin with only the recommender module and registers this class on
 * the default EventHandler. Teardown reverses those steps. The carousel helper fills
 * Configuration, builds an activity holding a RecommenderView, initialises it and waits until its
 * items arrive. Tests then press a card's plus or add button and read the AddButtonClicked events
 * that onAdd collects.
 */
package com.dranero.android.beerrecommender

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.di.getRecommenderKoinModule
import com.dranero.android.beerrecommender.events.BeerRecommenderEvents
import com.dranero.android.beerrecommender.ui.cell.RecommenderView
import com.dranero.android.beerrecommender.ui.cell.RecommenderView.Companion.init
import com.dranero.android.ratings.Backend
import com.dranero.android.sdk.commons.events.EventHandler
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press

/** The quick-order carousel shows the account's usual products from the backend; a card's plus and add report the item. */
@RunWith(RobolectricTestRunner::class)
class RecommenderViewTest {

    private lateinit var server: BackendServer
    /**
     * Filled only by onAdd, so its size counts the add presses that reached the bus in this test.
     */
    private val added = mutableListOf<BeerRecommenderEvents.AddButtonClicked>()

    @Subscribe
    fun onAdd(event: BeerRecommenderEvents.AddButtonClicked) {
        added.add(event)
    }

    @Before
    fun start() {
        server = BackendServer.start(0)
        stopKoin() // the application (TapApplication) has started the app's Koin
        startKoin { modules(getRecommenderKoinModule()) }
        // Registers after Koin is up so onAdd sees events from views built afterwards.
        EventHandler.default.register(this)
    }

    @After
    fun stop() {
        // Unregistered first so a late event cannot land in the next test's list.
        EventHandler.default.unregister(this)
        stopKoin()
        server.stop()
    }

    /** The account's quick-order carousel, shown once its items have come. */
    private fun carousel(): RecommenderView {
        // Must run before the view is created; the view reads the URL, account header and params
        // from this shared instance.
        Configuration.instance
            .setHttpInterceptor(Backend.auth)
            .setRecommendationUrl(server.url() + "/recommendations")
            .setHeaders(mapOf("accountId" to ACCOUNT))
            .setParams(mapOf("useCase" to "QUICK_ORDER", "useCaseType" to "ACCOUNT"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = RecommenderView(activity)
        activity.setContentView(view)

        // Started with an empty list; the items come from the backend afterwards, hence the wait
        // below.
        view.init(arrayListOf())
        // Returns only once the view holds at least one item; an empty list maps to null and keeps
        // waiting.
        Backend.await("carousel") { view.getRecommendationItems.takeIf { it.isNotEmpty() } }
        return view
    }

    @Test
    fun carouselShowsTheUsualOrderAndAddReportsTheChosenQuantity() {
        // Same use case as the carousel, with the account passed as a query value, first
        // recommendation's item list.
        val expected = Backend.getArray(server, "/recommendations?useCase=QUICK_ORDER&useCaseType=ACCOUNT&accountId=$ACCOUNT")
            .get(0).asJsonObject.getAsJsonArray("items")
        val view = carousel()
        val items = view.getRecommendationItems

        assertEquals(expected.get(0).asJsonObject.get("sku").asString, items[0].sku)
        val pager = view.findViewById<ViewPager>(R.id.recommenderViewPager)
        // One pager page per item.
        assertEquals(items.size, pager.adapter!!.count)
        // Child 0 is taken as the first card, the one holding items[0].
        val card = pager.getChildAt(0)
        val quantity = card.findViewById<EditText>(R.id.beerRecommenderQty)
        val before = quantity.text.toString().toInt()
        press(card.findViewById<Button>(R.id.beerRecommenderPlus))
        // One plus press raises the field by exactly one, for example 1 becomes 2.
        assertEquals(before + 1, quantity.text.toString().toInt())
        assertTrue(card.findViewById<TextView>(R.id.beerRecommenderPrice).text.isNotEmpty())

        press(card.findViewById<Button>(R.id.beerRecommenderAdd))
        // single() fails unless exactly one add event arrived.
        assertEquals(items[0].sku, added.single().recommendationItem.sku)
        // The event carries the quantity shown on the card, not the item's original one.
        assertEquals(before + 1, added.single().recommendationItem.currentQuantity)
    }

    @Test
    fun aQuantityOfTenTypedOnACardIsAddedAsTen() {
        val card = carousel().findViewById<ViewPager>(R.id.recommenderViewPager).getChildAt(0)
        val quantity = card.findViewById<EditText>(R.id.beerRecommenderQty)
        quantity.setText("10")
        assertEquals("10", quantity.text.toString())

        press(card.findViewById<Button>(R.id.beerRecommenderAdd))
        // The typed text, not a plus count, sets the quantity sent with the add event.
        assertEquals(10, added.single().recommendationItem.currentQuantity)
    }

    private companion object {
        /** The seeded account with a delivered order, so it has a usual order. */
        const val ACCOUNT = "0010000102"
    }
}
