package com.dranero.android.dataprovider.remote.api

/**
 * Lets callers swap the platform check for a fake in tests.
 */
interface NetworkStatusChecker {

    /**
     * This function checks for the availability of internet connection
     */
    fun isConnected(): Boolean

}
