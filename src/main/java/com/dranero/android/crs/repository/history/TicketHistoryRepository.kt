/*
 * Fetches one page of ticket history, filtered by an optional query, through TicketHistoryAPI.
 * safeApiCall wraps the suspend call so the caller receives an ApiResult.
 */
package com.dranero.android.crs.repository.history

import com.dranero.android.crs.model.history.TicketHistoryBFF
import com.dranero.android.crs.network.history.TicketHistoryAPI
import com.dranero.android.crs.util.extensions.ApiResult
import com.dranero.android.crs.util.extensions.safeApiCall

class TicketHistoryRepository(private val ticketHistoryApi: TicketHistoryAPI) {

    suspend fun list(query: String?, page: Int, limit: Int): ApiResult<TicketHistoryBFF> = safeApiCall {
        ticketHistoryApi.list(query, page, limit)
    }
}
