package com.dranero.android.tapwiser.rewardshub;

import androidx.fragment.app.Fragment;

/**
 * The view of the rewards presenter: the screen whose context the rewards callbacks navigate from.
 */
public interface FragmentProvider {
    Fragment getFragment();
}
