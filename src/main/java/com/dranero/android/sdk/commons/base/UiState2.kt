package com.dranero.android.sdk.commons.base

/**
 * The [UiState] values under the name some view models use.
 */
object UiState2 {
    val LoadingState: UiState = UiState.LoadingState

    val SuccessState: UiState = UiState.SuccessState

    @Suppress("FunctionName")
    fun ErrorState(exception: Throwable): UiState = UiState.ErrorState(exception)
}
