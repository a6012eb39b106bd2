package bees.platform.core.sdk.data

import lib.core.sdk.auth.token.TokenProvider

/**
 * The data layer's view of the signed-in session: the name of the header the access token goes in
 * and the token itself, both from the sign-in token SDK. [getAccessToken] throws when there is no
 * valid token (the caller logs the user out).
 */
class DataComponent(private val tokenProvider: () -> TokenProvider) {

    val authorizationHeader: String
        get() = tokenProvider().authorizationHeader

    fun getAccessToken(): String = tokenProvider().accessToken
}
