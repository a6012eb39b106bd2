package com.dranero.android.sdk.commons.observable

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that delivers every posted value in order, where MutableLiveData would keep
 * only the last of values posted before the main thread runs. An observer gets the values set after
 * it observes: a value already delivered (a step such as going on to checkout) isn't replayed to a
 * screen shown again.
 */
class BufferedLiveData<T> : MutableLiveData<T>() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun postValue(value: T) {
        mainHandler.post { setValue(value) }
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val since = version
        val wrapper = wrappers.getOrPut(observer) { Observer<T> { if (version > since) observer.onChanged(it) } }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(wrapper)
        super.removeObserver(wrapper)
    }
}
