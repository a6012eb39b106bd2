/*
 * Holds the recommender's settings in one lazily created shared instance, reached through instance
 * or getInstance. Every property has a private setter, so values change only through the set*
 * methods, each of which returns the same object so calls can be chained. Settings are split into
 * a general recommendation group and separate URL, header, parameter and item-limit groups for
 * cart, popup and PDP placements. getRetrofit reads httpInterceptor at call time, so the
 * interceptor has to be set before it is called.
 */
package com.dranero.android.beerrecommender.core

import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import okhttp3.Interceptor
import retrofit2.Retrofit
import java.io.Serializable
import java.util.Locale

/**
 * The constructor is private, so the companion's getInstance is the only place an instance is
 * created.
 */
class Configuration private constructor(): Serializable {

    /**
     * Starts empty, like the cart, popup and PDP URLs below, until its setter runs.
     */
    var recommendationUrl : String = ""
        private set
    var comboAvailableQuantity: Boolean = false
        private set
    /**
     * Item limits keep these defaults (9 and 9999 here, and 20, 10 and 20 for cart, popup and PDP)
     * until their setters run; no setter checks for zero or negative values.
     */
    var maxItemOnCarousel: Int = 9
        private set
    var maxItemQuantity: Int = 9999
        private set
    /**
     * Header and parameter maps start as empty maps; each setter replaces the whole map reference
     * rather than merging entries into the existing one.
     */
    var headers: Map<String, String> = hashMapOf()
        private set
    /**
     * Null means no extra interceptor is handed to the network layer; see getRetrofit.
     */
    var httpInterceptor: Interceptor? = null
        private set
    var params: Map<String, String> = hashMapOf()
        private set
    /**
     * Locale.getDefault() is read once, when the shared instance is built, so a later change of
     * the system default is not picked up unless setupLocale is called.
     */
    var locale: Locale = Locale.getDefault()
        private set
    /**
     * Without this annotation the Java getter for an is-prefixed property would be
     * isQuickOrderLoaded; isRebranding and isDeepLinkToViewEntireOrder get the same renaming
     * below.
     */
    @get:JvmName("getQuickOrderLoaded")
    var isQuickOrderLoaded: Boolean = false
        private set
    /**
     * Kept as a plain string; nothing here parses or validates the version.
     */
    var quickOrderLayoutVersion: String = "2.0"
        private set
    @get:JvmName("getRebranding")
    var isRebranding: Boolean = false
        private set
    var hidePackageInformation: Boolean = false
        private set

    /**
     * Private with no getter; only setBuildType changes it, and it starts as the Debug object's
     * name.
     */
    private var buildType: String = Debug.name
    var quickOrderPlaceHolderEnabled: Boolean = false
        private set
    var viewEntireOrderTitle: String = ""
        private set
    var emptyTitleEnabled: Boolean = false
        private set
    var emptySubTitleEnabled: Boolean = false
        private set
    @get:JvmName("getDeepLinkToViewEntireOrder")
    var isDeepLinkToViewEntireOrder: Boolean = false
        private set
    var isSteppedDiscountEnabled: Boolean = false
        private set

    // Cart
    var inCartHeaders: Map<String, String> = hashMapOf()
        private set
    var inCartParams: Map<String, String> = hashMapOf()
        private set
    var inCartRecommendationUrl : String = ""
        private set
    var maxItemInCartCarousel: Int = 20
        private set

    // Popup
    var popupRecommendationUrl : String = ""
        private set
    var popupHeaders: Map<String, String> = hashMapOf()
        private set
    var popupParams: Map<String, String> = hashMapOf()
        private set
    var maxItemInPopup: Int = 10
        private set

    // PDP
    var pdpRecommendationUrl : String = ""
        private set
    var pdpHeaders: Map<String, String> = hashMapOf()
        private set
    var pdpParams: Map<String, String> = hashMapOf()
        private set
    var maxItemInPdp: Int = 20
        private set

    fun setRecommendationUrl(recommendationUrl : String)  = apply { this.recommendationUrl = recommendationUrl }
    fun setComboAvailableQuantity(comboAvailableQuantity: Boolean)  = apply { this.comboAvailableQuantity = comboAvailableQuantity }
    fun setMaxItemOnCarousel(maxItemOnCarousel: Int)  = apply { this.maxItemOnCarousel = maxItemOnCarousel }
    fun setMaxItemQuantity(maxItemQuantity: Int)  = apply { this.maxItemQuantity = maxItemQuantity }
    /**
     * Stores the given map as is; later changes to a mutable map passed in show up here too.
     */
    fun setHeaders(headers: Map<String, String>)  = apply { this.headers = headers }
    fun setHttpInterceptor(httpInterceptor: Interceptor?) = apply { this.httpInterceptor = httpInterceptor }
    fun setParams(params: Map<String, String>)  = apply { this.params = params }
    fun setupLocale(locale: Locale)  = apply { this.locale = locale }
    fun setRebranding(isRebranding: Boolean) = apply { this.isRebranding = isRebranding }
    fun setQuickOrderLoaded(isQuickOrderLoaded: Boolean)  = apply { this.isQuickOrderLoaded = isQuickOrderLoaded }
    fun setQuickOrderLayoutVersion(quickOrderLayoutVersion: String)  = apply { this.quickOrderLayoutVersion = quickOrderLayoutVersion }
    fun setHidePackageInformation(hidePackageInformation: Boolean)  = apply { this.hidePackageInformation = hidePackageInformation }
    fun setBuildType(buildType: String)  = apply { this.buildType = buildType }
    fun setQuickOrderPlaceHolderEnabled(quickOrderPlaceHolderEnabled: Boolean)  = apply { this.quickOrderPlaceHolderEnabled = quickOrderPlaceHolderEnabled }
    fun setViewEntireOrderTitle(viewEntireOrderTitle: String)  = apply { this.viewEntireOrderTitle = viewEntireOrderTitle }
    fun setEmptyTitleEnabled(emptyTitleEnabled: Boolean) = apply { this.emptyTitleEnabled = emptyTitleEnabled }
    fun setEmptySubTitleEnabled(emptySubTitleEnabled: Boolean) = apply { this.emptySubTitleEnabled = emptySubTitleEnabled }
    fun setDeepLinkToViewEntireOrder(isDeepLinkToViewEntireOrder: Boolean) = apply { this.isDeepLinkToViewEntireOrder = isDeepLinkToViewEntireOrder }
    fun setSteppedDiscountEnabled(isSteppedDiscountEnabled: Boolean) = apply { this.isSteppedDiscountEnabled = isSteppedDiscountEnabled }

    // Cart
    fun setInCartHeaders(inCartHeaders: Map<String, String>) = apply { this.inCartHeaders = inCartHeaders }
    fun setInCartParams(inCartParams: Map<String, String>) = apply { this.inCartParams = inCartParams }
    fun setInCartRecommendationUrl(inCartRecommendationUrl : String)  = apply { this.inCartRecommendationUrl = inCartRecommendationUrl }
    fun setMaxItemInCartCarousel(maxItemInCartCarousel: Int) = apply { this.maxItemInCartCarousel = maxItemInCartCarousel }

    // Popup
    fun setPopupRecommendationUrl(popupRecommendationUrl: String) = apply { this.popupRecommendationUrl = popupRecommendationUrl }
    fun setPopupHeaders(popupHeaders: Map<String, String>) = apply { this.popupHeaders = popupHeaders }
    fun setPopupParams(popupParams: Map<String, String>) = apply { this.popupParams = popupParams }
    fun setMaxItemInPopup(maxItemInPopup: Int) = apply { this.maxItemInPopup = maxItemInPopup }

    // PDP
    fun setPdpRecommendationUrl(pdpRecommendationUrl: String) = apply { this.pdpRecommendationUrl = pdpRecommendationUrl }
    fun setPdpHeaders(pdpHeaders: Map<String, String>) = apply { this.pdpHeaders = pdpHeaders }
    fun setPdpParams(pdpParams: Map<String, String>) = apply { this.pdpParams = pdpParams }
    fun setMaxItemInPdp(maxItemInPdp: Int) = apply { this.maxItemInPdp = maxItemInPdp }

    /**
     * Wraps httpInterceptor in a one-element set, or passes an empty set when it is null, and
     * hands that to ServiceFactory; headers, params and the URLs are not passed along here.
     */
    fun getRetrofit(): Retrofit {
        return ServiceFactory.getRetrofit(ServiceFactoryParameters(
            interceptors = httpInterceptor?.let { setOf(it) } ?: emptySet()))
    }

    companion object {
        /**
         * Null until the first getInstance call.
         */
        private var configuration: Configuration? = null
        /** The shared instance, as most callers name it. */
        val instance: Configuration
            /**
             * JvmName makes Java callers see this getter as instance() on the companion; it
             * delegates to getInstance, so both names return the same object.
             */
            @JvmName("instance") get() = getInstance()

        /**
         * Creates the instance on the first call and returns that same object on every later call;
         * the cast only narrows the nullable field, which is non-null at that point.
         */
        fun getInstance(): Configuration {
            if (configuration == null) {
                configuration = Configuration()
            }
            return configuration as Configuration
        }
    }
}
