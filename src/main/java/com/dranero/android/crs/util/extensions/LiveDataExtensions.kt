/*
 * Writes and reads FlowState updates on LiveData. Each post helper assigns a fresh FlowState that
 * fills only the fields for its status, so a new state never carries data, errors or progress over
 * from an earlier one. The helpers assign value directly, which LiveData allows only on the main
 * thread. observeEvent registers a lifecycle-aware observer that sends each state to one callback
 * chosen by its status.
 */
package com.dranero.android.crs.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <D> MutableLiveData<FlowState<D>>.postLoading(
    progress: Int
) {
    value = FlowState(
        status = FlowState.Status.LOADING,
        progress = progress
    )
}

fun <D> MutableLiveData<FlowState<D>>.postSuccess(
    data: D
) {
    value = FlowState(
        status = FlowState.Status.SUCCESS,
        data = data
    )
}

fun <D> MutableLiveData<FlowState<D>>.postError(
    error: Throwable
) {
    value = FlowState(
        status = FlowState.Status.ERROR,
        error = error
    )
}

/**
 * Zero means no code to observeEvent, so postError(0) falls through to the throwable branch, where
 * error is null and no callback runs.
 */
fun <D> MutableLiveData<FlowState<D>>.postError(
    errorCode: Int
) {
    value = FlowState(
        status = FlowState.Status.ERROR,
        errorCode = errorCode
    )
}

fun <D> LiveData<FlowState<D>>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    onLoading: (progress: Int) -> Unit,
    onSuccess: (data: D) -> Unit,
    onError: (error: Throwable) -> Unit = {},
    onErrorCode: ((errorCode: Int) -> Unit)? = null,
) {
    observe(lifecycleOwner) {
        when (it.status) {
            FlowState.Status.LOADING -> onLoading(it.progress)
            // A success whose data is null calls nothing.
            FlowState.Status.SUCCESS -> it.data?.let(onSuccess)
            FlowState.Status.ERROR -> {
                // An error code takes precedence over the throwable
                if (it.errorCode != 0) {
                    // A nonzero code with no onErrorCode handler is dropped, and onError is not
                    // called.
                    onErrorCode?.invoke(it.errorCode)
                } else {
                    it.error?.let {
                        onError(it)
                    }
                }
            }
        }
    }
}
