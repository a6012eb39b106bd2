/*
 * Fetches the tickets for an account through FormsInterface.getTicketsById, sending the ID as the
 * accountID query parameter, with the inherited getResponse returning the result as a
 * Resource<AddressResponse>.
 */
package com.dranero.android.crs.dynamic_forms.datasources

import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.utils.BaseNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.model.AddressResponse

class DynamicFormsTicketHistoryNetworkDataSource(private val apiService: FormsInterface) : BaseNetworkDataSource() {

    suspend fun ticketHistory(accountID: Long): Resource<AddressResponse> =
        getResponse {
            apiService.getTicketsById(accountID)
        }
}
