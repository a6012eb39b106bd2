/*
 * Pairs the app component with one screen's request, so that a later inject call can build that
 * screen's presenter or command from the request's view or session plus app-wide objects looked up
 * on the component. Each result holds both and passes the fragment and the new object to the
 * component's injectMembers in a single call. Nothing is built until inject runs.
 */
package com.dranero.android.tapwiser.app.di;

import com.dranero.android.tapwiser.drawer.BaseMenuFragment;
import com.dranero.android.tapwiser.freegoodsselection.FreeGoodsSelectionFragment;
import com.dranero.android.tapwiser.freegoodsselection.FreeGoodsSelectionPresenterImpl;
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper;
import com.dranero.android.tapwiser.multiplierhub.MultiplierFragment;
import com.dranero.android.tapwiser.multiplierhub.MultiplierPresenter;
import com.dranero.android.tapwiser.rewardshub.RewardsFragment;
import com.dranero.android.tapwiser.rewardshub.RewardsPresenter;

import app.rating.service.RatingServiceCommand;

/**
 * The app component's answers to the Requests: each injects one screen with the app-wide objects
 * plus the ones built for that screen's request.
 */
public final class Results {

    private Results() {
    }

    /**
     * Holds nothing, like BindRequest.
     */
    public static class BindResult {
    }

    public static class WidgetResult {
    }

    public static class FetchResult {
        private final DaggerAppComponent component;
        private final Requests.FetchRequest request;

        /**
         * Package-private, so only code in this package, such as the component, can create it.
         */
        FetchResult(DaggerAppComponent component, Requests.FetchRequest request) {
            this.component = component;
            this.request = request;
        }

        public void inject(FreeGoodsSelectionFragment fragment) {
            // Each call builds a fresh presenter from the request's view and database plus the
            // app-wide TruckOrderHandler and DecimalFormatter. Injecting two fragments with one
            // result therefore gives them separate presenters over the same view.
            component.injectMembers(fragment, new FreeGoodsSelectionPresenterImpl(request.view, request.realm,
                    component.get(com.dranero.android.tapwiser.handlers.TruckOrderHandler.class),
                    component.get(com.dranero.android.tapwiser.util.format.DecimalFormatter.class)));
        }
    }

    public static class LoaderResult {
        private final DaggerAppComponent component;
        private final Requests.LoaderRequest request;

        LoaderResult(DaggerAppComponent component, Requests.LoaderRequest request) {
            this.component = component;
            this.request = request;
        }

        public void inject(BaseMenuFragment fragment) {
            // The rating command is built by the component for the request's data session, because
            // it depends on that session, rather than looked up by type.
            component.injectMembers(fragment, component.ratingServiceCommand(request.dataSession));
        }
    }

    public static class NavResult {
        private final DaggerAppComponent component;
        private final Requests.NavRequest request;

        NavResult(DaggerAppComponent component, Requests.NavRequest request) {
            this.component = component;
            this.request = request;
        }

        public void inject(MultiplierFragment fragment) {
            // The presenter gets only the request's view and the app-wide NetschedulerHandler.
            component.injectMembers(fragment, new MultiplierPresenter(request.view,
                    component.get(com.dranero.android.tapwiser.handlers.NetschedulerHandler.class)));
        }
    }

    public static class UpdateResult {
        private final DaggerAppComponent component;
        private final Requests.UpdateRequest request;

        UpdateResult(DaggerAppComponent component, Requests.UpdateRequest request) {
            this.component = component;
            this.request = request;
        }

        public void inject(RewardsFragment fragment) {
            // RewardsPresenter takes the view first, then these five app-wide objects in exactly
            // this order.
            component.injectMembers(fragment, new RewardsPresenter(request.view,
                    component.get(com.dranero.android.tapwiser.services.api.NetworkLogInterceptor.class),
                    component.get(com.dranero.android.tapwiser.handlers.TruckOrderHandler.class),
                    component.get(com.dranero.android.tapwiser.handlers.NetschedulerHandler.class),
                    component.get(CategoryHelper.class),
                    component.get(com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler.class)));
        }
    }
}
