/*
 * Extensions that change the list inside a MutableLiveData in place and then assign it back, so
 * observers are notified even though the list object is the same.
 */
package com.dranero.android.crs.dynamic_forms.extensions

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<MutableList<T>>.removeItem(item: T) {
    if (!this.value.isNullOrEmpty()) {
        this.value?.remove(item)
        this.value = this.value
    }else {
        // A null or empty list is replaced by a fresh empty list instead of searching it.
        this.value = mutableListOf()
    }
}

fun <T> MutableLiveData<MutableList<T>>.addNewItem(item: T?) {
    val currentList = this.value ?: mutableListOf()
    if (item != null)
        currentList.add(item)
    this.value = currentList
}
