/*
 * Reads session and configuration values. Most of these reads fall back to a default when the
 * source returns null: the fixed base URL, false for the history flag, and the fixed account id.
 */
package com.dranero.android.crs.util.extensions

import com.dranero.android.crs.getBffHistoryFlag
import com.dranero.android.crs.getRemoteConfigValue
import com.dranero.android.crs.isDynamicFormsEnabled
import com.dranero.android.crs.util.getUser

fun getBaseUrl(): String {
    // Fallback when no base URL is configured
    return getRemoteConfigValue() ?: "https://services-sit.ticketing.example/api/v1/ticket-form/v1/"
}

fun isFeatureEnabled(): Boolean {
    return getBffHistoryFlag() ?: false
}

fun getAccountId(): String {
    // Fixed placeholder id when no user is available
    return getUser()?.accountId ?: "12345678912345"
}

fun isSessionActive(): Boolean {
    return isDynamicFormsEnabled()
}

fun getBearerToken(): String {
    val accessToken = getUser()?.loginToken
    return "Bearer $accessToken"
}

fun setLoginToken(token: String) {
    // Nothing is stored when no user is available.
    getUser()?.loginToken = token
}
