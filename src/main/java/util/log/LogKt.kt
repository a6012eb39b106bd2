@file:JvmName("LogKt")

package util.log

import timber.log.Timber

/**
 * Logs a warning through Timber.
 */
fun logw(message: String) {
    Timber.w(message)
}
