/*
 * Request body for a pricing simulation, as returned by OrderSimulator.simulateOrder; Gson
 * serializes each property under its annotated key.
 */
package app.order.model

import app.checkout.order.model.FreeGoodsSelection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Free goods take the checkout FreeGoodsSelection type here, unlike the submit body's
 * OrderSubmitFreeGoods.
 */
data class OrderPricingSimulationParameters(
    @SerializedName("emptiesAdditionalQuantity") @Expose val emptiesAdditionalQuantity: Int,
    @SerializedName("freeGoods") @Expose val freeGoods: List<FreeGoodsSelection>,
    @SerializedName("orderCombos") @Expose val orderCombos: List<OrderComboSimulationSku>,
    @SerializedName("orderItems") @Expose val orderItems: List<OrderItemSimulationSku>,
    @SerializedName("paymentMethod") @Expose val paymentMethod: String,
    @SerializedName("deliveryDate") @Expose val deliveryDate: String
)
