/*
 * Collects what the feature takes from its host: endpoint URLs, feature flags, an optional OkHttp
 * interceptor, locale, analytics key, view and fragment providers and recommender settings. Every
 * setter mutates this instance and returns it, so calls chain into one expression whose result can
 * go to Configuration.setupSettings. URL and flag setters write into the nested ConfigUrls and
 * ConfigFlags objects.
 */
package com.dranero.android.pdp.core.config

import com.dranero.android.pdp.core.repository.CustomViewProvider
import com.dranero.android.pdp.core.repository.FragmentProvider
import com.dranero.android.pdp.core.repository.TruckProvider
import java.util.Locale
import okhttp3.Interceptor

/**
 * Default arguments are evaluated on each construction, so every instance gets its own ConfigUrls
 * and ConfigFlags; copy() is shallow and shares them, so URL and flag setters on a copy also
 * change the original.
 */
data class ConfigSettings(
    var urls: ConfigUrls = ConfigUrls(),
    var featureFlags: ConfigFlags = ConfigFlags(),
    var httpInterceptor: Interceptor? = null,
    var locale: Locale = Locale.getDefault(),
    var analyticsKey: String = "NO_KEY",
    var truckProvider: TruckProvider? = null,
    var viewProvider: CustomViewProvider? = null,
    var fragmentProvider: FragmentProvider? = null,
    var recommenderConfig: RecommenderConfig? = RecommenderConfig()
) {
    /**
     * Chains like the apply-based setters below; passing null clears an interceptor set earlier.
     */
    fun httpInterceptor(httpInterceptor: Interceptor?): ConfigSettings {
        this.httpInterceptor = httpInterceptor
        return this
    }

    /**
     * Without this call, the locale is whatever Locale.getDefault() returned when the instance was
     * built, not when it is used.
     */
    fun locale(lockedLocale: Locale) = apply { this.locale = lockedLocale }

    fun analyticsKey(key: String) = apply { this.analyticsKey = key }

    fun truckProvider(provider: TruckProvider) = apply { this.truckProvider = provider }

    fun customViewProvider(customViewProvider: CustomViewProvider) =
        apply { this.viewProvider = customViewProvider }

    fun fragmentProvider(customFragmentProvider: FragmentProvider) =
        apply { this.fragmentProvider = customFragmentProvider }

    /**
     * Each of the seven URL setters assigns one field of urls; fields never set keep their
     * ConfigUrls defaults.
     */
    fun baseUrl(url: String) = apply { this.urls.baseUrl = url }

    fun pdpUrl(url: String) = apply { this.urls.pdpUrl = url }

    fun dealsUrl(url: String) = apply { this.urls.dealsUrl = url }

    fun imageResizeUrl(url: String) = apply { this.urls.imageResizeUrl = url }

    fun comboUrl(url: String) = apply { this.urls.comboUrl = url }

    fun promotionUrl(url: String) = apply { this.urls.promotionUrl = url }

    fun unifiedPromotionsUrl(url: String) = apply { this.urls.unifiedPromotionsUrl = url }

    fun outOfStockFlexibilityEnabled(enabled: Boolean) =
        apply { this.featureFlags.outOfStockFlexibilityEnabled = enabled }

    fun partialStockControlEnabled(enabled: Boolean) =
        apply { this.featureFlags.partialStockControlEnabled = enabled }

    fun partialStockControlForCombosEnabled(enabled: Boolean) =
        apply { this.featureFlags.partialStockControlForCombosEnabled = enabled }

    fun placeholderForInteractiveComboEnabled(enabled: Boolean) =
        apply { this.featureFlags.placeholderForInteractiveCombo = enabled }

    fun discountVisibilityEnabled(enabled: Boolean) =
        apply { this.featureFlags.discountVisibilityEnabled = enabled }

    fun unifiedPromotionsEnabled(enabled: Boolean) =
        apply { this.featureFlags.unifiedPromotionsEnabled = enabled }

    fun pricePerUnitEnabled(enabled: Boolean) =
        apply { this.featureFlags.pricePerUnitEnabled = enabled }

    fun skuLimitsEnabled(enabled: Boolean) =
        apply { this.featureFlags.skuLimitsEnabled = enabled }

    /**
     * When recommenderConfig has been set to null, the safe call skips the write, so the flag is
     * dropped and the instance is returned unchanged.
     */
    fun pdpRecommendationEnabled(enabled: Boolean) =
        apply { this.recommenderConfig?.pdpRecommendationEnabled = enabled }
}
