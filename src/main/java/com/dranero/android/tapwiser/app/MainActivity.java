/*
 * Hosts the main screen: the browse fragment in the main container, a navigation menu in the
 * drawer, and dialogs for loading, errors and recommender popups. onCreate injects a presenter
 * whose loads call back into the view methods here, such as addMainFragment, showDialogDataLoad
 * and displayDataLoadingError. Listener registration follows the lifecycle in pairs: the rating
 * listener is registered in onCreate and removed in onDestroy, the account, reload and truck
 * listeners and EventBus in onResume and onPause, and the connectivity observer in onStart and
 * onStop. EventBus delivers recommender events to the onBeerRecommenderEvent overloads, which
 * track analytics, add items through the presenter, open dialogs or run Firebase traces. The
 * static topFragmentTag is shared by every instance and picks the fragment that refresh and
 * rebuild act on.
 */
package com.dranero.android.tapwiser.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranero.android.beerrecommender.core.Recommender;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.beerrecommender.events.BeerRecommenderEvents;
import com.dranero.android.beerrecommender.model.RecommendationItem;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.app.reload.ReloadableDataService;
import com.dranero.android.tapwiser.app.recommender.RecommenderFragment;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.app.recommender.TruckUpdateListener;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.BrowseFragmentFactory;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.ItemCountSnackbarNotifier;
import com.dranero.android.tapwiser.common.ScreenActivity;
import com.dranero.android.tapwiser.common.UiUpdatable;
import com.dranero.android.tapwiser.drawer.MenuFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.manageAccount.BaseSettingsFragment;
import com.dranero.android.tapwiser.manageAccount.ManageNotificationsDialogFragment;
import com.dranero.android.tapwiser.manageAccount.SettingsFragment;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.ComboHelper;
import com.dranero.android.tapwiser.ratingMyService.RatingListener;
import com.dranero.android.tapwiser.rewardshub.RewardsHubManager;
import com.dranero.android.tapwiser.selectAccount.AccountChangeListener;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;
import com.dranero.android.tapwiser.mytruck.listeners.TruckListener;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import app.navigation.ContainerFragmentLauncher;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;
import app.promotion.combo.DealsFragmentFactory;
import app.rollout.flags.RolloutFlags;

import shared.events.core.proxy.RequestHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;

public class MainActivity extends ScreenActivity implements BaseSettingsFragment.ManageNotificationDisplayer, AccountChangeListener, RatingListener, ReloadableDataService, UiRefreshable, TruckListener, MainView {

    /**
     * This field is static, so its value outlives any single activity instance; it is written only
     * through setTopFragmentTag and read by getTopFragment.
     */
    public static String topFragmentTag;
    /**
     * This holds the progress dialog currently shown, and is null when none is shown.
     */
    private ProgressDialog dialog;
    private MenuFragment menuFragment;
    private Fragment browseFragment;
    private DrawerLayout.DrawerListener drawerListener;
    @Inject
    MainPresenter presenter;
    @Inject
    RxBus _rxBus;
    @Inject
    SnackbarHelper snackbarHelper;
    /**
     * Created on first use in observeNetworkStatus, then reused and cleared on each start and in
     * onStop.
     */
    CompositeSubscription networkSatusChangeSubscription;

    /**
     * The three traces below each belong to one recommender type. Each stays null until a
     * FirebaseTraceStart event arrives for its type.
     */
    private Trace traceFirebaseRecommenderQuick = null;
    private Trace traceFirebaseRecommenderForgotten = null;
    private Trace traceFirebaseRecommenderCrossSell = null;

    @Inject
    NetworkLogInterceptor frameworkNetworkLogInterceptor;

    /**
     * Walks the inherited weak-reference list and returns the first live SettingsFragment. A
     * reference that has been cleared yields null, which fails instanceof, so it is skipped.
     * Returns null when no settings fragment is attached.
     */
    private Fragment getSettingFragment() {
        for(WeakReference<Fragment> item : attachedFragments) {
            if (item.get() instanceof SettingsFragment)
                return item.get();
        }
        return null;
    }

    private Fragment getTopFragment() {
        return getSupportFragmentManager().findFragmentByTag(topFragmentTag);
    }

    private void loadData(boolean showProgress) {
        presenter.loadData(showProgress);
    }

    /**
     * Clearing the existing composite on each start drops the previous connectivity subscription,
     * so repeated onStart calls never leave two observers. Connectivity is watched on the io
     * scheduler and delivered on the main thread. Events reach the RxBus only while it has
     * observers; otherwise they are dropped.
     */
    private void observeNetworkStatus() {
        if (networkSatusChangeSubscription == null)
            networkSatusChangeSubscription = new CompositeSubscription();
        else networkSatusChangeSubscription.clear();

        networkSatusChangeSubscription
                .add(ReactiveNetwork
                        .observeInternetConnectivity()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(connectivityChangeEvent -> {
                            if (_rxBus.hasObservers())
                                _rxBus.send(connectivityChangeEvent);
                        }));
    }

    /**
     * This runs only when rollout flags are enabled and the client has a notification center. Each
     * activation then reports its experiment and variation to analytics.
     */
    private void setOptimizelyNotification() {
        if (RolloutFlags.isEnabled()) {
            com.optimizely.ab.Optimizely optimizelyClient = TapApplication.getSdkContext().getServices().getOptimizelyClient();
            if (optimizelyClient.getNotificationCenter() != null) {
                optimizelyClient.getNotificationCenter().addNotificationHandler(com.optimizely.ab.notification.ActivateNotification.class, optimizelyNotification ->
                        analyticsTattler.trackOptimizelyNotification(optimizelyNotification.getExperiment(), optimizelyNotification.getVariation()));
            }
        }
    }

    public static void setTopFragmentTag(String fragmentTag) {
        topFragmentTag = fragmentTag;
    }

    private void setUpBeerRecommender() {
        RecommenderHelper.configure(frameworkNetworkLogInterceptor);
    }

    /**
     * A progress dialog left from an earlier load is dismissed first. The reload then shows a
     * fresh one, and the drawer is closed so the new account's data is visible.
     */
    @Override
    public void accountDidChange() {
        hideDialogDataLoad();
        loadData(true);
        DrawerLayout drawer = findViewById(R.id.my_drawer_layout);
        drawer.closeDrawers();
    }

    /**
     * Each call rebuilds the navigation drawer with a new menu fragment. The browse fragment is
     * created once, with email verification requested through its arguments, and is launched only
     * while it is not added, so repeated calls never add it twice.
     */
    @Override
    public void addMainFragment() {
        presenter.onOrderChanged(getLocalDatabase(), getLocalDatabaseHelper());
        setUpNavigationDrawer();
        if (browseFragment == null) {
            browseFragment = BrowseFragmentFactory.create();
            Bundle bundle = new Bundle();
            bundle.putBoolean("validateEmailVerificationArg", true);
            browseFragment.setArguments(bundle);
        }
        if(!browseFragment.isAdded()) {
            FragmentNavigator builder = new ContainerFragmentLauncher(browseFragment);
            builder.withActivity(this);
            builder.launch();
        }
    }

    /**
     * With no back stack, the current fragment is rebuilt in place; otherwise, the back stack is
     * cleared instead.
     */
    @Override
    public void arrangeView() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            final Fragment fragment;
            if (getTopFragment() == null) {
                // With an empty back stack there is no entry to read: the fragment shown in the
                // main container is the one to rebuild.
                fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            } else {
                fragment = getTopFragment();
            }
            // Detaching and then attaching in one commit destroys and recreates the fragment's
            // view while keeping the same fragment instance and its state.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.detach(fragment);
            fragmentTransaction.attach(fragment);
            fragmentTransaction.commit();
            DrawerLayout drawer = findViewById(R.id.my_drawer_layout);
            drawer.closeDrawers();
        } else {
            clearBackStack();
        }
    }

    @Override
    public void displayAlertManageNotificationDialog() {
        displayDialog(ManageNotificationsDialogFragment.newInstance());
    }

    @Override
    public void displayDataLoadingError(AppError error) {
        hideDialogDataLoad();
        showDataLoadErrorDialog(error);
    }

    /**
     * The cast requires the tagged top fragment to be a BaseFragment or null.
     */
    @Override
    public void displaySnackBar(int newCount, int previousQuantity) {
        new ItemCountSnackbarNotifier(snackbarHelper, newCount, previousQuantity, (BaseFragment) getTopFragment(), truckDriver).showItemChangeSnackbar();
    }

    /**
     * It can be called repeatedly: after the first dismissal the field is null, so later calls do
     * nothing.
     */
    @Override
    public void hideDialogDataLoad() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The branches are checked in order and only the first match runs. Request 5555 with an
     * smRespondent extra stores the survey collector hash on the selected account inside a Realm
     * transaction. Request 852 is forwarded to an attached settings fragment. Any other successful
     * result whose b_day extra is true opens the rewards hub dialog. For example, a 5555 result
     * without the smRespondent extra but with b_day true falls through to the rewards hub.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null && data.hasExtra("smRespondent") && resultCode == Activity.RESULT_OK && requestCode == 5555) {
            RealmHelper.executeTransaction(realm -> BaseUserHandler.loadCurrentUser(getLocalDatabase())
                    .getSelectedAccount().setCollectorHash(ResourceStrings.getString(R.string.surveyMonkey_hash)));
        } else if (resultCode == Activity.RESULT_OK && requestCode == 852) {
            Fragment fragment;

            if ((fragment = getSettingFragment()) != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("b_day", false)) {
            FragmentNavigator builder = new FragmentDialog(RewardsHubManager.createFragment());
            builder.withActivity(this);
            builder.launch();
        }
    }

    /**
     * A single item is added with a null button label. Forgotten-items adds also notify truck
     * listeners; a failure in that dispatch is logged and swallowed, so the add and its tracking
     * still stand.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.AddButtonClicked clicked) {
        analyticsTattler.trackRecommenderAddClicked(clicked.getRecommenderType(), clicked.getCardLocation());
        presenter.addRecommendations(Collections.singletonList(clicked.getRecommendationItem()),
                clicked.getRecommenderType(),
                clicked.getRecommendationId(),
                clicked.getCardLocation(),
                clicked.getMethodType(),
                null);

        if (clicked.getRecommenderType() == RecommenderType.FORGOTTEN_ITEMS) {
            try {
                RequestHelper.of(TruckUpdateListener.class).dispatcher
                        .onItemAddedToTruck();
            } catch (Throwable throwable) {
                SDKLogs.INSTANCE.error("MainActivity", "Unable to send Recommender Signal.", throwable);
            }
        }
    }

    /**
     * Injection has to run first, because every later step and every lifecycle method after this
     * uses the injected presenter, bus or interceptor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().createMainActivityInjector(new MainModule(this, getLocalDatabase(), getLocalDatabaseHelper())).injectMembers(this);
        String custId = BaseUserHandler.getSelectedCustId(getLocalDatabase());
        presenter.trackEvent(getLocalDatabase(), custId);
        RequestHelper.of(RatingListener.class).register(this);
        setOptimizelyNotification();
        setUpBeerRecommender();
    }

    /**
     * Removes the rating listener registered in onCreate, then releases the presenter's
     * subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestHelper.of(RatingListener.class).unregister(this);
        presenter.releaseSubscription();
    }

    /**
     * Undoes every registration made in onResume, so events only reach this activity while it is
     * in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RequestHelper.of(AccountChangeListener.class).unregister(this);
        RequestHelper.of(ReloadableDataService.class).unregister(this);
        RequestHelper.of(com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener.class).unregister(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestHelper.of(AccountChangeListener.class).register(this);
        RequestHelper.of(ReloadableDataService.class).register(this);
        // The truck's senders dispatch on TruckUpdateListener (TruckListener is that signal's name here).
        RequestHelper.of(com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener.class).register(this);

        // The check is needed because EventBus throws when an already registered subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The UI is refreshed on each resume, so data changed while the activity was paused is
        // shown.
        refreshUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        observeNetworkStatus();
    }

    /**
     * This pairs with onStart: the connectivity subscription and the presenter's subscriptions end
     * here, and any progress dialog is dismissed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (networkSatusChangeSubscription != null) {
            networkSatusChangeSubscription.clear();
        }
        presenter.clearSubscriptions();
        hideDialogDataLoad();
    }

    @Override
    public void refreshUi() {
        // Nothing sets the top fragment's tag: the fragment shown in the main container is then
        // the one to update, as arrangeView takes it.
        Fragment top = getTopFragment() != null ? getTopFragment() : getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only fragments that implement UiUpdatable are refreshed; the menu fragment is refreshed
        // whenever one exists.
        if (top instanceof UiUpdatable) {
            UiUpdatable uu = (UiUpdatable) top;
            uu.updateUi();
        }
        if (menuFragment != null) {
            menuFragment.updateUi();
        }
    }

    /**
     * Reloads without the progress dialog, unlike the reload in accountDidChange.
     */
    @Override
    public void reloadData() {
        loadData(false);
    }

    public void setSelectedNavigationItem(NavigationMenuItem item) {
        if (menuFragment != null) {
            menuFragment.setSelectedNavigationMenuItem(item);
        }
    }

    /**
     * Each call launches a new MenuFragment into the menu container and replaces the field. The
     * drawer listener reads the field only when a drawer event fires, so it always reaches the
     * newest menu.
     */
    public void setUpNavigationDrawer() {
        showNavigationWindow();
        menuFragment = new MenuFragment();
        FragmentNavigator builder = new ContainerFragmentLauncher(menuFragment);
        builder.withContainer(R.id.menu_container);
        builder.withActivity(this);
        builder.launch();
    }

    /**
     * Any earlier dialog is dismissed first, so at most one progress dialog is tracked and shown.
     * Its message is filled in with the app name.
     */
    @Override
    public void showDialogDataLoad() {
        hideDialogDataLoad();
        dialog = AppInfo.createProgressDialog(this, ResourceStrings.getStringWithParam(R.string.alerts_alertUpdating, ResourceStrings.getString(com.dranero.insights.R.string.app_name)), false);
        dialog.show();
    }

    @Override
    public void showNavigationWindow() {
        super.showNavigationWindow();
        // The previous listener is removed before a new one is added, so repeated setup keeps a
        // single listener that notifies the current menu fragment.
        if (drawerListener != null) {
            masterActivityBinding.drawerLayout.removeDrawerListener(drawerListener);
        }
        drawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // menuFragment is read when the event fires, not when the listener is created.
                menuFragment.drawerClosed();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                menuFragment.drawerOpened();
            }
        };
        masterActivityBinding.drawerLayout.addDrawerListener(drawerListener);
    }

    @Override
    public void updateUI() {
        refreshUi();
    }

    /**
     * Truck updates are forwarded to the recommender along with the selected customer id and the
     * current truck.
     */
    @Override
    public void updated() {
        RecommenderHelper.notifyItemAddedToCart(this, BaseUserHandler.getSelectedCustId(getLocalDatabase()), truckDriver.getCurrentTruck(getLocalDatabase()));
    }

    /**
     * All items and the button label are passed in one call. Unlike the single-item add, no
     * truck-listener signal is sent here.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.AddAllButtonClicked clicked) {
        analyticsTattler.trackRecommenderAddAllClicked(clicked.getRecommenderType(), clicked.getCardLocation());
        presenter.addRecommendations(clicked.getRecommendationItems(),
                clicked.getRecommenderType(),
                clicked.getRecommendationId(),
                clicked.getCardLocation(),
                clicked.getMethodType(),
                clicked.getButtonLabel());
    }

    /**
     * The recommender dialog is opened before the click is tracked.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.QuickOrderButtonClicked clicked) {
        FragmentNavigator builder = new FragmentDialog(new RecommenderFragment(), true);
        builder.withActivity(this);
        builder.launch();
        analyticsTattler.trackQuickOrderClicked(clicked.getLocation(), clicked.getButtonLabel());
    }

    /**
     * When the SKU has no matching local item, an empty Item is tracked instead, so the view is
     * still recorded.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.CardViewed viewed) {

        Item item = presenter.findItemBySku(viewed.getRecommendationItem().getSku());
        if (item != null) {
            analyticsTattler.trackRecommenderCardViewed(item, viewed.getRecommendationItem(), viewed.getRecommendationId(), viewed.getRecommenderType(), viewed.getCardLocation());
        } else {
            analyticsTattler.trackRecommenderCardViewed(new Item(),viewed.getRecommendationItem(), viewed.getRecommendationId(), viewed.getRecommenderType(), viewed.getCardLocation());
        }
    }

    /**
     * The keyboard is hidden before the popup opens. The popup is built from the items currently
     * in the truck.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.ShowPopupRecommendation recommendation) {
        hideKeyboard();

        Fragment fragment = Recommender.getPopupRecommendationFragment(RecommenderHelper.toItemsInCart(truckDriver.getCurrentTruck(getLocalDatabase())));
        FragmentNavigator fragmentLauncherBuilder = new FragmentDialog(fragment);
        fragmentLauncherBuilder.withActivity(this);
        fragmentLauncherBuilder.launch();
    }

    /**
     * requireNonNull throws if the recommendation has no combo, before any signal or navigation
     * happens. A failed truck signal is logged and does not stop the flow. The combo screen opens
     * only when the factory returns a fragment, but the click is tracked in every case.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.ComboDetailsButtonClicked clicked) {
        RecommendationItem recommendationItem = clicked.getRecommendationItem();

        ComboDomain comboDomain = ComboHelper.toComboDomain(RecommenderHelper.convertCombo(Objects.requireNonNull(recommendationItem.getCombo())));

        try {
            RequestHelper.of(TruckUpdateListener.class).dispatcher
                    .onComboUpdatedToTruck();
        } catch (Throwable throwable) {
            SDKLogs.INSTANCE.error("MainActivity", "Unable to send Recommender Signal.", throwable);
        }

        Fragment fragment = new DealsFragmentFactory().createComboFragment(comboDomain, recommendationItem.getCurrentQuantity(), "Beer Recommender", recommendationItem.getPosition());
        if (fragment != null) {
            FragmentNavigator fragmentLauncherBuilder = new FragmentDialog(fragment);
            fragmentLauncherBuilder.withFragmentManager(getSupportFragmentManager());
            fragmentLauncherBuilder.launch();
        }

        analyticsTattler.trackComboDetailsClicked(clicked.getRecommenderType(), clicked.getRecommendationItem(), clicked.getRecommendationId(), clicked.getCardLocation());
    }

    /**
     * Each matching type creates and starts a new trace, replacing any trace already stored for
     * that type.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.FirebaseTraceStart event){
        if (event.getRecommenderType() == RecommenderType.QUICK_ORDER) {
            this.traceFirebaseRecommenderQuick = FirebasePerformance.getInstance().newTrace(event.getTraceName());
            this.traceFirebaseRecommenderQuick.start();
        }
        if (event.getRecommenderType() == RecommenderType.CROSS_SELL_UP_SELL) {
            this.traceFirebaseRecommenderCrossSell = FirebasePerformance.getInstance().newTrace(event.getTraceName());
            this.traceFirebaseRecommenderCrossSell.start();
        }
        if(event.getRecommenderType() == RecommenderType.FORGOTTEN_ITEMS) {
            this.traceFirebaseRecommenderForgotten = FirebasePerformance.getInstance().newTrace(event.getTraceName());
            this.traceFirebaseRecommenderForgotten.start();
        }
    }

    /**
     * A stop is ignored for a type whose trace was never started. The stopped trace stays in its
     * field until the next start replaces it.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.FirebaseTraceStop event) {
        if (event.getRecommenderType() == RecommenderType.QUICK_ORDER && this.traceFirebaseRecommenderQuick != null) {
            this.traceFirebaseRecommenderQuick.stop();
        }
        if (event.getRecommenderType() == RecommenderType.CROSS_SELL_UP_SELL && this.traceFirebaseRecommenderCrossSell != null) {
            this.traceFirebaseRecommenderCrossSell.stop();
        }
        if (event.getRecommenderType() == RecommenderType.FORGOTTEN_ITEMS && this.traceFirebaseRecommenderForgotten != null) {
            this.traceFirebaseRecommenderForgotten.stop();
        }
    }

    /**
     * The event's string form is passed to goToCart.
     */
    @Subscribe
    public void onBeerRecommenderEvent(BeerRecommenderEvents.GoToTruck event) {
        goToCart(event.toString());
    }
}
