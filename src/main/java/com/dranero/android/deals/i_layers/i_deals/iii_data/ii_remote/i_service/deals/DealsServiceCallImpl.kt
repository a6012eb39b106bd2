/*
 * Turns configuration into request arguments for DealsService, so callers supply only the combo ID
 * and request ID.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.ii_response.DealsResponse
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration

class DealsServiceCallImpl(
    private val dealsService: DealsService,
    private val dealsConfiguration: DealsConfiguration,
) : DealsServiceCall {

    override suspend fun getComboDetails(comboId: String, requestId: String): ComboDomain {
        // Joins protocol, authority and path of comboDetailsURL, then customer ID and combo ID
        // segments; path is inserted unchanged, so it needs its own leading slash.
        val comboDetailsUrl = with(dealsConfiguration.comboDetailsURL) {
            "$protocol://$authority$path/${dealsConfiguration.customerID}/combos/$comboId"
        }
        // Only the country part of the locale is sent.
        val country = dealsConfiguration.locale.country
        return dealsService.getComboDetails(comboDetailsUrl, country, requestId)
    }

    override suspend fun getDeals(): DealsResponse = dealsService.getDeals(
        dealsConfiguration.baseURL.toString(),
        dealsConfiguration.locale.country,
        dealsConfiguration.customerID
    )
}
