package com.dranero.android.crs.dynamic_forms.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

abstract class BaseRepository {
    /** Emits loading, then the call's result, when the LiveData becomes active. */
    protected fun <T> getLiveData(call: suspend () -> Resource<T>): LiveData<Resource<T>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            emit(call())
        }
}
