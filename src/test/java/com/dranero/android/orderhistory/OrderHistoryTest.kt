package com.dranero.android.orderhistory

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.client.main.shared.flags.FeatureFlagChecker
import app.lib.core.orderhistory.config.cancellation.CancellationListener
import app.lib.core.orderhistory.config.date.OrderDateFormats
import app.lib.core.orderhistory.setup.OrderHistoryModule
import app.ui.ids.ViewIds
import bees.platform.core.sdk.flags.FeatureFlagConfig
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment
import com.dranero.android.orderhistory.models.api.CancellationOrderBody
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.network.CancellationReasonService
import com.dranero.android.orderhistory.network.ServiceProvider
import com.dranero.android.orderhistory.ui.ordercancellation.OrderComparator
import com.dranero.android.ratings.Backend
import com.dranero.android.tapwiser.beesEcuador.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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

/** My Account's order-history tab: the account's orders, newest first, and cancelling an open one. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    private lateinit var server: BackendServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val account = "0010000102"
    private val cancelClicked = mutableListOf<Order>()

    @Before
    fun start() {
        server = BackendServer.start(0)
        // The app's feature flags come from remote config, which the backend serves.
        System.setProperty("backend.url", server.url())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val fetch = remoteConfig.fetch(0)
        Backend.await("remote config") { fetch.takeIf { it.isComplete } }
        remoteConfig.activate()
        FeatureFlagChecker.configure(FeatureFlagConfig(app, false, false, remoteConfig, "PROD"))
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun placeOrder() {
        post("/truck/items", "{\"itemID\":\"sku-1001\",\"quantity\":2}")
        post("/orders", "{\"deliveryWindowID\":\"dw-0102-2\"}")
    }

    private fun post(path: String, json: String) {
        val request = Request.Builder().url(server.url() + path).header("Authorization", "Bearer ${Backend.token}")
            .header("custID", account).post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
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
            .setCancellationListener(object : CancellationListener {
                override fun onCancelOrderClicked(order: Order) {
                    cancelClicked += order
                }
                override fun onCancellationConfirmed(order: Order, cancellationOderForSegment: CancellationOderForSegment) = Unit
                override fun onGoToOrderClicked(goToOrder: Order) = Unit
            })
    }

    private fun rows(): List<View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OrderHistoryModule.createFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.orderHistoryList)
        Backend.await("the orders") { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun ordersAreListedNewestFirstAndAnOpenOneCanBeCancelled() {
        placeOrder()
        placeOrder()
        configure()
        val rows = rows()
        // The calendar of recent orders, then the two placed orders and the delivered one.
        assertEquals(4, rows.size)
        assertEquals("3 recent orders", (rows[0] as TextView).text.toString())
        val numbers = rows.drop(1).map { it.findViewById<TextView>(R.id.orderHistoryOrderNumber).text.toString() }
        assertEquals(listOf("Order #1002", "Order #1001", "Order #1000"), numbers)
        assertEquals("DELIVERED", rows[3].findViewById<TextView>(R.id.orderHistoryOrderStatus).text.toString())
        // A delivered order offers no cancellation; a placed one does, and the tap reaches the app.
        assertEquals(View.GONE, rows[3].findViewById<View>(ViewIds.cancellation_view).visibility)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(ViewIds.cancellation_view).visibility)
        rows[1].findViewById<View>(ViewIds.order_cancellation_link).performClick()
        assertEquals("1002", cancelClicked.single().orderNumber)

        // The reasons come in their display order; the chosen one cancels the order on the server.
        val service = ServiceProvider.createService(CancellationReasonService::class.java)
        val reasons = service.getReasons(country = "EC", accountId = account, url = "${server.url()}/order-history/cancellation-reasons")
            .blockingGet().filterNotNull().sortedWith(OrderComparator())
        assertEquals("WRONG_ITEMS", reasons.first().id)
        val response = service.postCancellation(
            country = "EC", custId = account, url = "${server.url()}/order-history/cancellation",
            body = CancellationOrderBody("1002", reasons[1].id, null)
        ).blockingFirst()
        assertTrue(response.isSuccessful)
        val after = rows()
        assertEquals("CANCELLED", after[1].findViewById<TextView>(R.id.orderHistoryOrderStatus).text.toString())
        assertEquals(View.GONE, after[1].findViewById<View>(ViewIds.cancellation_view).visibility)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ordersThatCannotBeLoadedShowTheMessage() {
        configure()
        server.stop()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OrderHistoryModule.createFragment()).commitNow()
        Backend.await("the message") { activity.findViewById<View>(R.id.orderHistoryMessage).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.orderHistoryList).adapter!!.itemCount)
        server = BackendServer.start(0)
    }
}
