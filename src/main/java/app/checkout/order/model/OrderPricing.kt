/*
 * Gson-filled pricing entry for a combo: its id, a quantity, a unit price including tax, an
 * original price and any output messages. Getters turn missing values into an empty string, 0, 0.0
 * or an empty list.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderPricing {

    @SerializedName("comboId")
    @Expose
    private var comboId: String? = null
    fun getComboId() = comboId.orEmpty()

    @SerializedName("quantity")
    @Expose
    private var quantity: Int? = null
    fun getQuantity() = quantity ?: 0

    @SerializedName("unitPriceIncludingTax")
    @Expose
    private var unitPriceIncludingTax: Double? = null
    fun getUnitPriceIncludingTax() = unitPriceIncludingTax ?: 0.0

    @SerializedName("originalPrice")
    @Expose
    private var originalPrice: Double? = null
    fun getOriginalPrice() = originalPrice ?: 0.0

    @SerializedName("outputMessages")
    @Expose
    private var outputMessages: List<OutputMessage>? = null
    fun getOutputMessages(): List<OutputMessage> = outputMessages.orEmpty()

    /**
     * outputMessages is not part of this text, though equals and hashCode include it, so two
     * entries that print alike may still be unequal.
     */
    override fun toString(): String {
        return "OrderPricing( _comboId=$comboId, " +
                "_quantity=$quantity, _unitPriceIncludingTax=$unitPriceIncludingTax, " +
                "_originalPrice=$originalPrice)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // A missing originalPrice and an explicit 0.0 both read as 0.0 through the getter, yet
            // they make the entries unequal here because the raw fields are compared.
            other is OrderPricing && comboId == other.comboId
                    && quantity == other.quantity
                    && unitPriceIncludingTax == other.unitPriceIncludingTax
                    && originalPrice == other.originalPrice
                    && outputMessages == other.outputMessages -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = comboId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + unitPriceIncludingTax.hashCode()
        result = 31 * result + originalPrice.hashCode()
        result = 31 * result + outputMessages.hashCode()
        return result
    }
}
