/*
 * Drives the order-history module end to end against a BackendServer started for each test. Orders
 * are first placed over HTTP with post(). configure() then sets the module's endpoints, locale,
 * date formats and listeners. rows() hosts the list fragment in a new activity and waits for the
 * orders. The listeners open the details, cancellation-reason and cancellation-finish fragments in
 * that activity and record each callback in lists the tests assert on. start() loads remote config
 * before anything is configured. Each rows() call replaces `activity`, and open() and text() act
 * on the latest one.
 */
package com.dranero.android.orderhistory

import com.dranero.android.tapwiser.app.AppTestSetup.Companion.labelOf
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.layOut
import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.client.main.shared.flags.FeatureFlagChecker
import app.lib.core.orderhistory.config.cancellation.CancellationListener
import app.lib.core.orderhistory.config.date.OrderDateFormats
import app.lib.core.orderhistory.setup.OrderHistoryModule
import app.res.drawable.config.FeatureFlags
import app.ui.ids.ViewIds
import bees.platform.core.sdk.flags.FeatureFlagConfig
import com.dranero.android.orderhistory.commons.reorder.Product
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.beesEcuador.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.Locale

/** My Account's order-history tab: the account's orders, newest first, an order's details, and cancelling an open one. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    private lateinit var server: BackendServer
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Sent as custID with every post and given to the module, so the placed orders and the listed
     * orders belong to the same account.
     */
    private val account = "0010000102"
    /**
     * Orders handed to onCancelOrderClicked, in the order the callbacks arrive.
     */
    private val cancelClicked = mutableListOf<Order>()

    @Before
    fun start() {
        server = BackendServer.start(0)
        // The app's feature flags come from remote config, which the backend serves.
        System.setProperty("backend.url", server.url())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // fetch(0) asks for values regardless of the cache age; Backend.await polls until the task
        // completes, and activate applies the values before FeatureFlagChecker is configured with
        // them.
        val fetch = remoteConfig.fetch(0)
        Backend.await("remote config") { fetch.takeIf { it.isComplete } }
        remoteConfig.activate()
        FeatureFlagChecker.configure(FeatureFlagConfig(app, false, false, remoteConfig, "PROD"))
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun placeOrder(quantity: Int = 5) {
        // Puts `quantity` units of sku-1001 in the truck and then submits an order for delivery
        // window dw-0102-2. In the first test, two calls create #1001 and #1002 beside the
        // delivered #1000.
        post("/truck/items", "{\"itemID\":\"sku-1001\",\"quantity\":$quantity}")
        post("/orders", "{\"deliveryWindowID\":\"dw-0102-2\"}")
    }

    private fun post(path: String, json: String) {
        val request = Request.Builder().url(server.url() + path).header("Authorization", "Bearer ${Backend.token}")
            .header("custID", account).post(json.toRequestBody("application/json".toMediaType())).build()
        // Every post must get HTTP 200; `use` closes the response.
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    private lateinit var activity: FragmentActivity
    private val confirmed = mutableListOf<CancellationOderForSegment>()
    private val reordered = mutableListOf<Product>()
    private val wentToOrders = mutableListOf<Order>()

    /** Opens one of the module's screens with the "order" argument, as the app's order-tracking hosts do. */
    private fun open(fragment: Fragment, order: Order) {
        // putSerializable requires Order to be Serializable; the screens read it under the key
        // "order".
        fragment.arguments = Bundle().apply { putSerializable("order", order) }
        // commit is asynchronous, so the idle that follows runs the transaction before the caller
        // looks up the new screen's views; the previous screen stays on the back stack.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun configure() {
        val url = server.url()
        OrderHistoryModule.builder()
            .setEndpoints("$url/", "$url/order-history/orders")
            .setCancellationPostEndpoint("$url/order-history/cancellation")
            .setCancellationReasonsEndpoint("$url/order-history/cancellation-reasons")
            .setNetworkInterceptor(Backend.auth)
            .setLocale(Locale("es", "EC"))
            .setCustomerId(account)
            .setDateFormats(OrderDateFormats("dd/MM/yyyy", "EEE, MMMM d", "dd/MM/yyyy HH:mm"))
            .setOrderClickListener { open(OrderHistoryModule.newOrderDetailsFragment(), it) }
            .setCancellationListener(object : CancellationListener {
                override fun onCancelOrderClicked(order: Order) {
                    cancelClicked += order
                    open(OrderHistoryModule.newCancellationReasonFragment(), order)
                }
                override fun onCancellationConfirmed(order: Order, cancellationOderForSegment: CancellationOderForSegment) {
                    confirmed += cancellationOderForSegment
                    open(OrderHistoryModule.newCancellationFinishFragment(), order)
                }
                override fun onGoToOrderClicked(goToOrder: Order) {
                    wentToOrders += goToOrder
                }
            })
        // Set on the shared FeatureFlags instance; the listener records the products sent to
        // reorder.
        FeatureFlags.instance.reorderListener = FeatureFlags.ReorderListener { products, _ -> reordered += products }
    }

    private fun rows(): List<View> {
        // A new activity and list fragment on each call make a second call reload the orders from
        // the server.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OrderHistoryModule.createFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.orderHistoryList)
        Backend.await("the orders") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Measuring and laying out the list at 1080 by 8000 pixels creates child views for the
        // rows that fit, so they can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun ordersAreListedNewestFirstAndAnOpenOneIsCancelledFromItsDetails() {
        placeOrder()
        placeOrder()
        configure()
        val rows = rows()
        // The calendar of recent orders, then the two placed orders and the delivered one.
        assertEquals(4, rows.size)
        assertEquals("3 recent orders", (rows[0] as TextView).text.toString())
        val numbers = rows.drop(1).map { it.findViewById<TextView>(R.id.orderHistoryOrderNumber).text.toString() }
        // Newest first: #1002, placed last, heads the list.
        assertEquals(listOf("Order #1002", "Order #1001", "Order #1000"), numbers)
        assertEquals("DELIVERED", rows[3].findViewById<TextView>(R.id.orderHistoryOrderStatus).text.toString())
        // A delivered order offers no cancellation; a placed one does.
        assertEquals(View.GONE, rows[3].findViewById<View>(ViewIds.cancellation_view).visibility)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(ViewIds.cancellation_view).visibility)

        // The order's details: its line, its total, and the link to cancel it.
        press(rows[1])
        val items = activity.findViewById<RecyclerView>(R.id.orderHistoryItems)
        // The list may not exist until the details fragment has inflated, hence the null-safe
        // chain.
        Backend.await("the order's lines") { items?.adapter?.itemCount?.takeIf { it > 0 } }
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 1080, 4000)
        assertEquals("Order #1002", text(R.id.orderHistoryOrderNumber))
        assertEquals("Andina Lager 330 ml x 24", items.getChildAt(0).findViewById<TextView>(R.id.orderHistoryItemName).text.toString())
        assertEquals("x5", items.getChildAt(0).findViewById<TextView>(R.id.orderHistoryItemQuantity).text.toString())
        // Each amount beside its label, the deposit too: the figures, the deal's discount among them, add up to the total
        layOut(activity.findViewById(android.R.id.content))
        val amounts = listOf(R.id.orderHistoryOrderSubtotal, R.id.orderHistoryOrderDiscount, R.id.orderHistoryOrderTax, R.id.orderHistoryOrderDeposit, R.id.orderHistoryOrderTotal)
        assertEquals(listOf("Sub total", "Discount", "Tax", "Deposit", "Order total"), amounts.map { labelOf(activity.findViewById(it))?.text.toString() })
        // Only the digits are kept, so a text such as "12,34" becomes 1234.
        val cents = amounts.map { text(it).filter(Char::isDigit).toInt() }
        assertTrue("a discount", cents[1] > 0)
        // The total must equal subtotal − discount + tax + deposit; for example, 10000 − 1500 +
        // 1020 + 240 = 9760.
        assertEquals(cents[4], cents[0] - cents[1] + cents[2] + cents[3])
        press(activity.findViewById<View>(ViewIds.order_cancellation_link))
        // The cancellation link calls onCancelOrderClicked, which records the order and opens the
        // reasons screen.
        assertEquals("1002", cancelClicked.single().orderNumber)

        // The reasons come in their display order; the chosen one and the comment cancel the order.
        val reasons = Backend.await("the reasons") { activity.findViewById<RadioGroup>(R.id.orderCancellationReasons)?.takeIf { it.childCount == 3 } }
        assertEquals("Pedí productos equivocados", (reasons.getChildAt(0) as RadioButton).text.toString())
        // Confirm stays disabled until a reason is chosen.
        assertFalse(activity.findViewById<View>(R.id.orderCancellationConfirm).isEnabled)
        // The second reason is chosen; the confirmed record must carry that reason's Spanish and
        // English text and the typed comment.
        press((reasons.getChildAt(1) as RadioButton))
        activity.findViewById<EditText>(R.id.orderCancellationComment).setText("Pedido duplicado")
        press(activity.findViewById<View>(R.id.orderCancellationConfirm))
        // Confirmation arrives through the listener asynchronously, so the wait is for its first
        // record.
        Backend.await("the confirmation") { confirmed.firstOrNull() }
        assertEquals(CancellationOderForSegment("1002", "Ya no lo necesito", "I don't need it any more", "Pedido duplicado"), confirmed.single())

        // The cancelled order can be put in the truck again, or the customer goes back to the orders.
        assertEquals("Order #1002 was cancelled.", text(R.id.orderCancellationFinishTitle))
        // Reorder is pressed only once it is enabled, after the cancelled order's lines load; it
        // must send sku-1001 with the 5 units placed.
        press(Backend.await("the lines to reorder") { activity.findViewById<View>(R.id.orderCancellationReorder).takeIf { it.isEnabled } })
        assertEquals(listOf(Product("sku-1001", 5, 0)), reordered)
        press(activity.findViewById<View>(R.id.orderCancellationGoToOrders))
        assertEquals("1002", wentToOrders.single().orderNumber)

        // Reloading from the server must show #1002 as CANCELLED, with its cancellation option
        // hidden.
        val after = rows()
        assertEquals("CANCELLED", after[1].findViewById<TextView>(R.id.orderHistoryOrderStatus).text.toString())
        assertEquals(View.GONE, after[1].findViewById<View>(ViewIds.cancellation_view).visibility)
        // Runs any main-looper tasks still pending when the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCancellationTheServerRefusesIsNotConfirmed() {
        placeOrder()
        configure()
        // Index 1 is the only placed order, #1001; index 0 is the calendar row.
        val order = rows()[1]
        press(order)
        // The details load asynchronously, so the link is awaited until it is shown.
        press(Backend.await("the details") { activity.findViewById<View>(ViewIds.order_cancellation_link)?.takeIf { it.isShown } })
        val reasons = Backend.await("the reasons") { activity.findViewById<RadioGroup>(R.id.orderCancellationReasons)?.takeIf { it.childCount == 3 } }
        press((reasons.getChildAt(0) as RadioButton))
        // The order is cancelled elsewhere meanwhile: the server answers 409.
        post("/order-history/cancellation", "{\"orderNumber\":\"1001\",\"reasonId\":\"NOT_NEEDED\"}")
        // #1001 has already been cancelled by the direct post above, so this confirmation is
        // refused. The message must appear, Confirm must be enabled again, and
        // onCancellationConfirmed must not be called.
        press(activity.findViewById<View>(R.id.orderCancellationConfirm))
        Backend.await("the message") { text(R.id.orderCancellationMessage).takeIf { it.isNotEmpty() } }
        assertEquals("The order could not be cancelled.", text(R.id.orderCancellationMessage))
        assertTrue(activity.findViewById<View>(R.id.orderCancellationConfirm).isEnabled)
        assertTrue(confirmed.isEmpty())
    }

    @Test
    fun ordersBeyondTheFirstLoadFollowItWithoutRepeats() {
        // 31 placed and the delivered one: more than the first load's 30 (three pages of 10)
        repeat(31) { placeOrder(quantity = 1) }
        // Thirty-one placements give #1001 to #1031, plus the delivered #1000: 32 orders in all.
        configure()
        // Here rows() only hosts the fragment and waits for the first load.
        rows()
        // The list laid out whole, as scrolling to its end binds every row, until the oldest order shows
        val list = activity.findViewById<RecyclerView>(R.id.orderHistoryList)
        // Each poll re-lays out the list at 100,000 pixels tall so every bound row is a child. The
        // calendar row has no order number, so mapNotNull drops it. The block returns null until
        // the last number is #1000.
        val numbers = Backend.await("the oldest order") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 100_000)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.orderHistoryOrderNumber)?.text?.toString() }
                .takeIf { it.lastOrNull() == "Order #1000" }
        }
        // Exactly 32 numbers from #1031 down to #1000 must appear, so any order repeated or
        // skipped across loads fails the test.
        assertEquals((1031 downTo 1000).map { "Order #$it" }, numbers)
    }

    @Test
    fun ordersThatCannotBeLoadedShowTheMessage() {
        // configure() runs while the server is still up, so the module is given URLs on a server
        // that then stops.
        configure()
        server.stop()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OrderHistoryModule.createFragment()).commitNow()
        Backend.await("the message") { activity.findViewById<View>(R.id.orderHistoryMessage).takeIf { it.visibility == View.VISIBLE } }
        // A failed load must leave the adapter with no items.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.orderHistoryList).adapter!!.itemCount)
        // Restarting the server gives stop() in the teardown a running server to stop.
        server = BackendServer.start(0)
    }
}
