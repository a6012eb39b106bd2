/*
 * Logging contract for the ratings code: one method per level, plus an error method that takes a
 * throwable.
 */
package com.dranero.android.ratings.util

interface RatingsLog {
    fun logDebug(message: String)
    fun logError(message: String)
    fun logInfo(message: String)
    fun logVerbose(message: String)
    fun logWarm(message: String)
    fun logError(throwable: Throwable, message: String)
}
