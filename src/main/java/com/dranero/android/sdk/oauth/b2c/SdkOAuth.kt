/*
 * Factory.init builds the one SdkOAuth instance, keeps it and registers it with
 * AuthenticatorRegistry; other SDK classes reach it through getInstance. Login, logout, login
 * checks and fresh tokens are handed to MSALBusiness, and this class keeps only a cached JWT and
 * its expiry. storeToken fills the cache and invalidate clears it. getCachedToken hands the token
 * out only while caching is on and the token is not within expiredTokenInSeconds of expiry. All
 * three take the same lock.
 */
package com.dranero.android.sdk.oauth.b2c

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Pair
import app.auth.api.AuthenticatorFacade
import com.auth0.android.jwt.JWT
import lib.core.sdk.auth.token.PreLoadData
import lib.core.sdk.auth.token.TokenProvider
import shared.auth.base.shared.config.ConfigFallbackListener
import vendor.platform.core.auth.token.SessionAuthenticator
import vendor.platform.core.auth.token.registry.AuthenticatorRegistry

/**
 * TokenProvider backed by MSAL, with an in-memory token cache guarded by lock. The instance is the
 * network layer's session authenticator and the app's authenticator facade.
 */
class SdkOAuth private constructor(private val application: Application, private var config: Configuration2) :
    TokenProvider, SessionAuthenticator, AuthenticatorFacade {

    companion object Factory {
        /**
         * Replaced on every init call. getInstance throws until the first call.
         */
        private var SDKOAuth: SdkOAuth? = null

        private const val millisPerSecond = 1000

        fun getInstance() = SDKOAuth ?: throw IllegalStateException("SDKOAuth Instance Was Null")

        /** This factory, under the name some callers reach it by. */
        val factory: Factory get() = this

        fun requireInstance(): AuthenticatorFacade = getInstance()

        fun configure(application: Application, config: Configuration2): SdkOAuth = init(application, config)

        fun init(application: Application, config: Configuration2): SdkOAuth {
            SDKOAuth = SdkOAuth(application, config)
            AuthenticatorRegistry.register(SDKOAuth)
            return SDKOAuth!!
        }
    }

    private val preferences: AuthPreferences = AuthPreferences(application)

    private val lock = Any()
    private var cachedToken: String = ""
    private var tokenExpiryTime:Long = 0L

    /**
     * Reads exp, in seconds since the epoch, inside the lock. If the claim is absent, the method
     * returns without touching the cache, so any older token stays. A token JWT cannot parse
     * throws before either field changes.
     */
    fun setCachedToken(token: String) {
        synchronized(lock) {
            val tokenExpiryTime =
                 JWT(token).getClaim("exp").asLong() ?: return
            this.tokenExpiryTime = tokenExpiryTime
            this.cachedToken = token
        }
    }

    /**
     * Example: exp 1000, now 950 and expiredTokenInSeconds 60 give 50 < 60, so the token counts as
     * expired 60 seconds before it actually lapses. With tokenExpiryTime 0, before any store or
     * after invalidation, the result is expired for any threshold that is not hugely negative.
     */
    private fun isTokenExpired(): Boolean {
        val currentTime = System.currentTimeMillis() / millisPerSecond
        return this.tokenExpiryTime - currentTime < config.expiredTokenInSeconds
    }

    fun logout(onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        MSALBusiness.signOut(onSuccess, onError)
    }

    override fun getAuthorizationHeader(): String {
        return "JWT-Access-Token"
    }

    fun checkLoggedIn(onSuccess: (Boolean) -> Unit, onError: (Exception) -> Unit) {
        MSALBusiness.verifyUserLogged(onSuccess, onError)
    }

    fun loginDefault(onSuccess: (authToken: String, cloverId: String) -> Unit, onError: (Exception) -> Unit, onSdkCancelled: (() -> Unit)?) {
        MSALBusiness.acquireToken(onSuccess, onError, onSdkCancelled)
    }

    fun loginWithPolicy(
        activity: Activity,
        policyName: String,
        onSuccess: (authToken: String, fsUserUuid: String) -> Unit,
        onError: (Exception) -> Unit,
        onSdkCancelled: (() -> Unit)?,
        extraQueryParamsAuthentication: List<Pair<String, String>>?
    ) {
        // getAuthority throws PolicyNameChangedException before MSALBusiness is reached when no
        // configured authority URL contains policyName.
        MSALBusiness.acquireTokenInteractively(activity, config.getAuthority(policyName), onSuccess, onError, onSdkCancelled, extraQueryParamsAuthentication)
    }


    /**
     * Asks MSALBusiness for a token rather than reading the cache. A blank result becomes
     * IllegalStateException, so callers never receive an empty token.
     */
    override fun getAccessToken(): String { // get access Token
        val token = MSALBusiness.getAccessToken2()

        if (token.isBlank()){
            throw IllegalStateException("Invalid token")
        }

        return token
    }

    fun initialize(
        context: Context,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit,
        preLoadData: PreLoadData? = null,
        appEmptyConfigCallback: ConfigFallbackListener? = null) {
        // preLoadData is loaded before onSuccess, and only on the success path. On failure,
        // onError is called directly.
        MSALBusiness.start(context, {
            preLoadData?.load()
            onSuccess()
        }, onError, appEmptyConfigCallback)
    }

    override fun accessToken(): String = getAccessToken()

    override fun invalidate(reason: String?) = invalidateToken(reason)

    override fun storeToken(token: String) = setCachedToken(token)

    fun trackJourney(journey: String) = NewRelicTracker.recordEvent(journey)

    /**
     * A zero expiry makes isTokenExpired true, so getCachedToken returns "" until storeToken
     * succeeds again. The track event is sent only when caching is enabled.
     */
    override fun invalidateToken(reason: String?) {
        synchronized(lock) {
            this.cachedToken = ""
            this.tokenExpiryTime = 0L
            NewRelicTracker.recordTrack("invalidate_token", type = reason)
        }
    }

    fun getConfig(): Configuration2 = config

    fun getApplication() = this.application

    fun getPreferences() = this.preferences

    /**
     * When caching is off, or the token has expired, this clears the stored token itself, not only
     * the returned value. A cache miss is tracked only in the expired case. "" means no usable
     * token.
     */
    fun getCachedToken(): String {
        synchronized(lock) {
            if (!getConfig().cacheTokenEnabled) {
                this.cachedToken = ""
            } else if (isTokenExpired()) {
                this.cachedToken = ""
                NewRelicTracker.recordTrack("cache_token_miss")
            }
            return this.cachedToken
        }
    }
}
