/*
 * Turns log calls that carry maps into New Relic custom events, and sets a few allow-listed New
 * Relic attributes for SDKLogs. Only logWithLevel records anything; logPriority drops everything,
 * so verbose, debug, error and wtf logs never reach New Relic. Each event uses the fixed
 * eventType, the message as its name and two attributes built from the map.
 */
package com.dranero.android.sdk.log.providers.impl

import androidx.annotation.VisibleForTesting
import com.dranero.android.sdk.log.base.AbstractLogTree
import com.newrelic.agent.android.NewRelic
import com.newrelic.com.google.gson.Gson

class NewRelicProvider : AbstractLogTree() {
    /**
     * The type of event to be recorded.
     */
    private val eventType = "MobileCustomLog"

    /**
     * setFilteredAttribute passes on only these keys, and only with String values.
     */
    private val allowedAttributeKeys = listOf("FSSessionURL", "FSUserSearchURL", "FSUserCrashedSearchURL")

    /**
     * Priority-based messages are not sent to New Relic.
     */
    override fun logPriority(priority: Int, tag: String?, message: String, t: Throwable?) {
        return
    }

    /**
     * Example: {"screen": "home"} at "Info" gives logLevel "Info" and logAttributes holding that
     * map as a JSON string.
     */
    private fun buildEventAttributes(messageObject: Map<String, Any>, logLevel: String): Map<String, Any> {
        val messageObjectJson = Gson().toJson(messageObject).toString()
        return mapOf(
            "logLevel" to logLevel,
            "logAttributes" to messageObjectJson
        )
    }

    /**
     * The cast checks only that an element is a HashMap; its key and value types are not checked
     * at runtime.
     */
    override fun logWithLevel(message: String?, logLevel: String, parameters: Array<out Any?>) {
        // A null message records nothing; one event is recorded per HashMap among the caller's
        // args, and other elements are skipped.
        message?.let { messageSafe ->
            parameters.forEach {
                (it as? HashMap<String, Any>)?.let { messageObject ->
                    recordCustomEvent(messageSafe, buildEventAttributes(messageObject, logLevel))
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun recordCustomEvent(eventName: String, parameters: Map<String, Any>) {
        NewRelic.recordCustomEvent(eventType, eventName, parameters)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setCustomAttribute(key: String, value: String) {
        NewRelic.setAttribute(key, value)
    }

    fun setFilteredAttribute(key: String, value: Any?) {
        if (allowedAttributeKeys.contains(key) && value is String) {
            setCustomAttribute(key, value)
        }
    }
}
