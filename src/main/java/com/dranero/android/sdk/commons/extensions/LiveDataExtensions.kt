package com.dranero.android.sdk.commons.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this

/** A MutableLiveData made on first use. */
fun <T> lazyMutableLiveData(): Lazy<MutableLiveData<T>> = lazy { MutableLiveData<T>() }

/** Keeps this LiveData active (with an observer that does nothing) so its source runs. */
fun <T> LiveData<T>.activate() = observeForever { }

/** The same as [activate]: an observer with no side effect. */
fun <T> LiveData<T>.noSideEffect() = activate()

/** Drops the held value, so observers that come later get nothing stale. */
fun <T> MutableLiveData<T>.sanitizeLiveData() {
    // A LiveData that holds nothing yet is left so: setting null would hand its observers a null.
    if (value != null) value = null
}

fun <T : Any> nonNull(value: T?): T = requireNotNull(value)
