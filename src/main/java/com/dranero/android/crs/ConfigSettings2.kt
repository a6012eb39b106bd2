/*
 * Holds the customer support module's settings: URLs, environment, customer id, HTTP interceptor,
 * locale, context, event tracking, credentials, an AppConfig and an address. The with* methods
 * change this same instance and return it, so calls can be chained. withLegObject also reruns the
 * base URL step, which may replace baseUrl. Segment events come from the directly passed value
 * first and from the AppConfig second.
 */
package com.dranero.android.crs

import android.content.Context
import com.dranero.android.crs.analytics2.SegmentEvents
import com.dranero.android.crs.model.Address
import com.dranero.android.crs.model.AppConfig
import com.dranero.android.crs.model.ZendeskModuleConfig
import com.dranero.android.crs.util.getAppConfig
import com.dranero.android.crs.util.getZendeskBaseUrl
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Locale

data class ConfigSettings2(
    var baseUrl: String = "",
    val crsUrl: String = "",
    val currentEnvironment: String = "",
    val customerId: String = "",
    var httpInterceptor: Interceptor? = null,
    val locale: Locale = Locale.getDefault(),
    var context: Context? = null,
    val events: SegmentEvents? = null,
    val zendeskCredential: ZendeskModuleConfig? = null,
    var legObject: AppConfig? = null,
    var address: Address? = null
) {

    /**
     * Null only when neither events nor legObject's segmentEvents is set; a passed-in events value
     * always takes precedence.
     */
    val segmentEvents: SegmentEvents? get() = events ?: legObject?.segmentEvents

    fun getConfigurationProperties(): AppConfig? = legObject

    /**
     * Replaces baseUrl with getZendeskBaseUrl() only when getAppConfig() returns non-null;
     * otherwise baseUrl keeps whatever value it had.
     */
    private fun applyEnvironmentUrl(): ConfigSettings2 {
        getAppConfig()?.let {
            baseUrl = getZendeskBaseUrl()
        }
        return this
    }

    fun withAddress(address: Address?): ConfigSettings2 {
        this.address = address
        return this
    }

    fun withAppContext(appContext: Context): ConfigSettings2 {
        // The application context is kept instead of the given one, so this long-lived object is
        // not tied to a single activity.
        this.context = appContext.applicationContext
        return this
    }

    /**
     * A null interceptor is replaced by a logging interceptor at BODY level, which logs full
     * request and response bodies, with the Authorization header redacted.
     */
    fun withHttpInterceptor(interceptor: Interceptor? = null): ConfigSettings2 {
        this.httpInterceptor = interceptor ?: HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
        return this
    }

    fun withLegObject(legObject: AppConfig?): ConfigSettings2 {
        this.legObject = legObject
        // Runs on every call, including when legObject is null, because the base URL step checks
        // getAppConfig() and not the argument.
        applyEnvironmentUrl()
        return this
    }

    /**
     * The with* methods change var properties, so as a data class this object's equals and
     * hashCode results change after those calls.
     */
    override fun toString(): String {
        return "ConfigSettings(baseUrl=$baseUrl, crsUrl=$crsUrl, currentEnvironment=$currentEnvironment, customerId=$customerId, httpInterceptor=$httpInterceptor, locale=$locale, context=$context, events=$events, zendeskCredential=$zendeskCredential, legObject=$legObject, address=$address)"
    }
}
