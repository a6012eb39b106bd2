package orderhistory.flags

import app.client.main.shared.flags.FeatureFlagChecker
import featureflag.core.provider.model.base.FeatureFlagDefinition

/**
 * The order history's switches, keys of its feature-flag module in remote configuration.
 */
enum class FeatureKey(val key: String) {
    CANCELLATION("cancellation")
}

private class OrderHistoryFlag(override val key: String) : FeatureFlagDefinition {
    override val moduleKey = "order_history_feature_flag"
    override val feature = key
    override val explanation = ""
    override val defaultValue = false
    override val isFeature = true
}

/** Whether the order history's switch of this key is on (off unless configured). */
fun String.isEnabled(): Boolean = FeatureFlagChecker.isEnabled(OrderHistoryFlag(this))
