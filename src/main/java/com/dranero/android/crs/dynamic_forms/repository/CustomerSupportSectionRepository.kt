/*
 * Repository that looks up support-section requests through its network data source and exposes
 * the result as LiveData, handing the call to BaseRepository's getLiveData so that callers receive
 * a Resource-wrapped SupportSectionModel.
 */
package com.dranero.android.crs.dynamic_forms.repository

import androidx.lifecycle.LiveData
import com.dranero.android.crs.dynamic_forms.datasources.CustomerSupportSectionNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.BaseRepository
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.SupportSectionModel

class CustomerSupportSectionRepository(
    private val customerSupportSectionNetworkDataSource: CustomerSupportSectionNetworkDataSource
) : BaseRepository() {

    /**
     * The id goes to the data source unchanged.
     */
    fun getSupportSectionRequests(id: Long): LiveData<Resource<SupportSectionModel>> =
        getLiveData {
            customerSupportSectionNetworkDataSource.getSupportSectionRequests(id)
        }

}
