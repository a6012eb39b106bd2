package app.res.drawable.common.mapper

import com.dranero.android.orderhistory.models.api.OrderResponse
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.models.orderlist.OrderListCalendar
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.models.orderlist.RecentOrder

/**
 * The rows of the order list's first page: the calendar of recent orders, then the orders (none without orders).
 */
class OrderListCellMapper {

    fun mapToOrderListCell(responses: List<OrderResponse>, forceResolveWeekDay: Boolean = false): List<OrderListCell> {
        val orders = responses.map { it.order }
        // Every order goes to the calendar when asked to; otherwise those with a delivery day.
        val recent = orders.filter { forceResolveWeekDay || it.deliveryDate != null }.map { it.toRecentOrder() }
        // No orders, no rows (not a calendar of nothing): the list's zero-items callback shows the empty state.
        return if (orders.isEmpty()) emptyList() else listOf<OrderListCell>(OrderListCalendar(recent)) + orders
    }

    private fun Order.toRecentOrder() = RecentOrder(
        accountId, paymentMethod, placementDate, hasAlert, deposit, channel, status, combos, deliveryDate,
        getDiscount() ?: 0.0, items, messages, subtotal, getTax() ?: 0.0, total, paymentTerm, empties,
        deliveryCenter.orEmpty(), cancellationReason, cancellableUntil, isCancellable, orderNumber,
        erpOrderNumber, originalTotal, hasChanges, orderedOn
    )
}
