/*
 * Reports minimum-order progress, whether checkout may proceed, and the set of allowed delivery
 * dates.
 */
package com.dranero.android.checkout.entity

import java.io.Serializable

data class MinimumOrderInfo(
    val achievementProgress: Int,
    val proceedToCheckout: Boolean,
    private val minimumOrderMessage: String,
    val allowedDeliveryDates: HashSet<Long>
) : Serializable
