/*
 * Routes the SDK's log calls through Timber to the trees that setLoggingEnabled plants: Logcat and
 * New Relic when enabled, Crashlytics and New Relic otherwise, and none of its own before the
 * first call. Every logging method swallows any Throwable, so logging never throws into the
 * caller. Error calls pass a non-null exception to the handler given to setErrorHandler before
 * logging it. The attribute and identifier setters bypass Timber and write straight to the two
 * lazily created providers.
 */
package com.dranero.android.sdk.log

import com.dranero.android.sdk.log.providers.impl.FirebaseProvider
import com.dranero.android.sdk.log.providers.impl.NewRelicProvider
import timber.log.Timber

object SDKLogs {
    private const val TAG = "SDKLogs"

    /** This object, under the names that callers reach it by. */
    @JvmField
    val instance: SDKLogs = this

    @JvmField
    val logger: SDKLogs = this

    @JvmField
    val Companion: SDKLogs = this

    @JvmStatic
    fun getInstance(): SDKLogs = this

    @JvmStatic
    fun getLogger(): SDKLogs = this

    /**
     * Created on first access, either by planting or by setCustomAttribute, setPocId or
     * setUserIdentifier.
     */
    val firebaseProvider: FirebaseProvider by lazy {
        FirebaseProvider()
    }
    val newRelicProvider: NewRelicProvider by lazy {
        NewRelicProvider()
    }

    private var errorHandler: ((Throwable) -> Unit)? = null

    /** Trees this object planted last, so they can be uprooted before planting again. */
    private val plantedTrees = mutableListOf<Timber.Tree>()

    /**
     * Debug planting swaps Crashlytics for Timber.DebugTree but keeps New Relic.
     */
    private fun plantDebugTrees() {
        // Planting the whole list works only because setLoggingEnabled cleared it first; without
        // that, earlier trees would be planted a second time.
        plantedTrees += listOf(
            Timber.DebugTree(),
            newRelicProvider
        )
        Timber.plant(*plantedTrees.toTypedArray())
    }

    private fun plantReleaseTrees() {
        plantedTrees += listOf(
            firebaseProvider,
            newRelicProvider
        )
        Timber.plant(*plantedTrees.toTypedArray())
    }

    private fun notifyErrorHandler(exception: Throwable?) {
        // Nothing happens when the exception is null or no handler is set. A handler that throws
        // ends the caller's try, so that error is not logged.
        exception?.let { safeLet ->
            errorHandler?.let { func ->
                func.invoke(safeLet)
            }
        }
    }

    // region public functions

    fun setLoggingEnabled(isEnabled: Boolean) {
        // Timber.uproot throws for a tree that is not planted, so each uproot is wrapped. Clearing
        // afterwards keeps a later call from planting the old trees again alongside the new ones.
        plantedTrees.forEach { tree -> runCatching { Timber.uproot(tree) } }
        plantedTrees.clear()
        if (isEnabled) {
            plantDebugTrees()
        } else {
            plantReleaseTrees()
        }
    }

    fun verboseWithTag(tag: String, message: String, vararg args: Any) {
        try {
            Timber.tag(tag).v(message, *args)
        } catch (exception: Throwable) {
        }
    }

    /**
     * Verbose and debug calls reach the trees' log path, where the Crashlytics tree drops them.
     */
    fun verbose(message: String, vararg args: Any) {
        try {
            Timber.tag(TAG).v(message, *args)
        } catch (exception: Throwable) {
        }
    }

    fun errorWithTag(tag: String, message: String?, exception: Throwable?, vararg args: Any) {
        try {
            notifyErrorHandler(exception)
            // Timber's throwable overload bypasses the trees' overridden e(message, args), so the
            // error reaches logPriority: Crashlytics records it and New Relic ignores it.
            Timber.tag(tag).e(exception, message, *args)
        } catch (exception: Throwable) {
        }
    }

    fun error(message: String?, exception: Throwable?, vararg args: Any) {
        try {
            notifyErrorHandler(exception)
            Timber.tag(TAG).e(exception, message, *args)
        } catch (exception: Throwable) {
        }
    }

    /** [errorWithTag] for callers that name the tag first. */
    fun error(tag: String, message: String?, exception: Throwable?) = errorWithTag(tag, message, exception)

    fun debug(message: String, vararg args: Any) {
        try {
            Timber.tag(TAG).d(message, *args)
        } catch (exception: Throwable) {
        }
    }

    /**
     * Info and warn calls go through the trees' overridden i and w into logWithLevel, so only New
     * Relic records them, and only for HashMap args.
     */
    fun infoWithTag(tag: String, message: String, vararg args: Any) {
        try {
            Timber.tag(tag).i(message, *args)
        } catch (exception: Throwable) {
        }
    }

    fun info(message: String, vararg args: Any) {
        try {
            Timber.tag(TAG).i(message, *args)
        } catch (exception: Throwable) {
        }
    }

    /**
     * Logs at assert priority through logPriority, so Crashlytics records it.
     */
    fun wtfWithTag(tag: String, exception: Throwable, message: String?, vararg args: Any) {
        try {
            Timber.tag(tag).wtf(exception, message, *args)
        } catch (exception: Throwable) {
        }
    }

    fun wtf(message: String?, exception: Throwable, vararg args: Any) {
        try {
            Timber.tag(TAG).wtf(exception, message, *args)
        } catch (exception: Throwable) {
        }
    }

    fun warn(message: String, vararg args: Any) {
        try {
            Timber.tag(TAG).w(message, *args)
        } catch (exception: Throwable) {
        }
    }

    /** [errorWithTag] under its short name. */
    @JvmOverloads
    fun e(tag: String, message: String?, exception: Throwable? = null) = errorWithTag(tag, message, exception)

    /** A failure that should never happen, reported with [wtfWithTag]. */
    fun f(tag: String, exception: Throwable) = wtfWithTag(tag, exception, exception.message)

    /** [verboseWithTag] under its short name. */
    fun vTag(tag: String, message: String, vararg args: Any) = verboseWithTag(tag, message, *args)

    fun logError(tag: String, message: String?, exception: Throwable?) = errorWithTag(tag, message, exception)

    /**
     * Same as logError, with the exception and the message in swapped order.
     */
    fun logException(tag: String, exception: Throwable, message: String?) = errorWithTag(tag, message, exception)

    /**
     * Example: ("FSSessionURL", "x") is set in both Crashlytics and New Relic, while ("count", 3)
     * is set only in Crashlytics, because New Relic takes only allow-listed String values.
     */
    fun setCustomAttribute(key: String, value: Any?) {
        firebaseProvider.setCustomKey(key, value)
        newRelicProvider.setFilteredAttribute(key, value)
    }

    fun setErrorHandler(callback: (Throwable) -> Unit) {
        errorHandler = callback
    }

    /**
     * A null id is hashed as an empty string, so the pocId key is still overwritten.
     */
    fun setPocId(id: String?) {
        firebaseProvider.setHashedPocId(id.orEmpty())
    }

    fun setUserIdentifier(id: String?) {
        firebaseProvider.setUserIdentifier(id.orEmpty())
    }

    // endregion
}
