package com.dranero.android.sdk.log.base

import p.a.a

/**
 * Use this abstract class to implement a custom log tree.
 */
abstract class AbstractLogTree : a.c() {
    /**
     * Forwards the message to [logWithLevel] with the level "Error".
     */
    override fun c(message: String?, vararg args: Any?) {
        // The args array arrives as one element, so logWithLevel sees args[0] as the caller's
        // array.
        logWithLevel(message, "Error", args)
    }

    /**
     * Forwards the message to [logWithLevel] with the level "Info".
     */
    override fun i(message: String?, vararg args: Any?) {
        logWithLevel(message, "Info", args)
    }

    /**
     * Log a message with a custom priority level.
     */
    override fun l(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        // Priority-based logging goes to logPriority unchanged, so each provider filters levels
        // itself.
        logPriority(priority, tag, message, t)
    }

    /**
     * Forwards the message to [logWithLevel] with the level "Warn".
     */
    override fun o(message: String?, vararg args: Any?) {
        // Warn, like Error and Info, goes through logWithLevel rather than logPriority.
        logWithLevel(message, "Warn", args)
    }

    /**
     * Log a message with a custom priority level.
     */
    abstract fun logPriority(priority: Int, tag: String?, message: String, t: Throwable?)

    /**
     * Log a message with a custom level.
     */
    abstract fun logWithLevel(message: String?, logLevel: String, parameters: Array<out Any?>)
}
