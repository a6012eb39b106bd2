/*
 * Progress states of a recommendation request: loading, loaded or error.
 */
package com.dranero.android.beerrecommender.enums

enum class RequestStatus {
    LOADING,
    LOADED,
    ERROR
}
