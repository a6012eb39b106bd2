package app.optimizely

import android.content.Context
import androidx.annotation.RawRes
import com.dranero.android.sdk.log.SDKLogs
import com.optimizely.ab.b.a.f_2
import com.optimizely.ab.b.a.g_2
import com.optimizely.ab.config.Variation
import java.util.concurrent.TimeUnit

class OptimizelyWrapper(
    private val context: Context,
    key: String,
    private val defaultAttributes: Map<String, Any>?,
) : FlagProvider {

    @RawRes
    private var datafileResId: Int? = null
    private var client: f_2? = null
    /**
     * Read by getVariableValue and isFeatureEnabled; getVariation takes its own user ID instead.
     */
    var userId: String = ""

    /**
     * The client is built once here; initialize() logs an error and returns if it is null.
     */
    init {
        client = f_2.h().run {
            c(15L, TimeUnit.MINUTES)
            d(key)
            b(6L, TimeUnit.HOURS)
            a(context)
        }
    }

    /**
     * Call attributes are added last, so they override defaults on the same key. Example: defaults
     * {tier=1} and call {tier=2} give {tier=2}.
     */
    private fun mergeAttributes(attributes: Map<String, Any>?): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            defaultAttributes?.let { defaultAttrs ->
                putAll(defaultAttrs.toMap())
            }
            attributes?.let { attrs ->
                putAll(attrs.toMap())
            }
        }

    /**
     * Only the default attributes are sent; there is no way to pass per-call attributes here.
     */
    fun getVariation(name: String, userID: String): Variation? =
        client?.m()?.a(name, userID, mergeAttributes(null))

    fun getClient(): f_2? = client

    /**
     * Returns an empty string when the client or its result is null.
     */
    fun getVariableValue(
        featureKey: String,
        variableKey: String,
        hashMap: Map<String, Any>,
    ): String =
        client?.m()?.c(featureKey, variableKey, userId, mergeAttributes(hashMap))
            ?: ""

    fun initialize(initializeOptimizely: () -> Unit) {
        if (client == null) {
            SDKLogs.errorWithTag(
                "OptimizelyWrapper.ERROR_TAG",
                "The manager was not initialized!",
                Throwable("The manager was not initialized!")
            )
            return
        }

        client?.n(context, datafileResId, InitializationListener(initializeOptimizely))
    }

    /**
     * False whenever the client or its result is null.
     */
    fun isFeatureEnabled(name: String, hashMap: Map<String, Any>): Boolean =
        client?.m()?.f(name, userId, mergeAttributes(hashMap)) ?: false

    /**
     * Adapts the Kotlin callback to the listener type; the client argument is ignored.
     */
    private class InitializationListener(private val initializeOptimizely: () -> Unit) :
        g_2 {
        override fun a(client: com.optimizely.ab.b.a.b?) { initializeOptimizely() }
    }

}
