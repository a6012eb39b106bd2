/*
 * Static setters that fill the fragment's package-visible injected fields directly, without the
 * dependency component. Each setter only assigns its one field.
 */
package com.dranero.android.tapwiser.freegoodsselection;

import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public final class FreeGoodsSelectionFragmentInjector {
    public static void setAnalyticsTattler(FreeGoodsSelectionFragment screen, AnalyticsTattler analyticsTattler) {
        screen.analyticsTattler = analyticsTattler;
    }

    public static void setPresenter(FreeGoodsSelectionFragment screen, FreeGoodsSelectionPresenter presenter) {
        screen.presenter = presenter;
    }

    public static void setTapImageLoader(FreeGoodsSelectionFragment screen, TapImageLoader tapImageLoader) {
        screen.tapImageLoader = tapImageLoader;
    }
}
