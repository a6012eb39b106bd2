/*
 * Exposes a ticket's history as LiveData by passing a fetch for the given ticket id on a
 * StubNetworkDataSource to getLiveData.
 */
package com.dranero.android.crs.dynamic_forms.repository

import com.dranero.android.crs.dynamic_forms.datasources.StubNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.BaseRepository

class DynamicFormsTicketHistoryRepository : BaseRepository() {

    private lateinit var dataSource: StubNetworkDataSource

    fun ticketsHistory(ticketId: Long) =
        getLiveData {
            dataSource.fetch(ticketId)
        }

}
