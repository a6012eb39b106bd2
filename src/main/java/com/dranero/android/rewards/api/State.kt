package com.dranero.android.rewards.api

/**
 * Progress of a request, as the view models post it and the screens show it.
 */
enum class State {
    LOADING,
    DONE,
    ERROR
}
