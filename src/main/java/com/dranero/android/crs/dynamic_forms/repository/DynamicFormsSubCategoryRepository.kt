/*
 * Fetches the subcategories under a given id from its network data source and exposes them as
 * LiveData of Resource, with BaseRepository's getLiveData running the call.
 */
package com.dranero.android.crs.dynamic_forms.repository

import androidx.lifecycle.LiveData
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsSubCategoryNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.BaseRepository
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.SubCategoryModel

class DynamicFormsSubCategoryRepository(
    private val dynamicFormsSubCategoryNetworkDataSource: DynamicFormsSubCategoryNetworkDataSource
) : BaseRepository() {

    /**
     * The id is forwarded unchanged to fetchSubCategories.
     */
    fun getSubCategories(id: Long): LiveData<Resource<SubCategoryModel>> =
        getLiveData {
            dynamicFormsSubCategoryNetworkDataSource.fetchSubCategories(id)
        }
}
