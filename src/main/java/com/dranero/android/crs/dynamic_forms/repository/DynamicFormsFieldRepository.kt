/*
 * Loads form fields in two ways, either the fields for one id or the child fields keyed by a
 * parent id and a value within a section. Both come from one network data source and are exposed
 * as LiveData of Resource through BaseRepository's getLiveData.
 */
package com.dranero.android.crs.dynamic_forms.repository

import androidx.lifecycle.LiveData
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsFieldNetworkDataSource
import com.dranero.android.crs.dynamic_forms.utils.BaseRepository
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamic_forms.vo.FieldModel

class DynamicFormsFieldRepository(
    private val dynamicFormsFieldNetworkDataSource: DynamicFormsFieldNetworkDataSource
) : BaseRepository() {

    /**
     * All four arguments go to fetchChildrenFields unchanged and in the same order.
     */
    fun getChildrenFields(id: Long, parentId: Long, value: String, sectionId: Long): LiveData<Resource<FieldModel>> =
        getLiveData {
            dynamicFormsFieldNetworkDataSource.fetchChildrenFields(id, parentId, value, sectionId)
        }

    fun getFields(id: Long): LiveData<Resource<FieldModel>> =
        getLiveData {
            dynamicFormsFieldNetworkDataSource.fetchFields(id)
        }

}
