/*
 * Fetches the support-screen requests for one account through FormsInterface, passing the call to
 * the inherited getResponse so the Retrofit Response comes back wrapped as a Resource.
 */
package com.dranero.android.crs.dynamic_forms.datasources

import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.utils.BaseNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.SupportSectionModel

class CustomerSupportSectionNetworkDataSource(private val apiService: FormsInterface) : BaseNetworkDataSource() {

    suspend fun getSupportSectionRequests(accountID: Long): Resource<SupportSectionModel> =
        getResponse {
            apiService.getSupportSectionRequests(accountID)
        }
}
