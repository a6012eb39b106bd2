/*
 * Holds a checkout delivery window as strings and a flag, built directly or copied from
 * DeliveryWindow, and expands it into the set of day timestamps it covers.
 */
package com.dranero.android.checkout.entity

import app.checkout.order.model.DeliveryWindow
import com.dranero.android.sdk.commons.extensions.addDays
import com.dranero.android.sdk.commons.extensions.clearTime

data class DeliveryWindow2(
    val startDate: String,
    val endDate: String,
    val deliveryWindowId: String,
    val isAlternative: Boolean
) {

    constructor(window: DeliveryWindow) : this(
        startDate = window.getStartDate(),
        endDate = window.getEndDate(),
        deliveryWindowId = window.getDeliveryWindowID(),
        isAlternative = window.getAlternative()
    )

    // One entry per day from the start date through the end date, with the time cleared.
    val deliveryDates: HashSet<Long> get() {
        val start = parseDateTime(startDate).also { clearTime(it) }
        val dates = hashSetOf(start.timeInMillis)
        val end = parseDateTime(endDate).also { clearTime(it) }
        // Because both times are cleared, an end on the same day matches here; an end before the
        // start skips the loop and leaves only the start day.
        if (end.timeInMillis == start.timeInMillis) return dates

        // Start on day 1 and end on day 3: the loop adds day 2, then day 3.
        while (start.before(end)) {
            start.addDays(1)
            dates.add(start.timeInMillis)
        }
        return dates
    }

    override fun toString(): String =
        "DeliveryWindow(startDate='$startDate', endDate='$endDate', deliveryWindowId='$deliveryWindowId', alternative=$isAlternative)"
}
