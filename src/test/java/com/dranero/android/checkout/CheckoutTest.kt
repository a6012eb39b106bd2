package com.dranero.android.checkout

import com.dranero.android.tapwiser.app.AppTestSetup.Companion.press
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.analytics.tracking2.CheckoutCallbacks
import app.cart.entity.Cart
import app.cart.entity.CartItem
import app.cart.entity.OrderItem2
import app.order.session.OrderSession
import app.order.session.SkuProvider
import com.dranero.android.cart.silent
import com.dranero.android.checkout.core.CheckoutConfiguration
import com.dranero.android.checkout.core.CheckoutKoinHolder
import com.dranero.android.checkout.core.CheckoutNavigation
import com.dranero.android.checkout.core.ConfigurationSettings
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.FreeGood2
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.fragment.CheckoutListFragment
import com.dranero.android.checkout.fragment.DeliveryCalendarFragment
import com.dranero.android.checkout.fragment.FreeGoodsSelectionEditFragment
import com.dranero.android.checkout.fragment.OrderSubmitSuccessFragment
import com.dranero.android.dataprovider.core.DataProviderInitializer
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import com.dranero.android.dataprovider.remote.core.EndpointConfiguration
import com.dranero.android.ratings.Backend
import com.dranero.android.truck.core.di.TruckKoin
import com.dranero.android.truck.orchestrator.OrderPricingSimulationConciliation
import app.resources.drawable.IdResources
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.LocalDate
import java.util.Locale
import com.dranero.android.dataprovider.core.ConfigurationSettings as DataProviderSettings

/** Checkout as the truck module configures it: review, delivery calendar, placing the order at the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /** One backend for the class: checkout's data sources are made once a process, as in the app. */
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = BackendServer.start(0) }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }
    private lateinit var activity: FragmentActivity

    /** The host's order session; checkout keeps the first one it is given for the process, so it is one for the class. */
    private val session get() = Session

    private object Session : OrderSession {
        /** Filled anew, it is a new truck (the backend refuses a second order for one truck). */
        var items = emptyList<OrderItem2>()
            set(value) { field = value; truck = "truck-" + java.util.UUID.randomUUID() }
        private var truck = "truck-1"
        override fun submitOrder(serviceType: OrderItem2) {}
        override fun updateOrder(serviceType: OrderItem2) {}
        override fun clear() { items = emptyList() }
        override val summary: Cart get() = Cart(truckUUID = truck, items = items)
    }

    /** The host's navigation (the truck module's Navigator), here swapping the screens in the activity. */
    private val navigation = object : CheckoutNavigation {
        val chosen = MutableLiveData<OrderInfo>()
        private fun show(fragment: Fragment, back: Boolean) {
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment).apply { if (back) addToBackStack(null) }.commit()
        }
        override fun showDeliveryDateCalendar(config: DeliveryDateCalendarConfig) =
            show(DeliveryCalendarFragment().apply { arguments = DeliveryCalendarFragment.createBundle(config) }, true)
        override fun setOrderInfo(orderInfo: OrderInfo) {
            activity.supportFragmentManager.popBackStack()
            chosen.value = orderInfo
        }
        override fun editOrderInfo(orderInfo: OrderInfo) =
            show(OrderSubmitSuccessFragment().apply { arguments = OrderSubmitSuccessFragment.createBundle(orderInfo) }, false)
        override val orderInfo: LiveData<OrderInfo> get() = chosen
        override val loading: LiveData<Boolean>? = null
        override val selectedPaymentMethod: LiveData<PaymentMethod>? = null
        override fun selectPaymentMethod(paymentMethod: PaymentMethod) {}
        override fun setDefaultPaymentMethod(paymentMethod: PaymentMethod) {}
        override fun finishCheckout() {}
        override fun resetCheckout() { activity.supportFragmentManager.popBackStack() }
        override fun setCartItems(cartItems: List<FreeGood2>) =
            show(FreeGoodsSelectionEditFragment().apply { arguments = FreeGoodsSelectionEditFragment.createArguments(cartItems) }, true)
        override fun clearCart() {}
    }

    @Before
    fun start() {
        session.items = listOf(
            OrderItem2(itemId = "sku-1001", sku = "sku-1001", title = "Andina Lager 330 ml x 24", quantity = 4, price = 21.5),
            OrderItem2(itemId = "sku-1003", sku = "sku-1003", title = "Andina Negra 355 ml x 6 lata", quantity = 2, price = 7.2),
        )
        val base = server.url() + "/"
        DataProviderInitializer.configure(DataProviderSettings(
            baseUrl = base,
            endpointParametersProvider = object : EndpointConfigProvider {
                override fun forAccount(accountId: String) = EndpointConfiguration(base + "accounts/$accountId/deliveryWindows")
                override fun getDefault() = EndpointConfiguration(base + "pricing/order")
                override fun getAlternate() = EndpointConfiguration(base + "orders")
            },
            networkInterceptors = setOf(Backend.auth)
        ))
        // A phone's screen is touched: a field that loses its focus hands it to no other
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        CheckoutConfiguration.configure(activity, ConfigurationSettings()
            .withLocale(Locale.US)
            .withUserId("0010000101")
            .withOrderProvider(session)
            .withPricingSimulationOrchestrator(OrderPricingSimulationConciliation)
            .withPaymentMethods(listOf(PaymentMethod.CASH, PaymentMethod.CREDIT))
            .withDefaultPaymentMethod(PaymentMethod.CASH)
            .withCheckoutNavigation(navigation))
        // Segment is set up once a process by the app's start; here checkout's tracker sends nothing
        CheckoutKoinHolder.checkoutKoinApplication.modules(module(override = true) {
            single<CheckoutCallbacks> { silent() }
        })
        // The truck module's items the free goods name (the host's item provider, here the catalog's two waters)
        TruckKoin.truckKoinApplication = koinApplication {
            modules(module { single<SkuProvider> { object : SkuProvider {
                override fun findSku(sku: String) = listOf("sku-3001" to "Cumbre Agua sin gas 625 ml x 12", "sku-3002" to "Cumbre Agua con gas 625 ml x 12")
                    .firstOrNull { it.first == sku }?.let { (id, name) ->
                        CartItem(id, 0, 0, "", 0, name, "Cumbre", "br-cumbre", "", "", 1, false, 4.5, "ml", 12, 625, false, "625 ml")
                    }
            } } })
        }
    }

    private fun openCheckout() =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CheckoutListFragment()).commitNow()

    private fun <T : View> find(id: Int): T? {
        listOf(R.id.checkoutList, IdResources.freeGoodsSelection).forEach { activity.findViewById<RecyclerView>(it)?.layout(0, 0, 1080, 6000) }
        return activity.findViewById(id)
    }

    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })

    /** Waits until the order can be placed, places it and returns the success screen's order number. */
    private fun placeOrder(): String {
        press(Backend.await("the order ready to place") { find<Button>(IdResources.submitOrderButton)?.takeIf { it.isEnabled } })
        press((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        return Backend.await("the order placed") { find<TextView>(R.id.orderNumber)?.text?.toString()?.takeIf { it.isNotEmpty() } }
    }

    private fun placedOrder() = Backend.getArray(server, "/orders?accountId=0010000101").let { orders ->
        orders.map { it.asJsonObject }.first { it.get("orderID").asString == find<TextView>(R.id.orderNumber)!!.text.toString() }
    }

    /** The free goods editor, opened from the review: its Confirm button. */
    private fun openFreeGoodsEditor(): Button {
        press(Backend.await("the free goods earned") { find<Button>(R.id.openFreeGoodsListButton) })
        return Backend.await("the free goods editor") { find<Button>(IdResources.selectFreeGoods) }
    }

    /** The placed order's free goods: (deal, free good, count). */
    private fun freeGoodsOrdered() = placedOrder().getAsJsonArray("freeGoodsSelection").map { it.asJsonObject }
        .map { Triple(it.get("dealId").asString, it.get("freeGoodID").asString, it.get("freeGoodCount").asInt) }

    @Test
    fun theReviewedOrderIsPlacedAtTheBackend() {
        openCheckout()
        val orderId = placeOrder()
        val order = placedOrder()
        // The success screen shows the order's number and its delivery date, each in its place
        assertEquals(order.get("orderID").asString, orderId)
        assertEquals(order.get("expectedDeliveryDate").asString, find<TextView>(R.id.expectedDeliveryDate)!!.text.toString())
        assertEquals("CASH", order.get("paymentMethod").asString)
        val lines = order.getAsJsonObject("pricing").getAsJsonArray("orderItems").map { it.asJsonObject }
        assertEquals(listOf("sku-1001" to 4, "sku-1003" to 2), lines.map { it.get("itemID").asString to it.get("itemCount").asInt })
    }

    @Test
    fun aDayInsideAWindowOfSeveralDaysIsChosenInTheCalendarAndOrderedFor() {
        // The window dw-0101-4 runs from 6 to 8 days from today; its middle day is chosen
        val day = LocalDate.now().plusDays(7).toString()
        openCheckout()
        Backend.await("the delivery date") { find<TextView>(R.id.selectedDeliveryDate)?.takeIf { it.text.isNotEmpty() } }
        press(find<Button>(R.id.changeDeliveryDateButton)!!)
        val days = Backend.await("the calendar") { find<LinearLayout>(R.id.deliveryDays)?.takeIf { it.childCount > 0 } }
        press((0 until days.childCount).map { days.getChildAt(it) as Button }.first { it.text == day })
        Backend.await("the chosen day in the review") { find<TextView>(R.id.selectedDeliveryDate)?.takeIf { it.text == day } }

        placeOrder()
        val order = placedOrder()
        assertEquals("dw-0101-4", order.get("deliveryWindowID").asString)
        assertEquals(day, order.get("expectedDeliveryDate").asString)
    }

    @Test
    fun freeGoodsChosenInTheirEditorAreOrdered() {
        // Five of sku-1002 earn one free good of the offer fg-01: sku-3001
        session.items = listOf(OrderItem2(itemId = "sku-1002", sku = "sku-1002", title = "Andina Lager 600 ml x 12", quantity = 5, price = 16.8))
        openCheckout()
        val confirm = openFreeGoodsEditor()
        // The offer's free good is required: nothing chosen, nothing to confirm
        assertFalse(confirm.isEnabled)
        press(Backend.await("the free good's row") { find<View>(R.id.addQuantity) })
        press(Backend.await("the choice complete") { confirm.takeIf { it.isEnabled } })
        // Back in the review, the chosen free good is listed
        Backend.await("the free good in the review") { find<View>(R.id.checkoutList)?.takeIf { it.shows("Cumbre Agua sin gas 625 ml x 12") } }

        placeOrder()
        assertEquals(listOf(Triple("fg-01", "sku-3001", 1)), freeGoodsOrdered())
    }

    @Test
    fun aFreeGoodQuantityTypedWithLeadingZerosIsChosenAsItsNumber() {
        // Ten of sku-1002 earn three free goods of the offer fg-01, among sku-3001 and sku-3002
        session.items = listOf(OrderItem2(itemId = "sku-1002", sku = "sku-1002", title = "Andina Lager 600 ml x 12", quantity = 10, price = 16.8))
        openCheckout()
        val confirm = openFreeGoodsEditor()
        // The keyboard puts "003" in sku-3001's quantity at once (a paste or a suggestion), then Done
        val quantity = Backend.await("the free good's row") { find<EditText>(R.id.quantityEditText) }
        quantity.requestFocus() // the user taps the field
        val keyboard = quantity.onCreateInputConnection(EditorInfo())!!
        keyboard.setSelection(0, quantity.length())
        keyboard.commitText("003", 1)
        assertEquals("3", quantity.text.toString())
        keyboard.performEditorAction(EditorInfo.IME_ACTION_DONE)
        press(Backend.await("the choice complete") { confirm.takeIf { it.isShown && it.isEnabled } })

        placeOrder()
        assertEquals(listOf(Triple("fg-01", "sku-3001", 3)), freeGoodsOrdered())
    }
}
