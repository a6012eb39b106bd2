package lib.app.shared.sdk.analytics

import bees.platform.core.sdk.optimizely.OptimizelyClient
import bees.platform.core.sdk.optimizely.OptimizelyProvider
import com.optimizely.ab.config.Variation

/**
 * Hands out the experiment service: the app's experiment client (the one TapApplication starts, if
 * the rollout flag is on) decides the variation a user is bucketed into, with the client's
 * attributes. Without a started client no experiment answers a variation.
 */
object AnalyticsProvider {

    private val service: AnalyticsService = object : AnalyticsService {
        override fun getVariation(experimentKey: String, userId: String): Variation? {
            val client = OptimizelyProvider.get() as? OptimizelyClient ?: return null
            return client.getServices().optimizelyClient?.getVariation(experimentKey, userId, client.attributes)
        }
    }

    @JvmStatic
    fun getService(): AnalyticsService = service
}
