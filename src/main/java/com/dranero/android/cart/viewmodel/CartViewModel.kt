/*
 * Drives the cart screen by calling the cart use case in coroutines and publishing each result as
 * a CartViewState through a buffered LiveData. The ViewModel is its own CoroutineScope, so every
 * launch here belongs to one job that onCleared cancels. Loading the cart feeds locally stored
 * items into updateOrderPricing, which runs checkout, records analytics and posts the priced
 * order. Quantity changes share a single job slot, so a new change replaces any update still
 * waiting out its delay.
 */
package com.dranero.android.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.cart.core.ConfigurationSettings
import com.dranero.android.cart.core.DispatcherProvider
import com.dranero.android.cart.entity.CheckoutMessage
import com.dranero.android.cart.entity.MinimumOrderInfo
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.entity.Product
import com.dranero.android.sdk.commons.observable.BufferedLiveData
import app.cart.usecase.CartUseCase
import app.cart.analytics.CartTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CartViewModel(
    private val useCase: CartUseCase,
    private val configurationSettings: ConfigurationSettings,
    private val coroutineContextProvider: DispatcherProvider,
    private val cartAnalytics: CartTracker,
) : ViewModel(), CoroutineScope {

    /**
     * Holds the pending debounced quantity update; updateQuantity replaces it and
     * cancelQuantityUpdate cancels it.
     */
    private var quantityJob: Job? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings, and the background
     * dispatcher is the default for every launch.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + coroutineContextProvider.backgroundDispatcher

    private val mutableState = BufferedLiveData<CartViewState>()
    val state: LiveData<CartViewState>
        get() = mutableState

    /**
     * Sends one alert event per inventory-warning message, so an order with two such messages
     * sends two events.
     */
    private fun checkOutOfStock(order: OrderInfo) {
        order.checkoutMessage.forEach {
            if (it.isInventoryWarning) {
                cartAnalytics.trackAlertShown(
                    alertName = CheckoutMessage.AlertType.OutOfStock.messageType,
                    pocId = configurationSettings.userId,
                )
            }
        }
    }

    private fun postState(state: CartViewState) {
        // postValue is used because callers run on the background dispatcher, not the main thread.
        mutableState.postValue(state)
    }

    fun trackCheckout() {
        cartAnalytics.trackPocSelected(pocId = configurationSettings.userId)
    }

    fun cancelQuantityUpdate() {
        quantityJob?.cancel()
    }

    /**
     * Posts the cart first, then reprices only a locally stored cart, passing its order so pricing
     * does not reload the cart.
     */
    fun getAllOrderItems() = launch {
        val data = useCase.getCart()
        postState(data)
        if (data is CartViewState.ShowLocalOrderItems) {
            updateOrderPricing(data.order)
        }
    }

    /**
     * Any state other than local items is posted for the screen and yields an empty list, which
     * makes updateOrderPricing skip checkout.
     */
    suspend fun getOrderItems(): List<Product> {
        val data = useCase.getCart()
        return if (data is CartViewState.ShowLocalOrderItems) {
            return data.order.products
        } else {
            postState(data)
            listOf()
        }
    }

    fun trackCartScreen() {
        cartAnalytics.trackCartOpened()
    }

    fun showOrder(order: OrderInfo) {
        postState(CartViewState.ProceedToCheckout(order.hasBlockingErrors))
    }

    override fun onCleared() {
        // Cancelling the scope stops a pending quantity debounce or checkout once the screen is
        // gone.
        cancel()
        super.onCleared()
    }

    fun removeItem(product: Product, removalMethod: String) = launch {
        val data = useCase.removeFromCart(product)
        // The order is read before the new state is posted, so analytics sees the cart as it was
        // before removal.
        val order = (mutableState.value as? CartViewState.SuccessApi)?.order
        postState(data)
        // Removal is tracked only when the use case answers Loading.
        if (data is CartViewState.Loading) {
            cartAnalytics.trackProductRemoved(product, order, removalMethod)
        }
    }

    fun trackButtonClick(buttonLabel: String, buttonName: String) {
        // No click event is sent if the provider, summary or referrer is null.
        configurationSettings.orderProvider?.summary?.referrer?.let { origin ->
            cartAnalytics.trackButtonClicked(buttonLabel, buttonName, origin)
        }
    }

    fun showMinimumOrder(minimumOrderInfo: MinimumOrderInfo?) {
        minimumOrderInfo?.let {
            postState(CartViewState.ShowMinimumOrder(it))
        }
    }

    /**
     * With no order given, the cart is fetched again through getOrderItems; an empty product list
     * posts nothing more.
     */
    fun updateOrderPricing(order: OrderInfo? = null) {
        launch {
            val products = order?.products ?: getOrderItems()
            if (products.isNotEmpty()) {
                // Checkout is a blocking network call, so it runs on the background dispatcher;
                // postValue works from either thread.
                withContext(coroutineContextProvider.backgroundDispatcher) {
                    val data =
                        useCase.checkout(configurationSettings.userId, "API_KEY_PLACEHOLDER", products)
                    // Only a successful checkout is tracked and scanned for stock warnings, but
                    // every result is posted.
                    if (data is CartViewState.SuccessApi) {
                        cartAnalytics.trackOrderPlaced(data.order, order?.referrer)
                        checkOutOfStock(data.order)
                    }
                    postState(data)
                }
            }
        }
    }

    fun updateQuantity(product: Product, quantity: Int) {
        // Cancelling first means three taps, each within 800 ms of the last, send only the final
        // update.
        cancelQuantityUpdate()
        quantityJob = launch {
            // Debounce rapid quantity changes before sending the update
            delay(800)
            val data = useCase.updateItemQuantity(product)
            // Same snapshot-before-post order as removeItem, so the event carries the order before
            // the change.
            val order = (mutableState.value as? CartViewState.SuccessApi)?.order
            postState(data)
            if (data is CartViewState.Loading) {
                cartAnalytics.trackProductAdded(product, order, quantity)
            }
        }
    }
}
