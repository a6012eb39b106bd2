/*
 * Sends NewRelic custom events only when the matching flag in the current SdkOAuth configuration
 * is set. The flags are read on every call, so each method throws IllegalStateException if
 * SdkOAuth has not been initialized. Timing events carry a "time" attribute and track events a
 * "reason" attribute.
 */
package com.dranero.android.sdk.oauth.b2c

import com.newrelic.agent.android.NewRelic
import java.util.LinkedHashMap

@Suppress("ObjectPropertyName")
object NewRelicTracker {

    /**
     * The lambda defers the lookup, so this object can be created before SdkOAuth.init runs and
     * always sees the latest instance.
     */
    private val configuration: () -> Configuration2 = {
        SdkOAuth.Factory.getInstance().getConfig()
    }

    /** Records a custom event under MobileCustomTrack (for errors or general tracking). */
    fun recordEvent(eventName: String, attributes: Map<String, String>? = null) {
        if (configuration().trackErrorEnabled) {
            NewRelic.recordCustomEvent("MobileCustomTrack", eventName, attributes)
        }
    }

    /** Records timing metrics under MSALMobileTiming. */
    fun recordTiming(eventName: String, timeMillis: Long) {
        if (configuration().trackTimingEnabled) {
            NewRelic.recordCustomEvent("MSALMobileTiming", eventName, LinkedHashMap<String, Any>().apply { put("time", timeMillis) })
        }
    }

    fun recordTrack(eventName: String, type: String? = null) {
        // Track events are gated by cacheTokenEnabled, not by a tracking flag. A null type is sent
        // as an empty reason.
        if (configuration().cacheTokenEnabled) {
            NewRelic.recordCustomEvent("MSALMobileTrack", eventName, LinkedHashMap<String, Any>().apply { put("reason", type ?: "") })
        }
    }
}
