package com.dranero.android.sdk.commons.observable

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that delivers every posted value in order, where MutableLiveData would keep
 * only the last of values posted before the main thread runs.
 */
class BufferedLiveData<T> : MutableLiveData<T>() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun postValue(value: T) {
        mainHandler.post { setValue(value) }
    }
}
