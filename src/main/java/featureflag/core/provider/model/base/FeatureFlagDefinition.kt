package featureflag.core.provider.model.base

/**
 * A feature flag read from remote configuration: [moduleKey] names the configuration entry (a JSON
 * object), [key] the Boolean field inside it, and [defaultValue] applies when either is missing.
 */
interface FeatureFlagDefinition {
    val moduleKey: String
    val key: String
    val feature: String
    val explanation: String
    val defaultValue: Boolean
    val isFeature: Boolean
}
