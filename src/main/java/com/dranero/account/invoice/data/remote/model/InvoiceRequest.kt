/*
 * Paging, sorting and date-range parameters for an invoice list call, which toQueryMap flattens
 * into a query-parameter map.
 */
package com.dranero.account.invoice.data.remote.model

import com.dranero.account.invoice.ui.invoicelist.filter.OrderBy
import com.dranero.account.invoice.ui.invoicelist.filter.Sort

data class InvoiceRequest(
    val accountId: String,
    val page: Int,
    val pageSize: Int,
    val startDate: String?,
    val endDate: String?,
    val orderBy: OrderBy,
    val sortBy: Sort,
    val statusList: List<String>?
) {

    /**
     * The five paging and sort keys are always present: orderBy sends its requestParameter, while
     * sort sends the name of the Sort value.
     */
    fun toQueryMap(): HashMap<String, Any> {
        val hasMap = hashMapOf<String, Any>(
            "accountId" to accountId,
            "page" to page,
            "pageSize" to pageSize,
            "orderBy" to orderBy.requestParameter,
            "sort" to sortBy.name,
        )
        // Dates are added only when non-null, so an open-ended range leaves its key out of the
        // map.
        if (startDate != null) {
            hasMap["startDate"] = startDate
        }
        if (endDate != null) {
            hasMap["endDate"] = endDate
        }
        return hasMap
    }
}
