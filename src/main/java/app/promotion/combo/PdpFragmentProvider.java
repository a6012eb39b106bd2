/*
 * Gives the PDP library the rewards points-to-earn fragment for a product, creating a new instance
 * for each product id it is asked about.
 */
package app.promotion.combo;

import androidx.fragment.app.Fragment;

import com.dranero.android.pdp.core.repository.FragmentProvider;
import com.dranero.android.rewards.ui.PointsToBeEarnedFragment;

public class PdpFragmentProvider implements FragmentProvider {

    @Override
    public Fragment getRewardsFragment(String productId) {
        return PointsToBeEarnedFragment.Companion.newInstance(productId);
    }
}
