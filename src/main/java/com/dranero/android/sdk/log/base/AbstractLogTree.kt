package com.dranero.android.sdk.log.base

import timber.log.Timber

/**
 * Use this abstract class to implement a custom log tree.
 */
abstract class AbstractLogTree : Timber.Tree() {
    /**
     * Forwards the message to [logWithLevel] with the level "Error".
     */
    override fun e(message: String?, vararg args: Any?) {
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
    override fun log(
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
    override fun w(message: String?, vararg args: Any?) {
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
