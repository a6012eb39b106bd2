/*
 * Combo line for the pricing and submit bodies; Gson writes itemCount under the JSON key quantity.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderComboSimulationSku(
    @SerializedName("comboId") @Expose val comboId: String,
    @SerializedName("quantity") @Expose val itemCount: Int,
    @SerializedName("points") @Expose val points: Int
)
