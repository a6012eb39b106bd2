/*
 * Fetches a dynamic form by numeric id through the forms API and returns it as a Resource of
 * AddressResponse, produced by the inherited getResponse.
 */
package com.dranero.android.crs.dynamic_forms.datasources

import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.utils.BaseNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.model.AddressResponse

class StubNetworkDataSource : BaseNetworkDataSource() {

    private lateinit var api: FormsInterface

    suspend fun fetch(id: Long): Resource<AddressResponse> = getResponse {
        // The id is sent as its decimal string, so 42L goes out as "42".
        api!!.getDynamicForm(id.toString())
    }

}
