/*
 * Maps a pricing response from JSON via Gson annotations into nullable backing fields and exposes
 * non-null getters that substitute defaults. Strings fall back to empty, amounts to 0.0, points to
 * 0L and lists to empty lists, while minimumOrder and interest stay nullable. Callers therefore
 * cannot tell an absent value from a real zero or empty one.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson binds each parameter to the JSON key in its SerializedName; a missing or null key leaves
 * the field null, and the data class equals and hashCode compare these raw nullable fields.
 */
data class OrderPricing2(
    @Expose @SerializedName("cartID")private val _cartId: String?,
    @Expose @SerializedName("grossSalesAmount")private val _grossSalesAmount: Double?,
    @Expose @SerializedName("taxAmount")private val _taxAmount: Double?,
    @Expose @SerializedName("summaryDeliveryCost")private val _summaryDeliveryCost: Double?,
    @Expose @SerializedName("deliveryCost")private val _deliveryCost: Double?,
    @Expose @SerializedName("depositAmount")private val _depositAmount: Double?,
    @Expose @SerializedName("discountAmount")private val _discountAmount: Double?,
    @Expose @SerializedName("chargeAmount")private val _chargeAmount: Double?,
    @Expose @SerializedName("loanDeduction")private val _loanDeduction: Double?,
    @Expose @SerializedName("extraEmptiesDiscountAmount") private val _extraEmptiesDiscountAmount: Double?,
    @Expose @SerializedName("cost")private val _cost: Double?,
    @Expose @SerializedName("minimumOrder")private val _minimumOrder: MinimumOrder2?,
    @Expose @SerializedName("orderItems")private val _orderItems: List<OrderItem2>?,
    @Expose @SerializedName("orderCombos")private val _orderCombos: List<OrderPricing>?,
    @Expose @SerializedName("freeGoodsSelection")private val _freeGoodsSelection: List<FreeGoodsSelection>?,
    @Expose @SerializedName("checkoutMessages") private val _checkoutMessages: List<CheckoutMessage2>?,
    @Expose @SerializedName("deliveryDate") private val _deliveryDate: String?,
    @Expose @SerializedName("pointsEarned")private val _pointsEarned: Long?,
    @Expose @SerializedName("interest") private val _interest: Interest2?
){
    // Getters compute on every read; for example, a response without cartID yields an empty string
    // here.
    val cartId: String get() = _cartId ?: ""
    // A null or absent grossSalesAmount reads as 0.0, so arithmetic over these amounts never meets
    // a null.
    val grossSalesAmount: Double get() = _grossSalesAmount ?: 0.0
    val taxAmount: Double get() = _taxAmount ?: 0.0
    val summaryDeliveryCost: Double get() = _summaryDeliveryCost ?: 0.0

    val deliveryCost: Double get() = _deliveryCost ?: 0.0

    val depositAmount: Double get() = _depositAmount ?: 0.0

    val discountAmount: Double get() = _discountAmount ?: 0.0

    val chargeAmount: Double get() = _chargeAmount ?: 0.0

    val cost: Double get() = _cost ?: 0.0

    // Unlike most getters, this one passes null through, so callers must handle a missing minimum
    // order.
    val minimumOrder: MinimumOrder2? get() = _minimumOrder

    // A null list becomes emptyList(), so callers can iterate without a null check.
    val orderItems: List<OrderItem2> get() = _orderItems ?: emptyList()

    val orderCombos: List<OrderPricing> get() = _orderCombos ?: emptyList()

    val freeGoodsSelection: List<FreeGoodsSelection> get() = _freeGoodsSelection ?: emptyList()

    val checkoutMessages: List<CheckoutMessage2> get() = _checkoutMessages ?: emptyList()

    val deliveryDate: String get() = _deliveryDate ?: ""

    val pointsEarned: Long get() = _pointsEarned ?: 0L

    val interest: Interest2? get() = _interest

    // Prints the raw backing values, so absent fields show as null here even though their getters
    // return defaults.
    override fun toString(): String =
        "OrderPricing(_cartId=$_cartId, _grossSalesAmount=$_grossSalesAmount, _taxAmount=$_taxAmount" +
            ", _summaryDeliveryCost=$_summaryDeliveryCost, _deliveryCost=$_deliveryCost, _depositAmount=$_depositAmount" +
            ", _discountAmount=$_discountAmount, _chargeAmount=$_chargeAmount, _loanDeduction=$_loanDeduction" +
            ", _extraEmptiesDiscountAmount=$_extraEmptiesDiscountAmount, _cost=$_cost, _minimumOrder=$_minimumOrder, _orderItems=$_orderItems" +
            ", _orderCombos=$_orderCombos, _freeGoodsSelection=$_freeGoodsSelection, _checkoutMessage=$_checkoutMessages, _deliveryDate=" +
            "$_deliveryDate, _pointsEarned=$_pointsEarned, _interest=$_interest)"

}
