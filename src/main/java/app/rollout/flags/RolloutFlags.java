/*
 * Caches the rollout module flag in a static field: isEnabled returns false until refresh runs,
 * then the latest refreshed value.
 */
package app.rollout.flags;

import com.dranero.android.sdk.featureflag.provider.enums.RolloutFeatureFlag;

import app.client.main.shared.flags.FeatureFlagChecker;

public class RolloutFlags {

    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void refresh() {
        enabled = FeatureFlagChecker.instance.isEnabled(RolloutFeatureFlag.MODULE);
    }
}
