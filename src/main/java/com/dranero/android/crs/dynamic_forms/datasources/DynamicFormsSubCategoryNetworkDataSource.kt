/*
 * Loads the sub-categories of one category by passing its ID to FormsInterface.getSubCategories
 * inside the inherited getResponse, which returns the result as a Resource<SubCategoryModel>.
 */
package com.dranero.android.crs.dynamic_forms.datasources

import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.utils.BaseNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.SubCategoryModel

class DynamicFormsSubCategoryNetworkDataSource(private val apiService: FormsInterface) : BaseNetworkDataSource() {

    suspend fun fetchSubCategories(categoryID: Long): Resource<SubCategoryModel> =
        getResponse {
            apiService.getSubCategories(categoryID)
        }
}
