package com.dranero.android.rewards

import com.dranero.android.sdk.commons.events.EventHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The analytics events the screens dispatch (EventHandler posts each one on the default bus). */
class TrackedEvents {
    val events = mutableListOf<EventHandler.TrackEvent>()

    fun start() = apply { EventBus.getDefault().register(this) }

    fun stop() = EventBus.getDefault().unregister(this)

    @Subscribe
    fun onEvent(event: EventHandler.TrackEvent) {
        events.add(event)
    }

    fun named(name: String) = events.filter { it.name == name }
}
