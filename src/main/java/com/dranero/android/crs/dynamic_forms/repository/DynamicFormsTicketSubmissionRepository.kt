/*
 * Sends ticket data through one network data source. File content goes through fileSubmission and
 * yields a TokenModel, while form data goes through ticketSubmission and yields the raw OkHttp
 * ResponseBody. Both calls are wrapped by BaseRepository's getLiveData as LiveData of Resource.
 */
package com.dranero.android.crs.dynamic_forms.repository

import androidx.lifecycle.LiveData
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsTicketSubmissionNetworkDataSource
import com.dranero.android.crs.dynamic_forms.model.FileContent
import com.dranero.android.crs.dynamic_forms.model.FormData
import com.dranero.android.crs.dynamic_forms.model.token.TokenModel
import com.dranero.android.crs.dynamic_forms.utils.BaseRepository
import com.dranero.android.crs.dynamic_forms.utils.Resource
import okhttp3.ResponseBody

class DynamicFormsTicketSubmissionRepository(
    private val dynamicFormsTicketFieldNetworkDataSource: DynamicFormsTicketSubmissionNetworkDataSource
) : BaseRepository() {

    fun fileSubmission(ticketSubmitBody: FileContent): LiveData<Resource<TokenModel>> =
        getLiveData {
            dynamicFormsTicketFieldNetworkDataSource.fileSubmission(ticketSubmitBody)
        }


    /**
     * The body comes back unparsed, so callers must read it themselves.
     */
    fun ticketSubmission(ticketSubmitBody: FormData): LiveData<Resource<ResponseBody>> =
        getLiveData {
            dynamicFormsTicketFieldNetworkDataSource.ticketSubmission(ticketSubmitBody)
        }

}
