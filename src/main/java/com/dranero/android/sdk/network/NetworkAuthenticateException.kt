package com.dranero.android.sdk.network

import com.dranero.android.sdk.commons.events.EventHandler

/**
 * Renewing the token for a refused request failed.
 */
class NetworkAuthenticateException(cause: Throwable) : EventHandler.ErrorEvent(cause.message, cause)
