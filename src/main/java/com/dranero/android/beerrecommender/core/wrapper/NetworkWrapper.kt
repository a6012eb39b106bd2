/*
 * Supplies a request trace id; implementations may return null.
 */
package com.dranero.android.beerrecommender.core.wrapper

interface NetworkWrapper {
    fun getRequestTraceID(): String?
}
