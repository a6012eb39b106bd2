/*
 * Item line that both the pricing simulation and submit bodies carry; each JSON key matches its
 * Kotlin property name.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderItemSimulationSku(
    @SerializedName("itemCount") @Expose val itemCount: Int,
    @SerializedName("itemID") @Expose val itemID: String,
    @SerializedName("returnable") @Expose val returnable: Boolean,
    @SerializedName("trueUnitPrice") @Expose val trueUnitPrice: Double,
    @SerializedName("cost") @Expose val cost: Double
)
