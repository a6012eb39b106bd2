/*
 * Reports whether an order can be cancelled, as a Boolean or as "Yes"/"No"; both need the
 * CANCELLATION flag enabled and isCancellable true.
 */
package orderhistory.cancellation

import com.dranero.android.orderhistory.models.orderlist.Order
import orderhistory.flags.FeatureKey
import orderhistory.flags.isEnabled

fun Order.cancellationOrderWindowIsOpen(): String {
    return if (isCancellationOrderWindowOpen())
        "Yes"
    else
        "No"
}

fun Order.isCancellationOrderWindowOpen() =
    FeatureKey.CANCELLATION.key.isEnabled() && isCancellable
