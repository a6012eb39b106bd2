package app.lib.core.orderhistory.config.cancellation

import com.dranero.android.orderhistory.models.api.CancellationOderForSegment
import com.dranero.android.orderhistory.models.orderlist.Order

/**
 * The app's navigation around cancelling an order: to the reasons, to the confirmation, back to
 * the orders.
 */
interface CancellationListener {
    fun onCancelOrderClicked(order: Order)
    fun onCancellationConfirmed(order: Order, cancellationOderForSegment: CancellationOderForSegment)
    fun onGoToOrderClicked(goToOrder: Order)
}
