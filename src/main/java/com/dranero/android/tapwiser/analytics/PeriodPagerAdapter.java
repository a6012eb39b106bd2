/*
 * Supplies the tabs of the analytics pager: an optional weekly tab followed by a monthly tab. The
 * tab list is built once in the constructor, and count, fragment and title all read from it by
 * position.
 */
package com.dranero.android.tapwiser.analytics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.NamedFragment;

import java.util.ArrayList;
import java.util.List;

public class PeriodPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Built once; each entry pairs a tab title with the fragment instance returned for that
     * position.
     */
    private final List<NamedFragment> tabs;

    public PeriodPagerAdapter(FragmentManager fm) {
        super(fm);
        tabs = new ArrayList<>();

        // With the flag on the monthly tab sits at position 1, without it at position 0, so code
        // that picks tabs by index must allow for both.
        if (AppConfig.isEnabled("IS_WEEKLY_ANALYTICS_SUPPORTED")) {
            tabs.add(new NamedFragment(ResourceStrings.getString(R.string.videos_week), new WeekAnalyticsFragment()));
        }
        tabs.add(new NamedFragment(ResourceStrings.getString(R.string.videos_month), new MonthAnalyticsFragment()));
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
