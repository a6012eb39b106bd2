/*
 * Wraps an Optimizely manager built at construction and answers variation, feature-variable and
 * feature-enabled queries through it. Each query merges the constructor's default attributes with
 * per-call ones and falls back to null, an empty string or false when the manager or its client is
 * absent. initialize starts the manager and runs the supplied callback once the start listener
 * fires. Feature queries read the mutable userId property, so it must hold the intended id before
 * they run.
 */
package app.optimizely

import android.content.Context
import androidx.annotation.RawRes
import com.dranero.android.sdk.log.SDKLogs
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.android.sdk.OptimizelyStartListener
import com.optimizely.ab.config.Variation
import java.util.concurrent.TimeUnit

class OptimizelyWrapper(
    private val context: Context,
    key: String,
    private val defaultAttributes: Map<String, Any>?,
) : FlagProvider {

    @RawRes
    private var datafileResId: Int? = null
    private var client: OptimizelyManager? = null
    var userId: String = ""

    init {
        client = OptimizelyManager.builder()
            .withDatafileDownloadInterval(15L, TimeUnit.MINUTES)
            .withSDKKey(key)
            .withEventDispatchInterval(6L, TimeUnit.HOURS)
            .build(context)
    }

    /**
     * Per-call attributes are put after the defaults, so they win on a shared key: defaults
     * {plan=a} with call {plan=b} yield {plan=b}.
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
     * Takes the user id as an argument instead of using the userId property, and sends only the
     * default attributes.
     */
    fun getVariation(name: String, userID: String): Variation? =
        client?.optimizely?.getVariation(name, userID, mergeAttributes(null))

    fun getClient(): OptimizelyManager? = client

    /**
     * Returns an empty string when the manager, its client or the variable value is null.
     */
    fun getVariableValue(
        featureKey: String,
        variableKey: String,
        hashMap: Map<String, Any>,
    ): String =
        client?.optimizely?.getFeatureVariableString(featureKey, variableKey, userId, mergeAttributes(hashMap))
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

        client?.initialize(context, datafileResId, InitializationListener(initializeOptimizely))
    }

    fun isFeatureEnabled(name: String, hashMap: Map<String, Any>): Boolean =
        client?.optimizely?.isFeatureEnabled(name, userId, mergeAttributes(hashMap)) ?: false

    /**
     * Ignores the started client it receives and only invokes the stored callback.
     */
    private class InitializationListener(private val initializeOptimizely: () -> Unit) :
        OptimizelyStartListener {
        override fun onStart(optimizely: OptimizelyClient) { initializeOptimizely() }
    }

}
