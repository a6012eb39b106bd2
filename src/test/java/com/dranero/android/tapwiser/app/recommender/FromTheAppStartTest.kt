/*
 * Drives the running app under Robolectric from the signed-in main screen through the ratings,
 * recommender and order-tracking flows, and checks each result both on screen and in the backend
 * replacement's stored data. Two helpers post and read JSON straight from the backend as the
 * second account, with the ratings library's token, so a test can seed an open order before the
 * app starts or confirm what a screen sent. The My Account helpers chain: the side menu opens My
 * Account, whose tab strip opens the order history, which is awaited until its list holds more
 * than one row.
 */
package com.dranero.android.tapwiser.app.recommender

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.ids.ViewIds
import com.dranero.android.crs.util.extensions.sendLocalBroadcast
import com.dranero.android.ratings.ui.orders.rating.RatingActivity
import com.dranero.android.ratings.ui.orders.sent.SentActivity
import com.dranero.android.ratings.ui.service.rating.RatingServiceActivity
import com.dranero.android.ratings.ui.service.sent.SentServiceActivity
import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter
import com.dranero.android.tapwiser.drawer.MenuFragment
import com.dranero.android.tapwiser.drawer.NavigationMenuItem
import com.dranero.android.tapwiser.myAccount.MyAccountFragment
import com.dranero.android.tapwiser.ordertracking.OrderTrackingCancellationFinishFragment
import com.dranero.android.tapwiser.ordertracking.OrderTrackingCancellationReasonFragment
import com.dranero.android.tapwiser.ordertracking.OrderTrackingDetailsFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the running app: the delivery rating the main screen asks for, the quick-order
 * carousel on the home screen, and My Account's order history (an order kept as favourite and put
 * back in the truck, an open one cancelled), and a support ticket rated from My Account.
 */
@RunWith(RobolectricTestRunner::class)
class FromTheAppStartTest : AppTestSetup() {

    /**
     * Fails the test unless the backend answers 200; the response is closed by use and nothing is
     * returned.
     */
    private fun send(path: String, json: String) = Request.Builder().url(server.url() + path).header("custID", "0010000102")
        .header("Authorization", "Bearer " + com.dranero.android.ratings.Backend.token)
        .post(json.toRequestBody("application/json".toMediaType())).build()
        .let { request -> OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) } }

    /**
     * Parses the backend's answer as a JSON tree; a response without a body throws through the !!.
     */
    private fun get(path: String) = Request.Builder().url(server.url() + path).header("custID", "0010000102")
        .header("Authorization", "Bearer " + com.dranero.android.ratings.Backend.token).build()
        .let { request -> OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) } }

    /** The start of [T] that a library made through the application context. */
    private inline fun <reified T : Activity> startedFromTheApp(): Intent {
        // nextStartedActivity removes each start it returns, so the list keeps every start drained
        // across polls and the lookup after the wait can still find the match; starts made before
        // it by other code are consumed and dropped.
        val started = mutableListOf<Intent>()
        waitFor {
            // Each poll drains at most one start, so several starts queued ahead of T are read
            // over successive polls.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { started += it }
            started.any { it.component?.className == T::class.java.name }
        }
        return started.first { it.component?.className == T::class.java.name }
    }

    /** My Account, opened from the side menu. */
    private fun myAccount(main: MainActivity): MyAccountFragment {
        openDrawer(main)
        val menu = shown<MenuFragment>(main)
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.drawer_recyclerview)
        layOut(rows)
        // The row is found through the adapter's index of the MY_ACCOUNT item rather than a fixed
        // position, and the layOut before it gives the list view holders to look up.
        press(rows.findViewHolderForAdapterPosition((rows.adapter as DrawerMenuAdapter).indexOfMenuItem(NavigationMenuItem.MY_ACCOUNT))!!.itemView)
        return shown(main)
    }

    /** My Account's order-history tab, its list laid out once the orders are in. */
    private fun orderHistory(main: MainActivity): RecyclerView {
        val account = myAccount(main)
        val pages = account.layout.viewPager.adapter!!
        // The tab is matched by its localized title; indexOfFirst yields -1 when no page has it,
        // which the assertion below reports.
        val tab = (0 until pages.count).indexOfFirst { pages.getPageTitle(it) == main.getString(R.string.tab_orderHistory_ot) }
        assertTrue("the order-history tab is there", tab >= 0)
        // The tab strip's first child holds one view per tab in page order, so the child at index
        // tab is the matching tab.
        press(((account.layout.slidingTabs.getChildAt(0) as ViewGroup).getChildAt(tab)))
        val orders = account.requireView().findViewById<RecyclerView>(R.id.orderHistoryList)
        // More than one item is awaited because position 0 is the calendar row and the orders
        // follow it.
        waitFor { (orders.adapter?.itemCount ?: 0) > 1 }
        layOut(orders)
        return orders
    }

    /**
     * Null while the truck has no line for the sku, which lets the waits below tell that the item
     * has not arrived yet.
     */
    private fun truckCount(sku: String) = truckLines().firstOrNull { it.itemID == sku }?.itemCount

    @Test
    fun theMainScreenAsksToRateTheDeliveredOrderAndTheRatingReachesTheBackend() {
        val main = mainScreen()
        // MainActivity's start runs the rating command, and the ratings library opens its screen.
        val rating = open<RatingActivity>(startedFromTheApp<RatingActivity>())
        rating.findViewById<RatingBar>(com.dranero.android.ratings.R.id.ratingStars).rating = 5f
        press(rating.findViewById<Button>(com.dranero.android.ratings.R.id.ratingSubmit))
        next<SentActivity>(rating)
        val stored = get("/ratings").asJsonArray
        // single fails if the backend holds no rating or more than one, so exactly the submitted
        // five-star rating must have been stored.
        assertEquals(5, stored.single().asJsonObject["score"].asInt)
        main.finish()
    }

    @Test
    fun theHomeScreenCarouselPutsTheAddedItemInTheTruck() {
        val main = mainScreen()
        val carousel = homeCarousel(main)
        val item = carousel.getRecommendationItems[0]
        // The whole window is laid out so the ViewPager has built and measured its first card
        // before getChildAt(0) reads it.
        layOut(main.window.decorView)
        val card = carousel.findViewById<ViewPager>(com.dranero.android.beerrecommender.R.id.recommenderViewPager).getChildAt(0)
        press(card.findViewById<Button>(com.dranero.android.beerrecommender.R.id.beerRecommenderAdd))
        waitFor { truckCount(item.sku) != null }
        // The truck line must hold the quantity the card showed, compared as a Float to match the
        // line's count.
        assertEquals(item.currentQuantity.toFloat(), truckCount(item.sku))
    }

    @Test
    fun myAccountsOrderHistoryShowsAnOrderThatIsKeptAsFavouriteAndPutBackInTheTruck() {
        val main = mainScreen()
        // The calendar row first, then the delivered order.
        press(orderHistory(main).findViewHolderForAdapterPosition(1)!!.itemView)
        val details = shown<OrderTrackingDetailsFragment>(main)
        // The reorder button turning enabled is the sign that the order's details have loaded
        // before the order number is read.
        waitFor { details.view?.findViewById<View>(R.id.orderHistoryReorder)?.isEnabled == true }
        assertEquals("Order #1000", details.requireView().findViewById<TextView>(R.id.orderHistoryOrderNumber).text.toString())
        // Kept as a favourite through My Account's order service.
        press(details.requireView().findViewById<View>(R.id.orderHistoryFavorite))
        waitFor { get("/orders/1000").asJsonObject["isFavorite"].asBoolean }
        assertEquals("Order #1000", get("/orders/1000").asJsonObject["name"].asString)
        // The order's lines go back in the truck before the truck screen opens.
        press(details.requireView().findViewById<View>(R.id.orderHistoryReorder))
        // Read right after the press: order 1000's two units of sku-1001 are already in the truck.
        assertEquals(2f, truckCount("sku-1001"))
        // The details view goes away once the truck screen replaces the fragment.
        waitFor { details.view == null }
        assertNull("the truck screen took the details' place", details.view)
    }

    @Test
    fun anOrderTheAccountPlacedIsCancelledFromTheOrderHistory() {
        // Seeding the truck and placing an order through the backend before the app starts makes
        // the newest order in the history (1001) an open one.
        send("/truck/items", "{\"itemID\":\"sku-1001\",\"quantity\":2}")
        send("/orders", "{\"deliveryWindowID\":\"dw-0102-2\"}")
        val main = mainScreen()
        // The newest order, still open, offers its cancellation on its row.
        press(orderHistory(main).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.order_cancellation_link))
        val reason = shown<OrderTrackingCancellationReasonFragment>(main)
        var reasons: RadioGroup? = null
        // The reasons load asynchronously; the lambda keeps the group found so far and waits for
        // at least two options, since the second one is pressed.
        waitFor { reasons = reason.view?.findViewById(R.id.orderCancellationReasons); (reasons?.childCount ?: 0) > 1 }
        press((reasons!!.getChildAt(1) as RadioButton))
        press(reason.requireView().findViewById<View>(R.id.orderCancellationConfirm))
        shown<OrderTrackingCancellationFinishFragment>(main)
        // After the finish screen shows, the backend's copy of order 1001 must read CANCELLED.
        assertEquals("CANCELLED", get("/orders/1001").asJsonObject["orderState"].asString)
    }

    @Test
    fun aSupportTicketThatAsksForARatingFromMyAccountIsRated() {
        // LocalBroadcastManager keeps the first application of the process and hands it to its
        // receivers; each test has its own, so the manager is made again for this one's.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val main = mainScreen()
        // My Account is opened first so that it is there to take the ticket's broadcast sent next.
        myAccount(main)
        // A ticket's details ask My Account for the rating, as the support module does.
        main.sendLocalBroadcast("RATING_SERVICE_TICKET_SELECTED",
            bundleOf("useCaseType" to "TICKET", "useCaseId" to "T-4711", "entry_method" to "ticket_details"))
        val rating = open<RatingServiceActivity>(startedFromTheApp<RatingServiceActivity>())
        // The rating component appears only after the screen has loaded the ticket, so the stars
        // are set once it is shown.
        waitFor { rating.findViewById<View>(com.dranero.android.ratings.R.id.ratingServiceRMSRatingComponent).isShown }
        rating.findViewById<RatingBar>(com.dranero.android.ratings.R.id.rmsRatingComponentBar).rating = 5f
        // Submit becomes enabled only after a rating is set, so the press waits for it.
        waitFor { rating.findViewById<View>(com.dranero.android.ratings.R.id.ratingServiceBtSubmit).isEnabled }
        press(rating.findViewById<View>(com.dranero.android.ratings.R.id.ratingServiceBtSubmit))
        next<SentServiceActivity>(rating)
        // The query filters by the ticket's id, and single fails unless exactly one rating was
        // stored for it.
        val stored = get("/ratings?useCaseId=T-4711").asJsonArray.single().asJsonObject
        assertEquals("TICKET", stored["useCaseType"].asString)
        assertEquals(5, stored["score"].asInt)
    }
}
