/*
 * Progress toward the minimum order, whether checkout may proceed, a message for the user and the
 * allowed delivery dates as strings.
 */
package com.dranero.android.dataprovider.orchestrator.entities

data class MinimumOrderInfo2(
    val achievementProgress: Int,
    val proceedToCheckout: Boolean,
    val minimumOrderMessage: String,
    val allowedDeliveryDates: List<String>
) {
    override fun toString(): String =
        "MinimumOrderInfo(achievementProgress=$achievementProgress, proceedToCheckout=$proceedToCheckout, " +
            "minimumOrderMessage=$minimumOrderMessage, allowedDeliveryDates=$allowedDeliveryDates)"
}
