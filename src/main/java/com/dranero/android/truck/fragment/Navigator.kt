/*
 * Routes the cart and checkout screens inside a navigation graph and passes results between them
 * through back-stack saved state. A host attaches a NavController and a finish callback. The
 * context, locale and order session are injected from the truck Koin application. Each result
 * setter stores a value on the previous entry under one of three keys and then pops. The matching
 * LiveData getter reads the current entry, so a screen sees what the screen above it returned.
 */
package com.dranero.android.truck.fragment

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.order.session.OrderSession
import app.databinding2.ViewIds
import com.dranero.android.cart.core.navigation.CartNavigation
import com.dranero.android.checkout.core.CheckoutConfiguration
import com.dranero.android.checkout.core.CheckoutNavigation
import com.dranero.android.checkout.core.ConfigurationSettings
import com.dranero.android.checkout.core.LocaleManager
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.FreeGood2
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.fragment.DeliveryCalendarFragment
import com.dranero.android.checkout.fragment.FreeGoodsSelectionEditFragment
import com.dranero.android.checkout.fragment.OrderSubmitSuccessFragment
import com.dranero.android.checkout.fragment.PaymentMethodSelectionFragment
import com.dranero.android.truck.core.ConfigurationSettings as CoreConfig
import com.dranero.android.truck.core.di.TruckKoinComponent
import com.dranero.android.truck.orchestrator.OrderPricingSimulationConciliation
import org.koin.core.component.inject
import java.util.Locale

class Navigator : TruckKoinComponent, NavigationActions,
    CheckoutNavigation,
    CartNavigation {

    /**
     * These are resolved lazily from TruckKoin, so truckKoinApplication must be set before any of
     * them is first read.
     */
    private val context: Context by inject()
    private val locale: Locale by inject()
    private var navController: NavController? = null
    private var onFinish: (() -> Unit)? = null
    private val conciliationProvider: OrderSession by inject()

    /**
     * Until attach is called, and after detach, navController is null and every navigation step
     * below does nothing.
     */
    fun attach(navController: NavController?, onFinish: (() -> Unit)?) {
        this.navController = navController
        this.onFinish = onFinish
    }

    fun detach() {
        navController = null
        onFinish = null
    }

    /**
     * The callback is enabled from creation, but back presses reach it only once the host adds it
     * to a dispatcher.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Stale results are removed first, so the entry being returned to doesn't reread an
            // older answer.
            clearPreviousResults()
            // Leave the nested graph once it can't go back any further (navigateUp would relaunch
            // the activity at the graph's start from a lone screen that isn't the start)
            if (navController?.popBackStack() == false) {
                // Once removed, later back presses go to other callbacks, and onFinish lets the
                // host leave the flow.
                remove()
                onFinish?.invoke()
            }
        }
    }

    override fun clearCart() {
        // Behaves exactly like a back press: it pops one screen, or finishes the flow when nothing
        // is left to pop.
        backPressedCallback.handleOnBackPressed()
    }

    private fun clearPreviousResults() {
        RESULT_KEYS.forEach { navController?.previousBackStackEntry?.savedStateHandle?.remove<Any>(it) }
    }

    /**
     * Hands a value back to the screen below. For example, setOrderInfo(info) clears the old keys,
     * puts info under arg_selected_date on the previous entry, then pops, so that entry becomes
     * current and orderInfo reads it. With no previous entry the value is dropped but the pop
     * still runs.
     */
    private fun setPreviousResult(key: String, value: Any) {
        val navController = navController ?: return
        clearPreviousResults()
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
        navController.popBackStack()
    }

    override fun openCart() {
        val navController = navController ?: return
        // Checkout is configured and its locale applied before navigating. It receives this
        // Navigator as its CheckoutNavigation and the injected OrderSession as its order provider.
        val configurationSettings = ConfigurationSettings().apply {
            withLocale(this@Navigator.locale)
            withUserId(coreConfig.userId)
            withAccountName(coreConfig.accountName)
            withEmail(coreConfig.email)
            withPhone(coreConfig.phone)
            withCheckoutNavigation(this@Navigator)
            withOrderProvider(conciliationProvider)
            withPricingSimulationOrchestrator(OrderPricingSimulationConciliation)
            withPaymentMethods(coreConfig.getPaymentMethods())
            withDefaultPaymentMethod(coreConfig.getDefaultPaymentMethod())
            withAnalyticsKey(coreConfig.analyticsKey)
        }
        CheckoutConfiguration.configure(context, configurationSettings)
        LocaleManager.applyLocale(context)
        navController.navigate(ViewIds.action_truckHome_to_checkout)
    }

    override fun close() {
        navController?.navigate(ViewIds.action_cart_to_EmptyCartFragment)
    }

    /**
     * Fetched from Koin on every read with no caching, so openCart does one lookup for each use.
     */
    private val coreConfig: CoreConfig
        get() = getKoin().get()

    /**
     * Reads whichever entry is current at call time, and getLiveData creates a holder for a
     * missing key. Returns null when detached or when the back stack is empty.
     */
    private fun <T> getCurrentLiveData(key: String): MutableLiveData<T>? =
        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData(key)

    // region controls

    override val loading: LiveData<Boolean>?
        get() = getCurrentLiveData(RESULT_FREE_GOODS_COMPLETED)

    /**
     * This action and the other checkoutList actions are defined from the checkout list
     * destination. Navigation throws IllegalArgumentException if the current destination has no
     * such action.
     */
    override fun setCartItems(freeGoods: List<FreeGood2>) {
        val arguments = FreeGoodsSelectionEditFragment.createArguments(freeGoods)
        navController?.navigate(
            ViewIds.action_checkoutList_to_freeGoodSelectionFragment, arguments
        )
    }

    override fun selectPaymentMethod(payment: PaymentMethod) {
        val arguments = PaymentMethodSelectionFragment.createArguments(payment)
        navController?.navigate(
            ViewIds.action_checkoutList_to_paymentMethodSelectionFragment, arguments
        )
    }

    override fun resetCheckout() {
        // Returns true under the same key that loading observes.
        setPreviousResult(RESULT_FREE_GOODS_COMPLETED, true)
    }

    override fun showDeliveryDateCalendar(deliveryDateCalendarConfig: DeliveryDateCalendarConfig) {
        navController?.let {
            val arguments = DeliveryCalendarFragment.createBundle(deliveryDateCalendarConfig)
            navController?.navigate(
                ViewIds.action_checkoutList_to_checkoutDeliveryDateCalendar, arguments
            )
        }
    }

    /**
     * Paired with setDefaultPaymentMethod, which stores its value under the same key.
     */
    override val selectedPaymentMethod: LiveData<PaymentMethod>?
        get() = getCurrentLiveData(RESULT_PAYMENT)

    /**
     * Paired with setOrderInfo, which stores its value under arg_selected_date.
     */
    override val orderInfo: LiveData<OrderInfo>?
        get() = getCurrentLiveData(RESULT_SELECTED_DATE)

    override fun setOrderInfo(resultOrderInfo: OrderInfo) {
        setPreviousResult(RESULT_SELECTED_DATE, resultOrderInfo)
    }

    override fun setDefaultPaymentMethod(payment: PaymentMethod) {
        setPreviousResult(RESULT_PAYMENT, payment)
    }

    override fun editOrderInfo(orderInfo: OrderInfo) {
        val arguments = OrderSubmitSuccessFragment.createBundle(orderInfo)
        navController?.navigate(
            ViewIds.action_checkoutList_to_orderSubmitSuccessFragment,
            arguments
        )
    }

    override fun finishCheckout() {
        // The order session is cleared first, then the flow pops one screen or finishes, just as
        // on a back press.
        conciliationProvider.clear()
        clearCart()
    }

    // endregion controls

    companion object {
        private const val RESULT_SELECTED_DATE = "arg_selected_date"
        private const val RESULT_FREE_GOODS_COMPLETED = "arg_free_goods_completed"
        private const val RESULT_PAYMENT = "payment_method_continue"
        /**
         * clearPreviousResults removes exactly these keys, so any new result key must be added
         * here as well.
         */
        private val RESULT_KEYS = listOf(RESULT_SELECTED_DATE,
            RESULT_FREE_GOODS_COMPLETED,
            RESULT_PAYMENT)
    }
}
