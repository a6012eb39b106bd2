/*
 * Describes one delivery window read by Gson: start and end dates kept as the raw strings from
 * JSON, an identifier and an alternative flag. Getters hide nulls behind empty strings and false.
 * equals and hashCode compare all four raw fields, so two windows match only when each key was
 * present or absent alike, with the same value.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryWindow {
    @SerializedName("startDate")
    @Expose
    private var startDate: String? = null
    fun getStartDate() = startDate.orEmpty()

    @SerializedName("endDate")
    @Expose
    private var endDate: String? = null
    fun getEndDate() = endDate.orEmpty()

    @SerializedName("deliveryWindowID")
    @Expose
    private var deliveryWindowID: String? = null
    fun getDeliveryWindowID() = deliveryWindowID.orEmpty()

    @SerializedName("alternative")
    @Expose
    private var alternative: Boolean? = null
    /**
     * A missing alternative key reads as false, so callers cannot tell it from an explicit false
     * through this getter.
     */
    fun getAlternative() = alternative ?: false

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is DeliveryWindow
                    && startDate == other.startDate
                    && endDate == other.endDate
                    && deliveryWindowID == other.deliveryWindowID
                    && alternative == other.alternative -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + deliveryWindowID.hashCode()
        result = 31 * result + alternative.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryWindow(_startDate=$startDate, " +
            "_endDate=$endDate, _deliveryWindowId=$deliveryWindowID, " +
            "_alternative=$alternative)"
    }
}
