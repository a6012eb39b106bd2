/*
 * Gson-filled minimum-order status: an integer progress value, a flag on whether checkout may
 * proceed, a message and the allowed delivery dates as raw strings. Getters default these to 0,
 * false, an empty string and an empty list, so a response without these keys reads as progress 0
 * with proceedToCheckout false.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MinimumOrder2 {
    @SerializedName("achievementProgress")
    @Expose
    private var achievementProgress: Int? = null
    fun getAchievementProgress() = achievementProgress ?: 0

    @SerializedName("proceedToCheckout")
    @Expose
    private var proceedToCheckout: Boolean? = null
    fun getProceedToCheckout() = proceedToCheckout ?: false

    @SerializedName("minimumOrderMessage")
    @Expose
    private var minimumOrderMessage: String? = null
    fun getMinimumOrderMessage() = minimumOrderMessage.orEmpty()

    @SerializedName("allowedDeliveryDates")
    @Expose
    private var allowedDeliveryDates: List<String>? = null
    fun getAllowedDeliveryDates() = allowedDeliveryDates.orEmpty()

    /**
     * The text leaves out allowedDeliveryDates, which equals and hashCode do include, so two
     * instances that print alike can still be unequal.
     */
    override fun toString(): String {
        return "MinimumOrder(_achievementProgress=$achievementProgress, " +
            "_proceedToCheckout=$proceedToCheckout,  " +
            "_minimumOrderMessage=$minimumOrderMessage)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is MinimumOrder2
                    && achievementProgress == other.achievementProgress
                    && proceedToCheckout == other.proceedToCheckout
                    && minimumOrderMessage == other.minimumOrderMessage
                    && allowedDeliveryDates == other.allowedDeliveryDates -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = achievementProgress.hashCode()
        result = 31 * result + proceedToCheckout.hashCode()
        result = 31 * result + minimumOrderMessage.hashCode()
        result = 31 * result + allowedDeliveryDates.hashCode()
        return result
    }
}
