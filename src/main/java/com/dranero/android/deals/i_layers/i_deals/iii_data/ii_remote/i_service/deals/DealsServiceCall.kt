/*
 * Declares the suspending remote calls that fetch one combo's details or the full deals response.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.ii_response.DealsResponse
import java.util.UUID

interface DealsServiceCall {
    /**
     * Each call gets a fresh random requestId unless the caller passes one.
     */
    suspend fun getComboDetails(comboId: String, requestId: String = UUID.randomUUID().toString()): ComboDomain
    suspend fun getDeals(): DealsResponse
}
