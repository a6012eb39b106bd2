/*
 * Turns a stream of State updates into a single isLoading flag. loadingCount tracks outstanding
 * loads, and the shared idling resource stays busy while isLoading is true.
 */
package com.dranero.android.rewards.view_models

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.rewards.api.State

class HubRedesignViewModel : ViewModel() {

    companion object {
        val idlingResource = CountingIdlingResource("HubRedesignViewModel")
    }

    var loadingCount = 0

    val isLoading by lazy { MediatorLiveData<Boolean>() }
    val changeLoadingStatus  by lazy { MutableLiveData<State>() }

    init {
        // Each LOADING adds one, and any other state removes one if the count is positive. For
        // example, LOADING, LOADING, DONE, DONE gives counts 1, 2, 1, 0, so isLoading turns true
        // once and false once.
        isLoading.addSource(changeLoadingStatus, Observer {
            if (it == State.LOADING) {
                loadingCount++
            } else if (loadingCount > 0) {
                loadingCount--
                if (isLoading.value == true && loadingCount == 0 && !idlingResource.isIdleNow) {
                    idlingResource.decrement()
                }
            }
            val loading = loadingCount != 0
            // isLoading and the idling resource change only when the loading state flips. The
            // isIdleNow checks stop a decrement from running when the resource is already idle.
            if (isLoading.value != loading) {
                isLoading.value = loading
                if(loading) {
                    idlingResource.increment()
                }
                else if (!idlingResource.isIdleNow) {
                    idlingResource.decrement()
                }
            }
        })
    }
}
