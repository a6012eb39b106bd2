package lib.app.shared.sdk.analytics

import com.optimizely.ab.config.Variation

/**
 * Hands out the experiment service. The app's experiment client (Optimizely) is not part of this
 * build, so the default service buckets nobody: every experiment answers no variation.
 */
object AnalyticsProvider {

    private val service: AnalyticsService = object : AnalyticsService {
        override fun getVariation(experimentKey: String, userId: String): Variation? = null
    }

    @JvmStatic
    fun getService(): AnalyticsService = service
}
