/*
 * Edits the held value in place, then reassigns it so observers fire; a null value stays null.
 */
package com.dranero.android.ratings.extensions

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

@MainThread
inline fun <T> MutableLiveData<T>.mutate(mutator: T.() -> Unit) {
    this.value?.apply(mutator).also { this.value = it }
}
