/*
 * Looks up the registered SessionAuthenticator, throwing IllegalStateException when none is set,
 * and returns its header name and access token or invalidates it.
 */
package com.dranero.android.sdk.network

import vendor.platform.core.auth.token.SessionAuthenticator
import vendor.platform.core.auth.token.registry.AuthenticatorRegistry

fun getHeader() = (AuthenticatorRegistry.getAuthenticator() ?: throw IllegalStateException("Authenticator not defined"))
    .run { authorizationHeader to accessToken() }


fun invalidateToken(reason: String? = null) = (AuthenticatorRegistry.getAuthenticator() ?: throw IllegalStateException("Authenticator not defined"))
    .run { invalidate(reason) }
