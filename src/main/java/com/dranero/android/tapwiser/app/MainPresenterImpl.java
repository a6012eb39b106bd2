/*
 * Presenter for the main screen: loads data through DataLoader with RxJava, looks items up by SKU,
 * and pushes recommended items and combos into the current order held by TruckOrderHandler. One
 * CompositeSubscription, created lazily in loadData, holds the running load; clearing it cancels
 * that load. Order counts are read fresh from truckDriver.getOrder(userSession) on each lookup,
 * and results reach the screen through MainView calls, ending in a snackbar that compares
 * suggested with already ordered quantities.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.beerrecommender.enums.CardLocation;
import com.dranero.android.beerrecommender.enums.MethodType;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.beerrecommender.model.RecommendationItem;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.AppErrorBuilder;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import app.rating.service.RatingServiceCommand;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MainPresenterImpl implements MainPresenter {

    private TruckOrderHandler truckDriver;
    private AnalyticsTattler analytics;

    private MainView view;

    protected DataLoader itemLoader;

    private RatingServiceCommand eventBus;

    /**
     * Null until the first loadData; both release methods check for null and only clear it, which
     * unsubscribes what it holds while leaving the composite reusable.
     */
    private CompositeSubscription subscription;

    private DataSession userSession;

    private ItemRepository priceCallback;

    public MainPresenterImpl(MainView view,
                             DataLoader dataLoader,
                             NextDeliveryDateObtainer nextDeliveryDateObtainer,
                             EntireLifetimePrefsHelper entireLifetimePrefsHelper,
                             NetschedulerHandler netschedulerHandler,
                             RatingServiceCommand ratingServiceCommand, TruckOrderHandler truckOrderHandler, DataSession userSession, ItemRepository priceCallback,
                             AnalyticsTattler attler){
        this.view = view;
        this.itemLoader = dataLoader;
        this.eventBus = ratingServiceCommand;
        this.truckDriver = truckOrderHandler;
        this.userSession = userSession;
        this.priceCallback = priceCallback;
        this.analytics = attler;
    }

    /**
     * Scans the order's items for the first whose item ID equals pItemId and returns its count
     * cast to int; returns 0 when none matches.
     */
    private int getOrderItemCount(String pItemId) {
        Order order = truckDriver.getOrder(userSession);
        List<OrderItem> orderItems = order.getOrderItems();

        for (OrderItem item : orderItems) {
            if (item.getItem().getID().equals(pItemId)) {
                return (int) item.getItemCount();
            }
        }

        return 0;
    }

    /**
     * Same scan over the pricing's order combos, keyed by combo ID, returning 0 when the combo is
     * absent.
     */
    private int getComboItemCount(final String comboId) {
        Order order = truckDriver.getOrder(userSession);
        final List<Combo> orderCombos = order.getPricing().getOrderCombos();

        for (final Combo combo : orderCombos) {
            if (combo.getComboId().equals(comboId)) {
                return (int) combo.getItemCount();
            }
        }

        return 0;
    }

    @Override
    public void releaseSubscription(){
        if (subscription != null) {
            subscription.clear();
        }
    }

    @Override
    public void clearSubscriptions(){
        if (subscription != null) {
            this.subscription.clear();
        }
    }

    @Override
    public void onOrderChanged(DataSession dataSession, ItemRepository priceCallback){
    }

    @Override
    public void trackEvent(DataSession dataSession, String eventName) {
        eventBus.execute();
    }

    @Override
    public Item findItemBySku(String sku) {
        Item item = null;

        try {
            // A missing SKU raises RealmObjectNotFoundException, which is logged at wtf level and
            // turned into a null result.
            item = ItemDAO.find(userSession, sku);
        } catch (RealmObjectNotFoundException me) {
            SDKLogs.instance.wtfWithTag("MainActivityPresenter", me, "Item not found - SKU: %s", sku);
        }

        return item;
    }

    @Override
    public void loadData(boolean fetchLazyModules){
        // The loading dialog is shown before any work starts and is hidden by onCompleted.
        view.showDialogDataLoad();

        // Clearing an existing composite cancels any load still running, so repeated calls leave
        // only the newest load subscribed.
        if (subscription == null) {
            this.subscription = new CompositeSubscription();
        } else {
            this.subscription.clear();
        }

        // The load runs on the IO scheduler and its results are delivered on the scheduler passed
        // to observeOn.
        subscription.add(itemLoader.load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onError(Throwable error) {
                        // AppErrorBuilder turns the throwable's message into an AppError using the
                        // shared ResourceStrings instance.
                        AppError appError = new AppErrorBuilder(ResourceStrings.getInstance(), error.getMessage()).parseError();

                        // The error is shown only while the composite still holds a subscription,
                        // that is, not after a clear has emptied it.
                        if(subscription.hasSubscriptions()) {
                            view.displayDataLoadingError(appError);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.updateUI();
                        view.hideDialogDataLoad();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Runs once for each value the loader emits, before onCompleted.
                        view.arrangeView();
                    }
                }));
    }

    @Override
    public void addRecommendations(List<RecommendationItem> recommendationItems, RecommenderType recommenderType, String quickOrderMethodBase, CardLocation cardLocation, MethodType methodType, String pageOrigin) {
        int orderItemCount = 0;
        Item item;
        int suggestedQuantity=0;
        int quantityInOrder = 0;
        List<RecommendationItem> addedItems = new ArrayList<>();
        // The order ID is read once up front and attached to every analytics event sent in this
        // call.
        final String orderId = truckDriver.getOrder(userSession).getOrderID();
        // The combo variable is set only by combo entries; plain items are tracked without a
        // combo.
        Combo combo = null;

        for (RecommendationItem recommendedItem : recommendationItems) {
            String quickOrderMethod = "";
            // Reset per entry, so an entry that is neither a recommendation nor a combo adds 0 to
            // quantityInOrder while its suggested quantity still counts.
            orderItemCount = 0;

            if (recommenderType.equals(RecommenderType.QUICK_ORDER)) {
                quickOrderMethod = recommendedItem.getType();
            }

            if (recommendedItem.isRecommendation()) {
                orderItemCount = getOrderItemCount(recommendedItem.getSku());
                item = findItem(recommendedItem.getSku());

                // Only entries whose current count differs from the suggestion and whose SKU
                // resolves to an item are added; an entry already at its suggested quantity is
                // skipped but still counted in the totals.
                if (orderItemCount != recommendedItem.getSuggestedQuantity() && item != null) {
                    truckDriver.addRecommendedItem(priceCallback, userSession, item, recommendedItem.getSuggestedQuantity(), quickOrderMethodBase,
                        recommenderType.toString(), recommendedItem.getOriginalQuantity(), quickOrderMethod);
                    analytics.trackRecommendedItemAdded(item, recommendedItem, recommenderType, quickOrderMethodBase, orderId, orderItemCount, cardLocation, null, methodType);
                    addedItems.add(recommendedItem);
                }
            } else if (recommendedItem.isCombo() || recommendedItem.isContextualModuleCombo()) {
                orderItemCount = getComboItemCount(recommendedItem.getSku());

                // Combos are updated whenever the count differs, with no item lookup; the combo is
                // converted through RecommenderHelper and tracked against a blank Item.
                if (orderItemCount != recommendedItem.getSuggestedQuantity()) {
                    combo = RecommenderHelper.convertCombo(recommendedItem.getCombo());
                    DataSession dataSession = new DataSession();
                    // updateCombo receives a newly constructed DataSession rather than
                    // userSession.
                    truckDriver.updateCombo(dataSession, combo, recommendedItem.getSuggestedQuantity(), quickOrderMethodBase,
                        recommenderType.toString(), recommendedItem.getOriginalQuantity(), quickOrderMethod);
                    analytics.trackRecommendedItemAdded(new Item(), recommendedItem, recommenderType, quickOrderMethodBase, orderId, orderItemCount, cardLocation, combo, methodType);
                    addedItems.add(recommendedItem);
                }
            }
            // Example: a recommendation suggesting 3 with 1 already ordered is added, and a combo
            // suggesting 2 with 2 ordered is skipped; the totals become suggested 5 and in order
            // 3, so displaySnackBar gets 5 and 3.
            quantityInOrder += orderItemCount;
            suggestedQuantity += recommendedItem.getSuggestedQuantity();
        }

        // The add-all event is sent only for ADD_ALL_BUTTON and lists just the entries actually
        // added.
        if (methodType.equals(MethodType.ADD_ALL_BUTTON)) {
            analytics.trackAddAllRecommendations(cardLocation, addedItems, pageOrigin);
        }

        view.displaySnackBar(suggestedQuantity, quantityInOrder);
    }

    /**
     * Same lookup as findItemBySku, but a missing SKU is logged at error level; addRecommendations
     * uses this one.
     */
    public Item findItem(String sku) {
        Item item = null;

        try {
            item = ItemDAO.find(userSession, sku);
        } catch (RealmObjectNotFoundException me) {
            SDKLogs.instance.errorWithTag("MainActivityPresenter", "Item not found - SKU: %s", me, sku);
        }

        return item;
    }
}
