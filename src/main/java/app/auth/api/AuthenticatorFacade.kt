/*
 * Defines the token contract: read the authorization header or access token, or store a new token.
 */
package app.auth.api

interface AuthenticatorFacade {
    fun getAuthorizationHeader(): String

    fun getAccessToken(): String

    fun storeToken(token: String)
}
