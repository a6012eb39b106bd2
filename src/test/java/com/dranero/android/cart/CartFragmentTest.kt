/*
 * Checks that the cart screen gets its totals from the backend stub and reprices when a line's
 * quantity changes. Setup starts a backend and points the data provider's endpoints at it. It then
 * configures the cart with an in-memory OrderSession and replaces the CartTracker with a proxy
 * that does nothing. The test hosts CartFragment in a bare activity. It lays the list out by hand
 * and polls the summary rows until they show the expected amounts. Both quantity changes and
 * repricing flow through the session object, so its items are the test's record of what the cart
 * changed.
 */
package com.dranero.android.cart

import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cart.entity.Cart
import app.cart.entity.OrderItem2
import app.order.session.OrderSession
import com.dranero.android.cart.components.OrderSummaryItem
import com.dranero.android.cart.core.CartConfiguration
import com.dranero.android.cart.core.ConfigurationSettings
import com.dranero.android.cart.core.navigation.CartNavigation
import com.dranero.android.cart.ui.cart.CartFragment
import com.dranero.android.dataprovider.core.DataProviderInitializer
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import com.dranero.android.dataprovider.remote.core.EndpointConfiguration
import com.dranero.android.ratings.Backend
import com.dranero.android.sdk.customviews.CustomViewIds
import com.dranero.android.truck.orchestrator.OrderPricingSimulationConciliation
import app.cart.usecase.ResourceIds
import app.cart.analytics.CartTracker
import com.dranero.android.cart.core.di.CartKoinHolder
import org.koin.dsl.module
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration
import java.util.Locale
import com.dranero.android.dataprovider.core.ConfigurationSettings as DataProviderSettings

/** An analytics tracker that records nothing (the app's Segment client is not set up in tests). */
internal inline fun <reified T> silent(): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

/** The cart screen as the truck module configures it, priced by the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {
    private lateinit var server: BackendServer

    /** The host's cart (the app keeps it in its local database): two lines, quantities set by the cart. */
    private val session = object : OrderSession {
        // Mutable so the overrides below can replace the list; summary always reflects the latest
        // value.
        var items = listOf(
            OrderItem2(itemId = "sku-1001", sku = "sku-1001", title = "Andina Lager 330 ml x 24", quantity = 4, price = 21.5),
            OrderItem2(itemId = "sku-1003", sku = "sku-1003", title = "Andina Negra 355 ml x 6 lata", quantity = 2, price = 7.2),
        )
        // Removes every line whose sku matches the given item.
        override fun submitOrder(serviceType: OrderItem2) { items = items.filter { it.sku != serviceType.sku } }
        // Replaces the line with the same sku by the given item; a plus press reaches
        // session.items this way, which the test checks after repricing.
        override fun updateOrder(serviceType: OrderItem2) { items = items.map { if (it.sku == serviceType.sku) serviceType else it } }
        override fun clear() { items = emptyList() }
        // Rebuilt on every read, so each pricing request sees the current quantities.
        override val summary: Cart get() = Cart(truckUUID = "truck-1", items = items, referrer = "Test")
    }

    @Before
    fun start() {
        server = BackendServer.start(0)
        // Ends with a slash so the relative endpoint paths below join cleanly.
        val base = server.url() + "/"
        DataProviderInitializer.configure(DataProviderSettings(
            baseUrl = base,
            endpointParametersProvider = object : EndpointConfigProvider {
                // Each account's delivery windows live under its own path on the stub.
                override fun forAccount(accountId: String) = EndpointConfiguration(base + "accounts/$accountId/deliveryWindows")
                override fun getDefault() = EndpointConfiguration(base + "pricing/order")
                override fun getAlternate() = EndpointConfiguration(base + "orders")
            },
            networkInterceptors = setOf(Backend.auth)
        ))
        // Pricing runs through OrderPricingSimulationConciliation against the default endpoint
        // configured above.
        CartConfiguration.configure(ConfigurationSettings(
            locale = Locale.US,
            userId = "0010000101",
            orderProvider = session,
            pricingSimulationOrchestrator = OrderPricingSimulationConciliation,
            navigation = object : CartNavigation {
                // Navigation is not exercised, so both calls do nothing.
                override fun close() {}
                override fun openCart() {}
            }
        ))
        // Segment is set up once a process by the app's start; here the cart's tracker sends nothing
        CartKoinHolder.cartKoinApplication.modules(module(override = true) {
            // silent() builds a dynamic proxy whose handler returns null for every call, so
            // tracking calls have no effect.
            single<CartTracker> { silent() }
        })
    }

    @After
    fun stop() = server.stop()

    /**
     * Looks only at children currently laid out and returns the first one holding a view with that
     * id, or null if no bound row has it.
     */
    private fun summaryRow(list: RecyclerView, id: Int): OrderSummaryItem? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOfOrNull { it.findViewById(id) }

    private fun valueOf(row: OrderSummaryItem) = row.findViewById<android.widget.TextView>(R.id.textViewSummaryValue).text.toString()

    @Test
    fun theCartIsPricedByTheBackendAndRepricedWhenAQuantityChanges() {
        // A bare activity is enough, since the fragment is added straight into
        // android.R.id.content.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material components need a MaterialComponents theme to inflate.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CartFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.cartRecyclerView)
        // Robolectric does no layout pass on its own, so the list is laid out by hand for its
        // children to be bound.
        list.layout(0, 0, 1080, 4000)

        // 4 x 21.50 + 2 x 7.20, no deal yet: the subtotal row shows the gross, not the total
        val subtotal = Backend.await("the priced summary") {
            // Laid out again on each poll so rows bound after the response arrive can be found.
            list.layout(0, 0, 1080, 4000)
            summaryRow(list, ResourceIds.orderSummaryItemSubtotal)?.takeIf { valueOf(it).isNotEmpty() }
        }
        // 4 × 21.50 = 86.00 plus 2 × 7.20 = 14.40 gives 100.40.
        assertEquals("$100.40", valueOf(subtotal))
        assertEquals(View.GONE, summaryRow(list, ResourceIds.orderSummaryItemDiscount)!!.visibility)
        assertTrue(activity.findViewById<Button>(R.id.checkoutButton).isEnabled)

        // One more box of the first line reaches the 10% deal of 5 boxes
        press(list.getChildAt(0).findViewById<View>(CustomViewIds.plusIcon))
        // Runs main-looper work posted within the next two seconds, so any delayed repricing
        // request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Backend.await("the cart priced again") {
            list.layout(0, 0, 1080, 4000)
            // 5 × 21.50 = 107.50 plus 14.40 gives 121.90; polling for this exact value skips the
            // old total.
            summaryRow(list, ResourceIds.orderSummaryItemSubtotal)?.takeIf { valueOf(it) == "$121.90" }
        }
        // The plus press reached the session through updateOrder.
        assertEquals(5, session.items.first().quantity)
        val discount = summaryRow(list, ResourceIds.orderSummaryItemDiscount)!!
        assertEquals(View.VISIBLE, discount.visibility)
        // 10% of the first line's 107.50 is 10.75.
        assertEquals("$10.75", valueOf(discount))
    }
}
