package bees.platform.core.sdk.flags

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * What the feature-flag checker reads its flags from: the remote configuration of the selected
 * API environment.
 */
class FeatureFlagConfig(
    val context: Context,
    val debug: Boolean,
    val useDefaultsOnly: Boolean,
    val remoteConfig: FirebaseRemoteConfig?,
    val apiName: String?
) {
    /**
     * The configuration entry named [key], or null when there is none or only defaults are used.
     */
    fun configValue(key: String): String? =
        if (useDefaultsOnly) null else remoteConfig?.getString(key)?.takeIf { it.isNotBlank() }
}
