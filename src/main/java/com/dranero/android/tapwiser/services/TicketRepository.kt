/*
 * Serves ticket data to TicketDataSource callers. Categories come from a local lazy provider,
 * while ticket history and new tickets go through the inherited apiClient.
 */
package com.dranero.android.tapwiser.services

import com.dranero.android.tapwiser.myAccount.tickets.api.ApiMessageResponse
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketHistoryResult
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketRequest
import com.dranero.android.tapwiser.services.api.ApiCallback
import com.dranero.android.tapwiser.services.api.ApiClient
import com.dranero.android.tapwiser.services.contracts.TicketDataSource
import com.dranero.android.tapwiser.services.respones.TicketCategory

class TicketRepository(api: ApiClient) : ApiRequestHelper(api), TicketDataSource {
    private val ticketCategoryProvider = TicketCategoryProvider()
    /**
     * appendPageQuery("tickets", 2) gives "tickets?page=2". The page is not checked, so zero or
     * negative values pass through unchanged.
     */
    private fun appendPageQuery(base: String, page: Int): String {
        val query = String.format("?page=$page")
        return base + query
    }

    override fun fetchTicketCategories(callback: (List<TicketCategory>) -> Unit) {
        // Answers synchronously on the calling thread. The first call builds the categories, and
        // later calls reuse them.
        callback.invoke(ticketCategoryProvider.categories)
    }

    override fun fetchTicketHistory(page: Int, callback: ApiCallback<TicketHistoryResult>) {
        val url = appendPageQuery("tickets", page)
        apiClient.get(url, callback, TicketHistoryResult::class.java, false)
    }

    override fun submitTicket(ticket: TicketRequest, callback: ApiCallback<ApiMessageResponse>) {
        // Sends the ticket's serializedInfo as the request body, and the reply is parsed as
        // ApiMessageResponse.
        apiClient.post("ticket", ticket.serializedInfo, callback, ApiMessageResponse::class.java, false)
    }
}
