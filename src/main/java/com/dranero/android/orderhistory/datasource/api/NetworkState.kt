package com.dranero.android.orderhistory.datasource.api

/**
 * The state of a page request of the order list.
 */
sealed class NetworkState {
    object Loading : NetworkState()
    object Loaded : NetworkState()
    data class Failed(val error: Throwable) : NetworkState()
}
