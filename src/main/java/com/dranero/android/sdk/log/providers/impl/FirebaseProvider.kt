/*
 * Forwards Timber output to Crashlytics logs and sets Crashlytics keys and the user id for
 * SDKLogs. Only logPriority writes logs, and it skips verbose and debug. Info and warn reach
 * logWithLevel, which records nothing. The Crashlytics instance is fetched lazily.
 */
package com.dranero.android.sdk.log.providers.impl

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.dranero.android.sdk.log.base.AbstractLogTree
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.MessageDigest

class FirebaseProvider : AbstractLogTree() {
    val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    /**
     * Example: priority 6 (Log.ERROR), tag "Net" and message "timeout" give
     * "Priority:6/TAG:Net/timeout"; a null tag prints as "null".
     */
    private fun logToCrashlytics(priority: Int, tag: String?, message: String) {
        crashlytics.log("Priority:$priority/TAG:$tag/$message")
    }

    override fun logPriority(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return
        logToCrashlytics(priority, tag, message)
    }

    /**
     * Sets a Crashlytics custom key; values of other types are ignored.
     */
    fun setCustomKey(key: String, value: Any?) {
        crashlytics.run {
            // Smart casts pick the matching typed Crashlytics overload; null and any other type
            // set nothing.
            when (value) {
                is Boolean -> setCustomKey(key, value)
                is String -> setCustomKey(key, value)
                is Long -> setCustomKey(key, value)
                is Int -> setCustomKey(key, value)
                is Float -> setCustomKey(key, value)
                is Double -> setCustomKey(key, value)
                else -> {
                    /* do nothing for default */
                }
            }
        }
    }

    fun setHashedPocId(id: String) {
        setCustomKey("pocId", md5Hash(id))
    }

    fun setUserIdentifier(id: String) {
        crashlytics.setUserId(id)
    }

    /**
     * Gives the lowercase hex of the MD5 digest of the UTF-8 bytes, two digits per byte, so 32
     * characters; %02x turns byte 10 into "0a" and byte -1 into "ff".
     */
    @VisibleForTesting
    fun md5Hash(id: String): String {
        return MessageDigest
            .getInstance("MD5")
            .digest(id.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    override fun logWithLevel(message: String?, logLevel: String, parameters: Array<out Any?>) {
        // Crashlytics only receives messages through logPriority
    }
}
