/*
 * Holds the view, data session and item repository given at construction and combines them with
 * per-call dependencies to build the main presenter and a RatingServiceCommand. Both provide
 * methods create a new object on every call, and both pass the one DataSession held here, so the
 * presenter and the service command share a session.
 */
package com.dranero.android.tapwiser.app;

import android.content.Context;

import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;

import app.rating.service.RatingServiceCommand;

import java.util.Set;

import okhttp3.Interceptor;

public class MainModule {

    /**
     * Fixed for the module's lifetime; every presenter built here reports to this same view.
     */
    private MainView view;
    private DataSession dataSession;
    private ItemRepository itemRepository;

    public MainModule(final MainView view, final DataSession dataSession, final ItemRepository itemRepository) {
        this.view = view;
        this.dataSession = dataSession;
        this.itemRepository = itemRepository;
    }

    /**
     * Passes arguments through in constructor order, inserting the stored dataSession and
     * itemRepository after truckOrderHandler; MainPresenterImpl keeps them as userSession and
     * priceCallback.
     */
    public MainPresenter providePresenter(final DataLoader dataLoader, final NextDeliveryDateObtainer nextDeliveryDateObtainer, final EntireLifetimePrefsHelper prefsHelper, final NetschedulerHandler netschedulerHandler,
                                          final RatingServiceCommand ratingServiceCommand, final TruckOrderHandler truckOrderHandler, final AnalyticsTattler attler) {
        return new MainPresenterImpl(view, dataLoader, nextDeliveryDateObtainer, prefsHelper, netschedulerHandler, ratingServiceCommand, truckOrderHandler, dataSession, itemRepository, attler);
    }

    public RatingServiceCommand provideApiClient(final Context context, final UserPrefsHelper userPrefsHelper, final NetschedulerHandler netschedulerHandler,
                                                 final FeatureFlags featureFlags, final NetworkLogInterceptor frameworkNetworkLogInterceptor, final Set<Interceptor> interceptors) {
        return new RatingServiceCommand(dataSession, context, userPrefsHelper, netschedulerHandler, featureFlags, frameworkNetworkLogInterceptor, interceptors);
    }
}
