package com.dranero.android.accessmanagement.iam.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes until the first value arrives, then stops. */
fun <T> LiveData<T>.observeOnce(onValue: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}

/** Only the digits: "12.345-6" gives "123456". */
fun String.getNumbers(): String = filter { it.isDigit() }
