/*
 * Static entry points for the rewards module: they build RewardsFragment with or without
 * arguments, check the module's feature flag and turn a deep-link Uri into those arguments.
 */
package com.dranero.android.tapwiser.rewardshub;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dranero.android.rewards.constants.DeepLinkConstants;
import com.dranero.android.rewards.extensions.UriExtensionsKt;
import com.dranero.android.sdk.featureflag.provider.enums.RewardsFeatureFlag;

import app.client.main.shared.flags.FeatureFlagChecker;

public class RewardsHubManager {

    public static Fragment createFragment() {
        return createFragment(null);
    }

    public static Fragment createFragment(Bundle arguments) {
        return RewardsFragment.getInstance(arguments);
    }


    public static Fragment createRedeemPageFragment() {
        // RewardsFragment forwards its arguments to the library's main fragment, which receives
        // this page value under the key "page".
        Bundle arguments = new Bundle();
        arguments.putString(
            "page",
            DeepLinkConstants.Pages.REDEEM.getValue()
        );
        return createFragment(arguments);
    }


    /**
     * The flag is read on every call; nothing in this class stores the result.
     */
    public static boolean isEnabled() {
        return FeatureFlagChecker.isEnabled(RewardsFeatureFlag.MODULE);
    }

    public static Bundle extractArguments(Uri uri) {
        // A null Uri gives null arguments, which createFragment accepts.
        return uri == null ? null : UriExtensionsKt.toBundle(uri);
    }
}
