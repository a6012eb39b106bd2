package com.dranero.android.tapwiser.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

/**
 * Base of the order-analytics screens: the order data helpers and the analytics cache that the
 * app component injects (see BaseAnalyticsFragmentInjector).
 */
public abstract class BaseAnalyticsFragment extends BaseFragment {

    DataSifter dataSifter;
    ItemHelper itemHelper;
    DecimalFormatter myDecimalFormatter;
    OrderAnalyticsCache orderAnalyticsCache;
    OrderHelper orderHelper;
    OrderItemHelper orderItemHelper;
    OrderService orderService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectBaseAnalyticsFragment(this);
    }
}
