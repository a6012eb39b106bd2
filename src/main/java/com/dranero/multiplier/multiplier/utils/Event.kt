package com.dranero.multiplier.multiplier.utils

/**
 * A value published through LiveData that is to be acted on once, e.g. a link to open: a second
 * observer, or the same one after a configuration change, gets null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
