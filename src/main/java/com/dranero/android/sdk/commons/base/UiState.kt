package com.dranero.android.sdk.commons.base

/**
 * What a screen shows: loading, content, or an error with its cause.
 */
sealed class UiState {
    object LoadingState : UiState()

    object SuccessState : UiState()

    data class ErrorState(val exception: Throwable) : UiState()
}
