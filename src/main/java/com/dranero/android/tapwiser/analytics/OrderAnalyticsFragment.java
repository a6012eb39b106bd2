/*
 * Hosts the analytics tabs. onCreateView gives the pager a PeriodPagerAdapter built on the child
 * fragment manager, so the period fragments belong to this fragment. It then links the tab strip
 * to the pager.
 */
package com.dranero.android.tapwiser.analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.google.android.material.tabs.TabLayout;

/** The order analytics screen: a tab for each period (week, month) that the pager offers. */
public class OrderAnalyticsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_analytics, container, false);
        ViewPager pager = view.findViewById(R.id.analyticsPager);
        pager.setAdapter(new PeriodPagerAdapter(getChildFragmentManager()));
        TabLayout tabs = view.findViewById(R.id.analyticsTabs);
        // Runs after the pager has its adapter, so the tabs are built from the adapter's pages and
        // follow the pager's selection.
        tabs.setupWithViewPager(pager);
        return view;
    }
}
