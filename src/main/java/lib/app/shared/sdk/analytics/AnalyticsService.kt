package lib.app.shared.sdk.analytics

import com.optimizely.ab.config.Variation

/**
 * The experiment service: the variation of an experiment that a user is bucketed into.
 */
interface AnalyticsService {
    fun getVariation(experimentKey: String, userId: String): Variation?
}
