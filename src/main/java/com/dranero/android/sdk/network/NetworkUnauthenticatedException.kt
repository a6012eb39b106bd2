package com.dranero.android.sdk.network

import com.dranero.android.sdk.commons.events.EventHandler

/**
 * A request was still refused after the token was renewed (or renewal was not allowed for it).
 */
class NetworkUnauthenticatedException(
    val retried: Boolean,
    val token: Pair<String, String>?,
    val url: String
) : EventHandler.ErrorEvent("Unauthenticated request: $url")
