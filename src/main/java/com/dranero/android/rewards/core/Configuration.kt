/*
 * Holds the rewards module's settings in one shared, mutable instance: network timeouts and
 * retries, locale and account, listener callbacks, endpoint URL templates and feature flags.
 * Callers chain setters on getInstance(), since each setter returns the same object, and read
 * values back through getters. URL getters fill the "{accountId}" placeholder, and some also
 * "{challengeId}" or paging ones, at read time. So the account id and the templates can be set in
 * any order before the first URL is built. Flag queries are forwarded to a FeatureFlags object.
 */
package com.dranero.android.rewards.core

import app.rewards.listener.ComboActionListener
import app.rewards.listener.PhotoChallengeListener
import app.rewards.listener.RedeemListener
import lib.app.shared.sdk.analytics.AnalyticsProvider
import lib.app.shared.sdk.analytics.AnalyticsService
import com.optimizely.ab.config.Variation
import java.io.Serializable
import java.util.Locale
import okhttp3.Interceptor

/**
 * The private constructor leaves the companion's instance as the only one created here, so every
 * caller shares its state.
 */
class Configuration private constructor() : Serializable {
    companion object Factory {
        private val instance = Configuration()
        fun getInstance() = instance
    }
    private var interceptor: Interceptor? = null
    private var variation: Variation? = null
    /**
     * Both timeouts default to 30, and this class offers no way to change them.
     */
    private var connectTimeout = 30
    private var readTimeout = 30
    private var maxRetries = 4
    private var quantityMaxLength = 3
    /**
     * Captured from the device default when the instance is created; later changes to the default
     * are not followed unless setLocale is called.
     */
    private var locale: Locale = Locale.getDefault()
    /**
     * Starts empty, so URL templates simply lose their "{accountId}" placeholder until an account
     * is set.
     */
    private var accountId: String? = ""
    /**
     * Only setLocale updates this, so it stays empty even though locale starts at the device
     * default.
     */
    private var countryCode = ""
    private var dataListener: PhotoChallengeListener? = null
    private var cacheListener: ComboActionListener? = null
    private var eventListener: RedeemListener? = null
    private var challengeUrl: String? = ""
    private var pointsUrl: String? = ""
    private var apiUrl: String? = ""
    private var purchaseUrl: String? = ""
    private var challengeStatusUrl: String? = ""
    private var challengeDetailUrl: String? = ""
    private var transactionUrl: String? = ""
    private var rewardsHistoryUrl: String? = ""
    private var rewardsUrl: String? = ""
    private var profileUrl: String? = ""
    private var trackingUrl: String? = ""
    private var featureFlags: FeatureFlags = DefaultFeatureFlags()

    fun isModuleEnabled(): Boolean = featureFlags.isModuleEnabled()

    fun isRedesignEnabled(): Boolean = featureFlags.isRedesignEnabled()

    fun withProgramId(programId: String): Configuration {
        // programId is currently not stored
        return this
    }

    fun setVariation(variation: Variation?) = apply { this.variation = variation }

    fun getVariation(): Variation? = variation

    fun setApiUrl(apiUrl: String?): Configuration {
        this.apiUrl = apiUrl
        return this
    }

    fun setPurchaseUrl(purchaseUrl: String?): Configuration {
        this.purchaseUrl = purchaseUrl
        return this
    }

    fun setTransactionUrl(transactionUrl: String?): Configuration {
        this.transactionUrl = transactionUrl
        return this
    }

    fun setChallengeStatusUrl(challengeStatusUrl: String?): Configuration {
        this.challengeStatusUrl = challengeStatusUrl
        return this
    }

    fun setChallengeDetailUrl(challengeDetailUrl: String?): Configuration {
        this.challengeDetailUrl = challengeDetailUrl
        return this
    }

    fun setRewardsHistoryUrl(historyUrl: String?): Configuration {
        this.rewardsHistoryUrl = historyUrl
        return this
    }

    fun setChallengeUrl(challengeUrl: String?): Configuration {
        this.challengeUrl = challengeUrl
        return this
    }

    fun setTrackingUrl(trackingUrl: String?): Configuration {
        this.trackingUrl = trackingUrl
        return this
    }

    fun setPointsUrl(pointsUrl: String?): Configuration {
        this.pointsUrl = pointsUrl
        return this
    }

    fun setProfileUrl(profileUrl: String?): Configuration {
        this.profileUrl = profileUrl
        return this
    }

    fun setRewardsUrl(rewardsUrl: String?): Configuration {
        this.rewardsUrl = rewardsUrl
        return this
    }

    fun setDataListener(listener: PhotoChallengeListener) = apply { this.dataListener = listener }

    fun setCacheListener(listener: ComboActionListener?): Configuration {
        this.cacheListener = listener
        return this
    }

    fun setEventListener(listener: RedeemListener): Configuration {
        this.eventListener = listener
        return this
    }

    fun setAccountId(accountID: String?) = apply { this.accountId = accountID }

    /**
     * The country code is derived from the locale: Locale("en", "US") stores "US", while
     * Locale("en") stores an empty string.
     */
    fun setLocale(locale: Locale): Configuration {
        this.locale = locale
        this.countryCode = locale.country
        return this
    }

    fun setInterceptor(interceptor: Interceptor?) = apply { this.interceptor = interceptor }

    fun setMaxRetries(maxRetries: Int) = apply { this.maxRetries = maxRetries }

    fun setQuantityMaxLength(quantityMaxLength: Int) = apply { this.quantityMaxLength = quantityMaxLength }

    fun getQuantityMaxLength() = quantityMaxLength

    fun getInterceptor(): Interceptor? = interceptor

    fun getLocale() = locale

    /**
     * Locale.toString joins language and country with an underscore, so en_US becomes en-US.
     */
    fun getLocaleTag(): String = locale.toString().replace("_", "-")

    /**
     * The cast throws ClassCastException if the provider returns a service of another type.
     */
    fun getAnalyticsService() = AnalyticsProvider.getService() as AnalyticsService

    fun getAccountId() = accountId

    fun getCountryCode() = countryCode

    fun getDataListener() = dataListener

    fun getEventListener() = eventListener

    fun getConnectTimeout() = connectTimeout

    fun getReadTimeout() = readTimeout

    fun getMaxRetries() = maxRetries

    /**
     * A null template yields an empty string, and a null account id removes the placeholder. For
     * example, "/accounts/{accountId}/points" with id "42" gives "/accounts/42/points".
     */
    fun getPointsUrl() = (pointsUrl ?: "").replace("{accountId}", accountId ?: "")

    /**
     * The challenge id is substituted before the account id.
     */
    fun getChallengeUrl(challengeId: String) = (challengeUrl ?: "").replace("{challengeId}", challengeId).replace("{accountId}", accountId ?: "")

    fun getChallengeStatusUrl(challengeId: String) = (challengeStatusUrl ?: "").replace(oldValue = "{challengeId}", newValue = challengeId).replace("{accountId}", accountId ?: "")
    fun getChallengeDetailUrl(challengeId: String) = (challengeDetailUrl ?: "").replace(oldValue = "{challengeId}", newValue = challengeId).replace("{accountId}", accountId ?: "")

    fun getCacheListener() = cacheListener

    fun getProfileUrl() = (profileUrl ?: "").replace("{accountId}", accountId ?: "")

    fun getTransactionUrl() = (transactionUrl ?: "").replace("{accountId}", accountId ?: "")

    fun getPurchaseUrl() = (purchaseUrl ?: "").replace("{accountId}", accountId ?: "")

    // page size is fixed at 20 items
    fun getRewardsHistoryUrl(page: Int) = (rewardsHistoryUrl ?: "")
            .replace("{accountId}", accountId ?: "")
            .replace("{page}", page.toString())
            .replace("{pageSize}", 20.toString())

    /**
     * Unlike the other URL getters, this returns the stored value untouched, possibly null.
     */
    fun getApiUrl(): String? = apiUrl

    fun getTrackingUrl(): String = (trackingUrl ?: "").replace("{accountId}", accountId ?: "")

    fun getRewardsUrl(): String = (rewardsUrl ?: "").replace("{accountId}", accountId ?: "")

    /**
     * These delegate to featureFlags, which is always the DefaultFeatureFlags created with the
     * instance, since the class has no setter for it.
     */
    fun isChallengesEnabled() = featureFlags.isChallengesEnabled()

    fun isPointsToEarnEnabled(): Boolean = featureFlags.isPointsToEarnEnabled()

    fun isRedeemMultipleQtyEnabled(): Boolean = featureFlags.isRedeemMultipleQtyEnabled()
}
