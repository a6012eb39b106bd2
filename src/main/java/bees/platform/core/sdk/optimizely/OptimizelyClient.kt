package bees.platform.core.sdk.optimizely

import android.content.Context
import com.optimizely.ab.Optimizely

/**
 * Stand-in for the experiment client: no experiment project (datafile) can be had here, so it holds
 * no Optimizely instance, no feature is on and no variable has a value; start() reports at once.
 */
class OptimizelyClient(
    private val context: Context,
    val sdkKey: String?,
    val attributes: Map<String, String>
) {
    /** The underlying clients; none here. */
    class Services(val optimizelyClient: Optimizely?)

    private var userId: String? = null

    fun getServices(): Services = Services(null)

    fun start(onStart: () -> Unit) {
        onStart()
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun isFeatureEnabled(featureKey: String, attributes: Map<String, Any?>?): Boolean = false

    fun getFeatureVariable(featureKey: String, variableKey: String, attributes: Map<String, Any?>?): String? = null
}
