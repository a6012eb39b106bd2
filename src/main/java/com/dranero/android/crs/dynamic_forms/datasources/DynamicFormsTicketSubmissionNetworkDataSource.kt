/*
 * Wraps the forms API's file and ticket submission calls. Each call converts its model into a
 * request payload with the extension converters, then runs the API call inside the inherited
 * getResponse.
 */
package com.dranero.android.crs.dynamic_forms.datasources

import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.extensions.toSubmitDataPayload
import com.dranero.android.crs.dynamic_forms.extensions.toSubmitFilesPayload
import com.dranero.android.crs.dynamic_forms.model.FileContent
import com.dranero.android.crs.dynamic_forms.model.FormData
import com.dranero.android.crs.dynamic_forms.utils.BaseNetworkDataSource

class DynamicFormsTicketSubmissionNetworkDataSource(
    private val apiService: FormsInterface
) : BaseNetworkDataSource() {

    /**
     * The two submissions share no state here, so callers choose the order. For example, files can
     * be sent before the ticket.
     */
    suspend fun fileSubmission(file: FileContent) = getResponse { apiService.fileSubmit(file.toSubmitFilesPayload()) }

    suspend fun ticketSubmission(formData: FormData) = getResponse { apiService.ticketSubmit(formData.toSubmitDataPayload()) }

}
