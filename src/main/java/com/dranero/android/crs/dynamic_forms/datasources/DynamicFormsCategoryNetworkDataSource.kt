/*
 * Loads the full category list by running FormsInterface.getCategories inside the inherited
 * getResponse, which returns the result as a Resource<CategoryModel>.
 */
package com.dranero.android.crs.dynamic_forms.datasources

import com.dranero.android.crs.dynamic_forms.api.FormsInterface
import com.dranero.android.crs.dynamic_forms.utils.BaseNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.CategoryModel

class DynamicFormsCategoryNetworkDataSource(private val apiService: FormsInterface) : BaseNetworkDataSource() {

    suspend fun fetchCategories(): Resource<CategoryModel> =
        getResponse {
            apiService.getCategories()
        }
}
