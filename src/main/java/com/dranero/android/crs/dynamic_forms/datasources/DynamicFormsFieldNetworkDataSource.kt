/*
 * Loads the form fields of a sub-category and the child fields that follow from a chosen field
 * value, each through FormsInterface wrapped by the inherited getResponse into a
 * Resource<FieldModel>.
 */
package com.dranero.android.crs.dynamic_forms.datasources

import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.utils.BaseNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.FieldModel

class DynamicFormsFieldNetworkDataSource(private val apiService: FormsInterface) : BaseNetworkDataSource() {

    suspend fun fetchFields(subCategoryID: Long): Resource<FieldModel> =
        getResponse {
            apiService.getFields(subCategoryID)
        }

    /**
     * Arguments pass in order to getChidrenFields, which puts fieldID in the path and the other
     * three in the query string.
     */
    suspend fun fetchChildrenFields(fieldID: Long, categoryID: Long, fieldValue: String, optionID: Long): Resource<FieldModel> =
        getResponse {
            apiService.getChidrenFields(fieldID, categoryID, fieldValue, optionID)
        }
}
