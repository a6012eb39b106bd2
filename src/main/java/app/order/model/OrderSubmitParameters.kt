/*
 * Order submit body that Gson serializes; it reuses the combo and item lines from the pricing
 * simulation and adds delivery, payment, empties and totals.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderSubmitParameters(
    @SerializedName("truckUUID") @Expose val truckUUID: String,
    @SerializedName("freeGoodsSelection") @Expose val freeGoodsSelection: List<OrderSubmitFreeGoods>,
    @SerializedName("orderCombos") @Expose val orderCombos: List<OrderComboSimulationSku>,
    @SerializedName("orderItems") @Expose val orderItems: List<OrderItemSimulationSku>,
    @SerializedName("paymentMethod") @Expose val paymentMethod: String,
    @SerializedName("chargeAmount") @Expose val chargeAmount: Double,
    @SerializedName("deliveryWindowID") @Expose val deliveryWindowID: String,
    @SerializedName("deposit") @Expose val deposit: Double,
    @SerializedName("empties") @Expose val empties: List<Any>,
    @SerializedName("expectedDeliveryDate") @Expose val expectedDeliveryDate: String,
    @SerializedName("expectedPrice") @Expose val expectedPrice: Double,
    @SerializedName("extraEmptiesDiscountAmount") @Expose val extraEmptiesDiscountAmount: Double,
    @SerializedName("emptiesAdditionalQuantity") @Expose val emptiesAdditionalQuantity: Int,
    @SerializedName("loanDeduction") @Expose val loanDeduction: Double,
    @SerializedName("note") @Expose val note: String,
    @SerializedName("poNumber") @Expose val poNumber: String
)
