/*
 * Holds one load state for the UI: a status plus optional data, error, error code and progress.
 */
package com.dranero.android.crs.util.extensions

class FlowState<D>(
    val status: Status,
    val data: D? = null,
    val error: Throwable? = null,
    val errorCode: Int = 0,
    val progress: Int = 0
) {
    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }
}
