package app.client.main.shared.flags

import bees.platform.core.sdk.flags.FeatureFlagConfig
import featureflag.core.provider.model.base.FeatureFlagDefinition
import org.json.JSONObject

/**
 * Answers whether a feature flag is on. A flag's module entry is a JSON object in remote
 * configuration; the flag is the Boolean under its key there. Until configured, or when the entry
 * or key is missing or unreadable, the flag's default applies.
 */
class FeatureFlagChecker private constructor() {

    companion object {
        @JvmField
        val instance: Companion = this

        @JvmField
        val INSTANCE: Companion = this

        @Volatile
        private var config: FeatureFlagConfig? = null

        private val modules = HashMap<String, JSONObject?>()

        fun configure(config: FeatureFlagConfig) {
            this.config = config
            synchronized(modules) { modules.clear() }
        }

        /** Drops the configuration and what was read from it. */
        fun reset() {
            config = null
            synchronized(modules) { modules.clear() }
        }

        /** Reads the module entries anew on the next check. */
        fun start() {
            synchronized(modules) { modules.clear() }
        }

        private fun module(moduleKey: String): JSONObject? = synchronized(modules) {
            modules.getOrPut(moduleKey) {
                config?.configValue(moduleKey)?.let {
                    try {
                        JSONObject(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        @JvmStatic
        fun isEnabled(flag: FeatureFlagDefinition): Boolean {
            val entry = module(flag.moduleKey) ?: return flag.defaultValue
            return if (entry.has(flag.key)) entry.optBoolean(flag.key, flag.defaultValue) else flag.defaultValue
        }
    }
}
