/*
 * Declares the cart analytics calls: opening the cart, adding or removing a product, choosing a
 * POC, tapping a button, placing an order and showing an alert. Each implementation decides how
 * every call is recorded.
 */
package app.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.entity.Product

interface CartTracker {
    fun trackCartOpened()
    fun trackProductAdded(product: Product, orderInfo: OrderInfo?, index: Int)
    fun trackProductRemoved(item: Product, orderInfo: OrderInfo?, method: String)
    fun trackPocSelected(pocId: String)
    fun trackButtonClicked(buttonLabel: String, buttonName: String, screenName: String)
    fun trackOrderPlaced(orderInfo: OrderInfo, referrer: String?)
    fun trackAlertShown(
        alertName: String,
        pocId: String
    )
}
