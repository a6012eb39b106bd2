package com.dranero.android.tapwiser.rewardshub;

import androidx.fragment.app.Fragment;

import com.dranero.android.rewards.core.RewardsProvider;

/**
 * What the truck needs from rewards: whether points can be redeemed there, and the rewards hub
 * opened on its redeem page.
 */
public final class RewardsHub {

    private RewardsHub() {
    }

    public static boolean isRedeemEnabled() {
        return RewardsHubManager.isEnabled() && RewardsProvider.getConfiguration().isRedeemMultipleQtyEnabled();
    }

    public static Fragment getRedeemFragment() {
        return RewardsHubManager.createRedeemPageFragment();
    }
}
