/*
 * Holds the identifiers Gson reads from an order submission response; each getter turns a missing
 * or null value into an empty string.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderSubmitted(
    @Expose @SerializedName("orderID")private val _orderId: String?,
    @Expose @SerializedName("checkoutID")private val _checkoutId: String?,
    @Expose @SerializedName("expectedDeliveryDate") private val _expectedDeliveryDate: String?
){
    val orderId: String get() = _orderId ?: ""
    val checkoutId: String get() = _checkoutId ?: ""
    val expectedDeliveryDate: String get() = _expectedDeliveryDate ?: ""
}
