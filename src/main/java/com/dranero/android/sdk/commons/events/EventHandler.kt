package com.dranero.android.sdk.commons.events

import com.dranero.android.sdk.analytics.ManagerTracker
import org.greenrobot.eventbus.EventBus

/**
 * The SDK's event hub. Events go out on the app's EventBus ([default]), where screens subscribe
 * to them; analytics events and screens also reach every tracker registered with
 * [ManagerTracker].
 */
object EventHandler {

    /** Marks a class as an event sent through [default]. */
    interface Event

    /** A named analytics event with its properties. */
    interface Callback : Event {
        val name: String
        val properties: Map<String, Any?>
    }

    /** A named screen with its properties. */
    interface Listener : Event {
        val name: String
        val properties: Map<String, Any?>
    }

    data class TrackEvent(override val name: String, override val properties: Map<String, Any?>) : Callback

    data class ScreenEvent(override val name: String, override val properties: Map<String, Any?> = emptyMap()) :
        Listener

    /** A failure that screens may react to (for example a session that could not be renewed). */
    open class ErrorEvent(message: String? = null, cause: Throwable? = null) : Exception(message, cause), Event {
        companion object {
            @JvmStatic
            fun dispatch(event: ErrorEvent) {
                default.post(event)
            }
        }
    }

    @JvmStatic
    val default: EventBus
        get() = EventBus.getDefault()

    @JvmStatic
    fun post(event: Event) {
        default.post(event)
    }

    @JvmStatic
    fun dispatchEvent(name: String, properties: Map<String, Any?> = emptyMap()) {
        val event = TrackEvent(name, properties)
        ManagerTracker.getTrackers().forEach { it.track(event.name, event.properties) }
        default.post(event)
    }

    @JvmStatic
    fun trackEvent(name: String, properties: Map<String, Any?> = emptyMap()) = dispatchEvent(name, properties)

    @JvmStatic
    fun trackScreen(name: String, properties: Map<String, Any?> = emptyMap()) {
        val event = ScreenEvent(name, properties)
        ManagerTracker.getTrackers().forEach { it.screen(event.name, event.properties) }
        default.post(event)
    }

    @JvmStatic
    fun trackScreenViewed(name: String, properties: Map<String, Any?> = emptyMap()) = trackScreen(name, properties)
}
