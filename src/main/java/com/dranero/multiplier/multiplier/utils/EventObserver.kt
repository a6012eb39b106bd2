/*
 * Runs the handler only for a non-null event whose getContentIfNotHandled returns non-null
 * content.
 */
package com.dranero.multiplier.multiplier.utils

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>?> {

    override fun onChanged(event: Event<out T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
