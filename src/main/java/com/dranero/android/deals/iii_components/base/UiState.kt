package com.dranero.android.deals.iii_components.base

/** What a deals screen shows: loading, the loaded data, or the error that stopped it. */
sealed class UiState {
    object Loading : UiState()
    data class Success(val data: Any?) : UiState()
    data class Error(val error: Throwable) : UiState()
}
