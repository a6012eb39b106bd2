/*
 * Declares the ticket operations a data source provides, each answering through a callback rather
 * than a return value.
 */
package com.dranero.android.tapwiser.services.contracts

import com.dranero.android.tapwiser.myAccount.tickets.api.ApiMessageResponse
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketHistoryResult
import com.dranero.android.tapwiser.myAccount.tickets.api.TicketRequest
import com.dranero.android.tapwiser.services.api.ApiCallback
import com.dranero.android.tapwiser.services.respones.TicketCategory

interface TicketDataSource {
    /**
     * Categories come through a plain function, so this signature carries no separate error or
     * timeout path.
     */
    fun fetchTicketCategories(onResponse: (List<TicketCategory>) -> Unit)

    fun submitTicket(params: TicketRequest, callback: ApiCallback<ApiMessageResponse>)

    fun fetchTicketHistory(lifespan: Int, callback: ApiCallback<TicketHistoryResult>)
}
