/*
 * Answers NetworkStatusChecker by reading the system ConnectivityManager afresh on every
 * isConnected call.
 */
package com.dranero.android.dataprovider.remote.api

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityChecker(private val context: Context) : NetworkStatusChecker {

    private fun isNetworkUsable(connectivityManager: ConnectivityManager): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No active network gives false, and so does any network type other than Wi-Fi or mobile,
        // such as Ethernet, even when it is connected.
        return activeNetworkInfo != null && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)
                && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
    }

    override fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return isNetworkUsable(connectivityManager)
    }

}
