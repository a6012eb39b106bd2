/*
 * Supplies the category list as LiveData of Resource, built by passing the data source's
 * fetchCategories call to BaseRepository's getLiveData.
 */
package com.dranero.android.crs.dynamic_forms.repository

import androidx.lifecycle.LiveData
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsCategoryNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.BaseRepository
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.CategoryModel

class DynamicFormsCategoryRepository(
    private val dynamicFormsCategoryNetworkDataSource: DynamicFormsCategoryNetworkDataSource
) : BaseRepository() {

    /**
     * Takes no filter, so every category request goes through fetchCategories.
     */
    fun getCategories(): LiveData<Resource<CategoryModel>> =
        getLiveData {
            dynamicFormsCategoryNetworkDataSource.fetchCategories()
        }

}
