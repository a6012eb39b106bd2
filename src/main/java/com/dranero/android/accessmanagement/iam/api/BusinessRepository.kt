/*
 * Wraps business validation and fills in the endpoint and country from UserUtils configuration, so
 * callers pass only a tax id.
 */
package com.dranero.android.accessmanagement.iam.api

import com.dranero.android.accessmanagement.iam.core.UserUtils
import com.dranero.android.accessmanagement.iam.model.response.ValidateResponse

class BusinessRepository(
    private val businessService: BusinessService = RetrofitConfig.businessApi(),
    private val validateEndpoint: String = UserUtils.config.endpoints.validateClientRegistration,
    private val country: String = UserUtils.config.configs.country,
) {
    /**
     * As a Retrofit suspend call, this returns the decoded body and throws on a transport failure
     * or a non-2xx status.
     */
    suspend fun validate(taxId: String): ValidateResponse {
        return businessService.validate(
            url = validateEndpoint,
            countryCode = country,
            taxId = taxId
        )
    }
}
