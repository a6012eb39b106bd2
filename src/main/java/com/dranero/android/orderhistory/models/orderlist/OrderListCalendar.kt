/*
 * Wraps the recent orders as one list cell, and rebuilds that cell from the whole cell list when
 * the two disagree in size.
 */
package com.dranero.android.orderhistory.models.orderlist

import app.res.drawable.common.mapper.OrderListCellMapper
import com.dranero.android.orderhistory.models.api.OrderResponse

data class OrderListCalendar(var recentOrderList: List<RecentOrder>) : OrderListCell() {

    companion object{
        /**
         * The orders in the current list are taken to be all of its cells except two.
         */
        private const val HEADERS_COUNT = 2
    }

    /**
     * With 5 recent orders and 7 cells, 7 - 2 = 5, so this instance is returned; with 8 cells, the
     * cell is rebuilt.
     */
    fun resolveListConflicts(currentList: List<OrderListCell>):OrderListCalendar{
        var result = OrderListCalendar(emptyList())
        if (recentOrderList.size != (currentList.size - HEADERS_COUNT)){
            // Only Order cells, RecentOrder included, are turned back into OrderResponse; first
            // throws if the mapper yields no calendar cell.
            result = OrderListCellMapper().mapToOrderListCell(currentList.mapNotNull { if (it is Order) OrderResponse(it) else null }, forceResolveWeekDay = true).first { it is OrderListCalendar } as OrderListCalendar
        }else{
            result = this
        }
        return result
    }

}
