package com.dranero.android.sdk.commons.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters

/**
 * View model with a UI state that its screen observes, and services built by the SDK's network
 * layer.
 */
abstract class BaseViewModel : ViewModel() {

    private val mutableUiState = MutableLiveData<UiState>()

    val uiStateLiveData: LiveData<UiState> get() = mutableUiState

    /** Safe to call from any thread; observers get the state on the main thread. */
    fun changeUiState(state: UiState) {
        mutableUiState.postValue(state)
    }

    /** A Retrofit service of type [T] on the SDK client (full URLs given per call). */
    inline fun <reified T> serviceInjector(): T =
        ServiceFactory.getRetrofit(ServiceFactoryParameters(headers = mapOf("Content-Type" to "application/json")))
            .create(T::class.java)
}
