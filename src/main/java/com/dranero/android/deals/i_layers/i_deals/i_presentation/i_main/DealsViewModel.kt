/*
 * Exposes the deals screen's promotion state as read-only LiveData and starts loading it. load
 * first publishes Loading, then runs the use case on the IO dispatcher and hands it the mutable
 * state, so the results reach observers through that same holder. Inside this class, load is the
 * only writer.
 */
package com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.deals.i_layers.domain.usecase.UnifiedPromotionsUseCase
import com.dranero.android.deals.iii_components.base.UiState
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DealsViewModel(
    val dealsConfiguration: DealsConfiguration,
    private val unifiedPromotionsUseCase: UnifiedPromotionsUseCase
) :
    ViewModel(), LifecycleObserver {

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> get() = _state


    fun load(forceUpdate: Boolean = false) {
        _state.postValue(UiState.Loading)
        // viewModelScope cancels this job when the ViewModel is cleared, and postValue lets the
        // state be updated from the background thread.
        viewModelScope.launch(Dispatchers.IO) {
            unifiedPromotionsUseCase.getPromotions(forceUpdate, _state)
        }
    }
}
