/*
 * Gates New Relic and Firebase performance tracing behind three boolean resource flags, which stay
 * null until their setup method runs; until then every call only logs an error for that tracer.
 * setupNewRelic stores the network wrapper, reads both New Relic flags and starts the agent only
 * when both are true, while setupFirebasePerformance reads the Firebase flag.
 * sendCustomInteraction saves the type's interaction name in traceName and starts a New Relic
 * interaction and a Firebase trace. clearInteraction ends the New Relic interaction only for that
 * same name. Custom events carry a request trace ID and app name merged with the caller's
 * parameters.
 */
package com.dranero.android.beerrecommender.core

import android.content.Context

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.wrapper.NetworkWrapper
import com.dranero.android.beerrecommender.core.wrapper.NetworkWrapperImp
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.extensions.getCustomInteractionName
import com.dranero.android.beerrecommender.extensions.getTypeByEventName
import com.dranero.android.beerrecommender.utils.EventUtils
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.newrelic.agent.android.NewRelic

internal object PerformanceTrace : NewRelicInterface {

    /**
     * Logged whenever a toggle is read while still null, which means its setup method has not run.
     */
    private const val logError = "Flag is null!"

    /**
     * Shared by sendCustomInteraction, startInteraction and clearInteraction; it holds the name of
     * the latest interaction type and is overwritten on each send, even when New Relic is off.
     */
    private var traceName: String = ""
    /**
     * Each toggle has three states: null before setup, then the resource's true or false.
     */
    private var newRelicInteractionToggle: Boolean? = null

    private var newRelicEventToggle: Boolean? = null
    private var firebaseToggle: Boolean? = null
    /**
     * Assigned in setupNewRelic before newRelicEventToggle, so a non-null event toggle implies
     * this is already initialised when sendCustomEvent reads it.
     */
    private lateinit var networkWrapper: NetworkWrapper

    fun setupFirebasePerformance(context: Context) {
        firebaseToggle = context.resources.getBoolean(R.bool.firebase_perfomance_trace_flag)

    }

    fun setupNewRelic(context: Context, token: String,
                      networkWrapper: NetworkWrapper = NetworkWrapperImp()) {
        PerformanceTrace.networkWrapper = networkWrapper
        newRelicInteractionToggle = context.resources.getBoolean(R.bool.new_relic_interaction_perfomance_trace_flag)
        newRelicEventToggle = context.resources.getBoolean(R.bool.new_relic_event_perfomance_trace_flag)
        // The agent starts only if both New Relic flags are true; either one false leaves it
        // unstarted.
        newRelicEventToggle?.let { newRelicEventToggle ->
            newRelicInteractionToggle?.let { newRelicInteractionToggle ->
                if(newRelicEventToggle && newRelicInteractionToggle) initNewRelic(context, token)
            } ?: RecommenderLog.error(logError)
        } ?: RecommenderLog.error(logError)
    }

    /**
     * Records nothing unless the event toggle is true.
     */
    internal fun sendCustomEvent(eventType: String, eventName: String, map: Map<String, Any?>? = null) {
        newRelicEventToggle?.let { newRelicEventToggle ->
            if (newRelicEventToggle) {
                val paramsMap = hashMapOf<String, Any?>(
                        "requestTraceID" to networkWrapper.getRequestTraceID(),
                        "appName" to "b2b-dr-mobile-android-local"
                )
                // Caller entries go in after the defaults, so a caller key such as "appName"
                // replaces the default value.
                paramsMap.putAll(map ?: mapOf())

                // Only for also-purchased PDP events is the product SKU attached, read from the
                // configuration's "useCaseId" PDP parameter; null or empty values are left out.
                if (eventName.getTypeByEventName() == RecommenderType.ALSO_PURCHASED_PDP) {
                    val sku = Configuration.getInstance().pdpParams["useCaseId"] as String?
                    if (!sku.isNullOrEmpty()) paramsMap["pdpSKU"] = sku
                }

                recordCustomEvent(eventType = eventType, eventName = eventName, map = paramsMap)
            }
        } ?: RecommenderLog.error(logError)
    }

    /**
     * Holds the id returned by the last started New Relic interaction; only one id is kept, so a
     * later start replaces it.
     */
    private var interactionToClear: String = ""

    internal fun sendCustomInteraction(type: RecommenderType) {
        // Set before any toggle check, so the later name match in clearInteraction always compares
        // against the latest type.
        traceName = type.getCustomInteractionName()
        newRelicInteractionToggle?.let { newRelicInteractionToggle ->
            if (newRelicInteractionToggle) {
                startInteraction()
                RecommenderLog.debug("NEWRELIC sendCustomInteraction: $type")
            }
        } ?: RecommenderLog.error(logError)

        firebaseToggle?.let{ firebaseToggle ->
            if (firebaseToggle) EventUtils.sendFirebaseTraceStartMessage(
                    type = type,
                    traceName = traceName)
        } ?: RecommenderLog.error(logError)
    }

    internal fun clearInteraction(type: RecommenderType) {
        newRelicInteractionToggle?.let { newRelicInteractionToggle ->
            if (newRelicInteractionToggle) {
                // Ends only when the latest started type matches: after starting A then B,
                // clearInteraction(A) leaves New Relic untouched because traceName is B's name.
                if (traceName == type.getCustomInteractionName()) endInteraction()
            }
        } ?: RecommenderLog.error(logError)

        // The Firebase stop is sent whether or not the type matches the latest start, using the
        // type's own name.
        firebaseToggle?.let{ firebaseToggle ->

            if (firebaseToggle) EventUtils.sendFirebaseTraceStopMessage(
                    type = type,
                    traceName = type.getCustomInteractionName())
        } ?: RecommenderLog.error(logError)

    }

    /**
     * Reached only from setupNewRelic once both New Relic flags are true.
     */
    override fun initNewRelic(context: Context, token: String) {
        NewRelic.withApplicationToken(token)
                .withDefaultInteractions(true)
                .withLoggingEnabled(true)
                .withLogLevel(5)
                .start(context)
    }

    override fun startInteraction() {
        NewRelic.setInteractionName(traceName)
        // If no id comes back, interactionToClear keeps its previous value.
        NewRelic.startInteraction(traceName)?.let {
            interactionToClear = it
        }
    }

    override fun recordCustomEvent(eventType: String, eventName: String, map: HashMap<String, Any?>) {
        NewRelic.recordCustomEvent(eventType, eventName, map)
        RecommenderLog.debug("NEWRELIC recordCustomEvent: $eventType, $eventName")
    }

    override fun endInteraction() {
        NewRelic.endInteraction(interactionToClear)
    }

}
