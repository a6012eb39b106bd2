package com.dranero.android.tapwiser.app.di.module;

import android.content.Context;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.SharedPrefsStore;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTracker2;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.userAnalytics.BrazeAnalytics;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import java.util.Currency;

/**
 * The application-wide provisions of the app component that take more than a constructor call
 * (see ProvideCompositeHandlerFactory and ProvideHandlerFactory).
 */
public class AppModule {
    private final TapApplication application;

    public AppModule(TapApplication application) {
        this.application = application;
    }

    public TapApplication provideApplication() {
        return application;
    }

    public Context provideContext() {
        return application;
    }

    public TruckOrderHandler provideTruckOrderHandler(SnackbarHelper snackbarHelper, OrderItemHelper orderItemHelper, ItemHelper itemHelper,
                                                      OrderHelper orderHelper, ProductLabelHelper productLabelHelper,
                                                      NetschedulerHandler netschedulerHandler, com.dranero.android.tapwiser.handlers.AnalyticsTracker2 analyticsTracker2,
                                                      DecimalFormatter decimalFormatter, DataSifter dataSifter) {
        return new TruckOrderHandler(netschedulerHandler, snackbarHelper, analyticsTracker2, dataSifter, orderItemHelper,
                itemHelper, orderHelper, productLabelHelper, decimalFormatter);
    }

    /**
     * The screens' fetch state (handlers.AnalyticsTracker2), kept in the shared preferences.
     */
    public com.dranero.android.tapwiser.handlers.AnalyticsTracker2 provideHandler(SharedPrefsStore sharedPrefs) {
        return new com.dranero.android.tapwiser.handlers.AnalyticsTracker2(sharedPrefs);
    }

    /**
     * The event tracker the truck and the fragments report to from the start: Braze, in the
     * shop's currency (Segment joins only once the remote configuration gives its key).
     */
    public AnalyticsTracker2 provideAnalyticsTracker(SharedPrefsStore sharedPrefs) {
        return new BrazeAnalytics(application, Currency.getInstance(LocaleHelper2.getLocale()).getCurrencyCode());
    }
}
