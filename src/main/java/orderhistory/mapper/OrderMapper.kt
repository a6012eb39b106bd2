package orderhistory.mapper

import app.res.drawable.common.mapper.OrderListCellMapper
import com.dranero.android.orderhistory.models.api.OrderResponse
import com.dranero.android.orderhistory.models.orderlist.OrderListCell

/**
 * Maps a page of the order-history API to list rows; the first page starts with the calendar.
 */
class OrderMapper(private val cellMapper: OrderListCellMapper = OrderListCellMapper()) {

    fun map(responses: List<OrderResponse?>, firstPage: Boolean): List<OrderListCell> {
        val present = responses.filterNotNull()
        return if (firstPage) cellMapper.mapToOrderListCell(present) else present.map { it.order }
    }
}
