/*
 * Holds the minimum-order progress percentage, a checkout flag, a message and delivery dates, and
 * derives checkout and completion flags from them.
 */
package com.dranero.android.cart.entity

import java.util.Locale

data class MinimumOrderInfo(
    val achievementProgress: Int,
    val proceedToCheckout: Boolean,
    val minimumOrderMessage: String,
    val allowedDeliveryDates: List<String>
) {
    val canProceedToCheckout get() = hasAllowedDeliveryDates || proceedToCheckout
    val isAchievementComplete get() = achievementProgress == 100
    val hasAllowedDeliveryDates get() = allowedDeliveryDates.isNotEmpty()
    /**
     * For example, progress 75 formats as "75%".
     */
    val achievementProgressText get() = String.format(Locale.getDefault(), "%s%%", achievementProgress, 0.0)
}
