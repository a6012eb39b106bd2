/*
 * Shows the current order (the truck), keeps it priced by a remote pricing service, and drives
 * checkout from it. postViewCreation injects collaborators, loads the order, adds the child
 * screens and sets up every view. onResume and each change to the truck (a removal, an addition, a
 * deal, an empties edit, a swipe refresh, a retry) end in performPricingUpdate, which either
 * skips, prices locally or sends a request answered by a PricingCallback. That callback unlocks
 * editing, refreshes the lists, empties and messages, then decides whether submit is enabled or a
 * queued submit runs. The flags truckWasUpdated, swipeRefreshTrigger,
 * isPricingRequestOrderInProgress and attemptToResubmitOrder carry state between these steps, and
 * several Realm-backed objects are read from the order field.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.beerrecommender.core.Recommender;
import com.dranero.android.beerrecommender.model.ItemInCart;
import com.dranero.android.beerrecommender.ui.cell.RecommenderView;
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsComboValidationMessageLegacyListener;
import com.dranero.android.rewards.core.Configuration;
import com.dranero.android.rewards.core.RewardsProvider;
import com.dranero.android.rewards.ui.RewardsTruckRedemptionFragment;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DialogAction;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.Marker;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.deliveryWindow.DeliveryWindowSelectionFragment;
import com.dranero.android.tapwiser.discounts.DiscountedFreeGoodSelectionFragment;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deliverydateselection.DeliveryDateSelectionConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.freegoodsselection.FreeGoodsSelectionFragment;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.OrderOptions;
import com.dranero.android.tapwiser.model.PaymentCondition;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.RealmString;
import com.dranero.android.tapwiser.model.bonus.Bonus;
import com.dranero.android.tapwiser.model.dao.AccountDAO;
import com.dranero.android.tapwiser.model.dao.ComboDAO;
import com.dranero.android.tapwiser.model.dao.OrderDAO;
import com.dranero.android.tapwiser.model.dao.PricingDAO;
import com.dranero.android.tapwiser.model.exceptions.DiscountNotFoundException;
import com.dranero.android.tapwiser.model.exceptions.UnableToGetActivityException;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;
import com.dranero.android.tapwiser.mytruck.checkoutMessages.CheckoutMessage;
import com.dranero.android.tapwiser.mytruck.checkoutMessages.CheckoutMessageAdapter;
import com.dranero.android.tapwiser.mytruck.checkoutMessages.CheckoutMessageState;
import com.dranero.android.tapwiser.mytruck.deliveryOptions.DeliveryOptionsFragment;
import com.dranero.android.tapwiser.mytruck.empties.EmptiesAdapter;
import com.dranero.android.tapwiser.mytruck.empties.TruckEmptiesRow;
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSummaryFragment;
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSubmissionView;
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSummaryBuilder;
import com.dranero.android.tapwiser.mytruck.request.TruckRequestListener;
import com.dranero.android.tapwiser.orders.OrderItemsAdapter;
import com.dranero.android.tapwiser.orders.OrderItemActions;
import com.dranero.android.tapwiser.productOrdering.SuggestedOrdersCategoryFragment;
import com.dranero.android.tapwiser.rewardshub.RewardsHub;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.services.respones.PricingService;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceProductBuilder;
import com.dranero.android.tapwiser.util.ActivityUtils;
import com.dranero.android.tapwiser.util.ComboQuantityUtil;
import com.dranero.android.tapwiser.util.DrawableUtils;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.views.TruckViewListener;
import com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener;
import com.google.android.material.snackbar.Snackbar;
import com.segment.analytics.Properties;

import bees.android.core.ui.databinding.MyTruckBinding;
import bees.android.core.ui.databinding.EmptiesBinding;
import bees.android.core.ui.empties.EmptiesTextWatcher;
import bees.android.core.ui.empties.EmptyListener;
import bees.android.core.ui.empties.EmptiesListener;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentDialog;
import app.navigation.FragmentLauncherBuilder;
import app.remoteconfig.features.FeatureConfigurationHelper;
import app.remoteconfig.features.RemoteConfigManager;
import app.rewards.listener.RedeemListener;
import app.rewards.event.RewardsTruckUpdateEvent;
import shared.events.core.proxy.RequestHelper;

import com.dranero.android.tapwiser.services.contracts.OrderService;

import io.realm.Realm;
import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Six of the listener interfaces are registered as RequestHelper signals in setUpSignalListeners
 * and unregistered in onDestroyView. Other code reaches this fragment through those signals only
 * while its view exists.
 */
public class MyTruckFragment extends SubmitOrderFragment implements MyTruckView, Sentinel, Marker, TruckRequestListener, com.dranero.android.tapwiser.app.recommender.TruckUpdateListener, TruckUpdateListener, OrderItemActions, OrderSubmissionView, UnavailableItemsFragment.ItemsRemovedListener,
        TruckViewListener, EmptiesListener, TruckNavigationListener, DealsComboValidationMessageLegacyListener, RedeemListener,
        PaymentMethodChangeListener {

    /**
     * Zero is passed as the credit-available figure to the cart-priced and checkout-started
     * analytics calls.
     */
    public static final Double CREDIT_AVAILABLE = 0.0;
    /**
     * Holds the same zero value and is passed as the credits-applied figure to the same analytics
     * calls.
     */
    private static final Double CREDITS_APPLIED = CREDIT_AVAILABLE;
    // Time delay when triggering an item list update
    private static final int UPDATE_DELAY_MS = 500;
    // Time buffer or cooldown between order submit operations
    private static final int ORDER_SUBMISSION_COOLDOWN_MS = 1000;

    /**
     * Rebuilt on every displayListOfProducts call and null before the first one.
     * showOverlayForProgress checks for null before using it.
     */
    private OrderItemsAdapter adapter;
    /**
     * Like the other package-private collaborators below, this field is not assigned anywhere in
     * this class. The inject(this) call at the top of postViewCreation is what fills them, so
     * nothing may use them before that call.
     */
    com.dranero.android.tapwiser.util.BusinessErrorCodes businessErrorsCodes;
    com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory eCommShoppingCartDataBuilder;
    NetworkLogInterceptor frameworkNetworkLogInterceptor;
    AccountDeliveryHelper accountHelper;
    /**
     * Created once, on the first view, by setupDeliveryOptionsFragment. The delivery date in the
     * analytics, the purchase-order focus action and the swipe-refresh window fetch are all read
     * from it.
     */
    private DeliveryOptionsFragment deliveryOptionsFragment;
    /**
     * Replaced after each successful pricing in updateEmpties. setUpEmptiesViews reads its minimum
     * and maximum to enable the plus and minus buttons.
     */
    private EmptiesLimits emptiesHandler;
    MyTruckPresenter2 presenter;
    PricingService pricingService;
    com.dranero.android.tapwiser.util.format.DecimalFormatter myDecimalFormatter;
    DiscountItemSelector discountHelper;
    FeaturesHelper featuresHelper;
    OrderService orderService;
    ProductLabelHelper productHelper;
    ItemHelper itemHelper;
    com.dranero.android.tapwiser.app.bus.RxBus rxBus;
    ItemRepository localDatabaseHelper;
    NotificationHelper notificationHelper;
    private RecommenderView inCartRecommendation;
    OrderHelper orderHelper;
    /**
     * Stays null until the first view is built. postViewCreation treats null as "first view" and
     * adds the child screens only then.
     */
    private OrderSummaryFragment orderSummaryFragment;
    /**
     * Set to true by the note's text watcher on the first edit after the view is built.
     */
    private boolean orderNoteChangeLogged;
    /**
     * Raised through setUnavailableItemsRemovedFlagToTrue while another screen is open, then
     * consumed by the next onResume, which shows the removal snackbar and clears it.
     */
    private boolean unavailableItemsRemoved;
    /**
     * When true, the next run of updatePriceRunnable clears it and skips that one repricing.
     */
    private boolean userHasUndidTheDroppingOfTheItem;
    /**
     * True from the moment a pricing request is sent until its callback resets it. onResume also
     * resets it. While true, further pricing calls only refresh the submit button, updatePrice
     * does nothing, and order rows cannot be swiped.
     */
    private boolean isPricingRequestOrderInProgress;
    /**
     * When this is true and swipeRefreshTrigger is false, performPricingUpdate skips pricing once
     * and clears the flag. It is set when a request is sent, so callers that must always reach the
     * pricing branches set it to false first.
     */
    private boolean truckWasUpdated = false;
    /**
     * Overrides the truckWasUpdated skip in performPricingUpdate. It is set by swipe refresh and
     * updatePrice, and cleared whenever a request is sent.
     */
    private boolean swipeRefreshTrigger = false;
    // Handles checkout messages
    private final CheckoutMessageState checkoutMessageAdapter = new CheckoutMessageState();
    private MyTruckBinding layout;
    /**
     * Becomes true in showOrderProgress once progress reaches 100. It is reported with each
     * cart-priced analytics event.
     */
    private Boolean orderMinimumStatus = false;
    /**
     * The elapsedRealtime value of the last submit that passed the cooldown. It starts at 0, so
     * the first tap passes as long as more than a second has elapsed since boot.
     */
    private long lastClickTime;
    /**
     * Runs on the main looper. It is used to post overlay changes and the delayed refetch after
     * connectivity returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Separate from handler so that removeCallbacks(updatePriceRunnable) cancels only the
     * debounced repricing and never the overlay posts.
     */
    private final Handler updatePriceHandler = new Handler(Looper.getMainLooper());
    private Snackbar currentSnackBarBeingShowToUser;
    /**
     * Built on the first minimum-order alert and reused after that, so repeated alerts never stack
     * dialogs.
     */
    private AlertDialog minOrderDialog;
    /**
     * Set when a swipe refresh hides a visible combo validation message. The next
     * onShowComboValidationMessage consumes it instead of showing the message again.
     */
    private boolean swipeRefreshActivated = false;
    /**
     * This field and the next are rebuilt by updateEmpties after each successful pricing and
     * released in onStop. Method code 0 is minus and 1 is plus.
     */
    private EmptyListener emptyListenerMinus;
    private EmptyListener emptyListenerPlus;
    /**
     * Set in onAttach and cleared in onDetach. enablePromotion reads its colour through it.
     */
    private Context mContext;
    /**
     * Subscribed in onResume and unsubscribed in onPause, so at most one connectivity subscription
     * is live per resumed period.
     */
    private Subscription networkSubscription;
    /**
     * Empty until postViewCreation reads the selected account's id. The rewards configuration,
     * recommendations and delivery-window fetch use it.
     */
    private String customerID = "";
    /**
     * The Realm-backed order read from truckDriver in postViewCreation. Many methods check isValid
     * before using it, because the Realm object can become invalid.
     */
    private Order order;
    /**
     * This field and the next are set by paymentMethodChanged. They are reported once by the next
     * pricing callback, which then clears the flag.
     */
    private boolean paymentMethodHasChanged = false;
    private String originalPaymentCondition;
    private final ItemTouchHelper swipeToDismissTouchHelper = new ItemTouchHelper(new SwipeToDismissCallback());
    /**
     * Kept so displayListOfProducts can remove the previous listener before adding a new one.
     * Without this, each rebuild would stack another listener on the list.
     */
    private RecyclerView.OnScrollListener orderItemsScrollListener;
    /**
     * Set by submitOrder when shown quantities differ from the stored ones. The next pricing
     * callback submits once if the conditions then hold, and clears the flag either way.
     */
    private boolean attemptToResubmitOrder = false;
    /**
     * While a row is being edited, the swipe helper is detached (attachToRecyclerView(null)) so a
     * swipe cannot remove the row mid-edit. Any other state attaches it again.
     */
    private final OrderItemsAdapter.StateListener orderListStateListener = state -> {
        switch (state) {
            case EDITING:
                swipeToDismissTouchHelper.attachToRecyclerView(null);
                break;
            default:
                setUpSwipeToDismiss();
                break;
        }
    };

    /**
     * One instance is created for each pricing request, so pricingRetried starts false for every
     * request. The presenter is captured when the request is sent.
     */
    private class PricingCallback extends ApiCallback<Pricing> {

        private MyTruckPresenter2 presenter;
        private boolean pricingRetried;

        PricingCallback(MyTruckPresenter2 presenter) {
            super(MyTruckFragment.this);
            this.presenter = presenter;
        }

        /**
         * Returns true only when a response body exists, parses into errors, and
         * applyUnavailableItems reports that it handled them in Realm. onResult treats such a
         * handled error like a success.
         */
        private boolean handlePricingError(String response) {
            boolean isTreated = false;

            if (response != null) {
                PricingErrorResponseHandler pricingErrorResponseHandler = createErrorHandler();
                pricingErrorResponseHandler.parseResponse(response);

                if (pricingErrorResponseHandler.hasErrors()) {
                    isTreated = pricingErrorResponseHandler.applyUnavailableItems(getRealm());
                }
            }

            return isTreated;
        }

        /**
         * The flag is cleared on both paths, so a queued submit runs at most once, and only if the
         * submit conditions hold after repricing.
         */
        private void resubmitOrderIfNeeded() {
            if (attemptToResubmitOrder && haveSubmitOrderConditionsBeenMet()) {
                attemptToResubmitOrder = false;
                submitOrder();
            } else {
                attemptToResubmitOrder = false;
            }
        }

        /**
         * Unlocks the truck after any answer: it clears the in-progress flag, removes the overlay
         * and re-enables the promotion tile that stopUserFromBeingAbleToEditTruck greyed out.
         */
        private void resetPricingState() {
            isPricingRequestOrderInProgress = false;
            showOverlayForProgress(false);
            enablePromotion();
        }

        /**
         * A fresh handler bound to the current order is built for each use, so handlePricingError
         * and getErrorMessage each parse the response on their own.
         */
        private PricingErrorResponseHandler createErrorHandler() {
            return new PricingErrorResponseHandler(null, order, businessErrorsCodes);
        }

        /**
         * Sends nothing without a valid pricing. The cast assumes the callback's caller is this
         * fragment, which the constructor passes to super.
         */
        private void logCartAnalytics() {
            if (getPricing() == null) {
                return;
            }

            final MyTruckFragment fragment = (MyTruckFragment) getCaller();
            analyticsTattler.trackCartPriced(fragment.orderMinimumStatus,
                    CREDIT_AVAILABLE,
                    deliveryOptionsFragment.getDeliveryDate(),
                    CREDITS_APPLIED,
                    order.getGrossSalesAmount(),
                    order.getTaxAmount(),
                    order.getDeliveryCost(),
                    truckDriver.getDiscountAmount(getRealm(), order),
                    order.getCost());
        }

        /**
         * Parses the response again to get the message shown in the pricing error dialog.
         */
        private String getErrorMessage(String response) {
            PricingErrorResponseHandler handler = createErrorHandler();
            handler.parseResponse(response);
            return handler.getMessage();
        }

        /**
         * Any exception from reading the order or updating the summary is logged and swallowed, so
         * the rest of onResult still runs.
         */
        private void refreshOrderSummary() {
            try {
                orderSummaryFragment.updateOrderUI(truckDriver.getOrder(getLocalDataBase()));
            } catch (Exception e) {
                SDKLogs.logger.error("Unable to create Realm Instance", e);
            }
        }

        /**
         * Only combos of type "DT" are posted. The same type is filtered out as rewards in
         * takeRewardsFromProducts.
         */
        private void postSelectedCombos() {
            final List<String> selectedCombos = order.getCurrentSelectedCombosByType("DT");
            EventBus.getDefault().post(new RewardsTruckUpdateEvent(selectedCombos));
        }

        /**
         * A disallowed payment method disables submit even after a successful pricing, because
         * this runs last in onResult. The dialog appears only when the order carries a message. A
         * pending payment change is reported once and then cleared.
         */
        private void checkPaymentMethodAllowed() {
            if (!order.isAllowPaymentMethod()) {
                disableOrderButton();
                final String firstAllowPaymentMethodMessages = order.getFirstAllowPaymentMethodMessages();
                if (!firstAllowPaymentMethodMessages.isEmpty()) {
                    makeDialog(firstAllowPaymentMethodMessages);
                }
            }

            if (paymentMethodHasChanged) {
                analyticsTattler.trackPaymentMethodChanged(order, originalPaymentCondition);
                paymentMethodHasChanged = false;
            }
        }

        /**
         * On a timeout the truck is unlocked and a message is shown. No summary refresh, cleanup
         * or queued submit happens.
         */
        @Override
        public void onTimeout() {
            resetPricingState();
            dismissHandler();
            displayTimeOutMessage();
        }

        @Override
        public void onResult(Pricing pricing, Throwable error, String response, ApiResponse apiResponse) {
            final EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> browseService = FeatureConfigurationHelper.getBrowseConfiguration();

            // Returns before resetPricingState, so a response that arrives after detach leaves
            // isPricingRequestOrderInProgress set. onResume clears it on the next return.
            if (isNotAttached()) {
                return;
            }

            // Runs before the summary refresh, because applyUnavailableItems may change the order
            // in Realm and the summary should show those changes.
            boolean isTreatedError = handlePricingError(response);

            // Records only whether a pricing object arrived, even when the response also carried
            // an error. It also clears the refresh flag that onResume checks.
            truckDriver.setPricingSucceeded(pricing != null);
            truckDriver.setTruckRefreshNeeded(false);

            refreshOrderSummary();
            resetPricingState();

            // When the remote browse configuration turns out-of-stock flexibility off,
            // out-of-stock lines are removed at once. A missing configuration skips this step.
            if (browseService.getConfigs() != null && !browseService.getConfigs().isOutOfStockFlexibilityEnabled()) {
                cleanUnavailableOrderItems();
            }
            enableInCartRecommendation();

            // A response counts as good when it is clean (no error, no raw body, pricing present)
            // or when its error was handled. For example, pricing present together with an
            // unhandled error body takes the error branch.
            if ((error == null && response == null && pricing != null) || isTreatedError) {
                getLayout().content.pricingWarning.warningContainer.setVisibility(View.GONE);
                setUpUnavailableItemsCell();
                truckDriver.onTruckPriced();
                enableSubmitOrderIfConditionsHaveBeenMet();

                // Every row is redrawn, because prices on any line may change after pricing.
                RecyclerView.Adapter<?> adapter = getLayout().content.orderItemsList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                postSelectedCombos();
                setUpAccountCreditBalance();
                updateEmpties(pricing);
                updateCheckoutMessages();
                dismissHandler();
                updateProgressBar();
                presenter.updatePricing(getPricing(), NetschedulerHandler.isNetschedulerEnabled(getRealm()));
                // Retries once per callback instance through performPricingUpdate, which applies
                // its usual branch checks, including the truckWasUpdated skip. A clean result
                // resets the retry flag.
                if (isTreatedError) {
                    if (!pricingRetried) {
                        pricingRetried = true;
                        performPricingUpdate(false);
                    }
                } else {
                    pricingRetried = false;
                }
            } else {
                // On failure the warning with its retry button becomes visible, a dialog explains
                // the error, and submit stays disabled.
                showPricingErrorMessages(getErrorMessage(response));
                dismissHandler();
                disableOrderButton();
            }

            // These steps run for both good and failed responses.
            resubmitOrderIfNeeded();
            logCartViewed();
            updateOrderEstimate(order);
            logCartAnalytics();
            checkPaymentMethodAllowed();
        }
    }

    private void changeDiscountedItem() {
        discountHelper.changeDiscountedItem();
    }

    /**
     * Hides the stock list first, so it disappears when no message is both an inventory message
     * and a warning. A new adapter is built for each call. Requesting focus lets the enclosing
     * scroll view bring the list on screen.
     */
    private void checkoutMessageStock(List<CheckoutMessage> checkoutMessages) {
        getLayout().content.stockMessagesList.setVisibility(View.GONE);
        List<CheckoutMessage> stockMessages = new ArrayList<>();
        for (CheckoutMessage checkoutMessage : checkoutMessages) {
            if (checkoutMessage.isInventory() && checkoutMessage.isWarning()) {
                stockMessages.add(checkoutMessage);
            }
        }
        if (!stockMessages.isEmpty()) {
            CheckoutMessageAdapter checkoutMessageAdapter = new CheckoutMessageAdapter(stockMessages);
            getLayout().content.stockMessagesList.setVisibility(View.VISIBLE);
            getLayout().content.stockMessagesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            getLayout().content.stockMessagesList.setAdapter(checkoutMessageAdapter);
            getLayout().content.stockMessagesList.setFocusableInTouchMode(true);
            getLayout().content.stockMessagesList.requestFocus();
        }
    }

    /**
     * Does nothing without a valid pricing. Each line is removed from the order's list in its own
     * Realm transaction and then removed through truckDriver. The message and a repricing follow
     * only if something was removed and lines remain. updatePrice sets swipeRefreshTrigger, so
     * that repricing is not skipped.
     */
    private void cleanUnavailableOrderItems() {
        if (getPricing() == null) {
            return;
        }

        List<OrderItem> outOfStockItems = order.getOutOfStockItems();

        for (OrderItem outOfStockItem : outOfStockItems) {
            getLocalDataBase().beginTransaction();
            order.getOrderItems().remove(outOfStockItem);
            getLocalDataBase().commitTransaction();

            truckDriver.removeItem(getRealm(), outOfStockItem.getItemIDFromItem(), (int) outOfStockItem.getItemCount(), outOfStockItem.getOrderItemID());
        }

        if (!outOfStockItems.isEmpty() && !order.getOrderItems().isEmpty()) {
            displayMessage(ResourceStrings.getString(R.string.myTruck_orderSubmissionFailedDescription));
            updatePrice();
        }
    }

    /**
     * Zeroes both button listeners before handing the order to the presenter. Either listener may
     * still be null if no pricing has loaded the empties yet.
     */
    private void clearEmptiesQuantity() {
        if (emptyListenerPlus != null) {
            emptyListenerPlus.setQuantity(0);
        }
        if (emptyListenerMinus != null) {
            emptyListenerMinus.setQuantity(0);
        }
        presenter.updateOrder(order);
    }

    /**
     * Called from onStop so the listeners give up their resources when the screen stops. Listeners
     * that were never created are skipped.
     */
    private void clearEmptyListeners() {
        if (emptyListenerMinus != null) {
            emptyListenerMinus.release();
        }
        if (emptyListenerPlus != null) {
            emptyListenerPlus.release();
        }
    }

    /**
     * presenter.onPause() is the same step that the retry actions of the failed-order dialog, the
     * missing purchase-order alert and the no-internet submit snackbar call. It runs only when the
     * presenter finds the order eligible for the selected account.
     */
    private void continueWithSubmitOrder() {
        boolean isEligible = presenter.isOrderEligible(featuresHelper, BaseUserHandler.getSelectedAccount(getRealm()), order);

        if (isEligible) {
            presenter.onPause();
        }
    }

    private void disableEmptyButtonsAndField() {
        getEmptiesView().minusButton.setEnabled(false);
        getEmptiesView().plusButton.setEnabled(false);
        getEmptiesView().quantityInput.setEnabled(false);
    }

    private void disableInCartRecommendation() {
        if (this.inCartRecommendation == null) {
            return;
        }
        this.inCartRecommendation.setButtonsEnabled(false);
    }

    private void disablePromotion() {
        getLayout().content.promotionTile.setBackgroundColor(getResources().getColor(R.color.grey04));
        getLayout().content.promotionTile.setEnabled(false);
    }

    private void dismissHandler() {
        fetchStateHandler.dismiss(this);
    }

    /**
     * The collection list shows only when its remote setting is on and the order has empties rows.
     * Otherwise it is hidden and left without an adapter.
     */
    private void displayListOfEmpties() {
        List<TruckEmptiesRow> emptiesOrders = order.getEmptiesForTruck();
        if (!TruckConfigs.isEmptiesForCollectionEnabled() || emptiesOrders.isEmpty()) {
            getLayout().content.emptiesList.setVisibility(View.GONE);
            return;
        }
        getLayout().content.emptiesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        EmptiesAdapter emptiesAdapter = new EmptiesAdapter(emptiesOrders, order.getEmpty(), truckDriver, getRealm());
        getLayout().content.emptiesList.setVisibility(View.VISIBLE);
        getLayout().content.emptiesList.setAdapter(emptiesAdapter);
    }

    /**
     * Without a valid pricing both lists come back empty. In that case the empty state hides the
     * payment options and the summary. A new adapter replaces the old one each time.
     */
    private void displayListOfProducts() {
        List<Product> orderItems = getOrderItemsAndRewards();
        boolean showEmptyState = takeRewardsFromProducts(orderItems).isEmpty() && orderItems.isEmpty();

        adapter = new OrderItemsAdapter(analyticsTattler, getRealm(), getRealmHelper(), truckDriver, orderItemHelper, productHelper, order, true, myDecimalFormatter, this, orderItems);
        adapter.setStateListener(orderListStateListener);
        getLayout().content.orderItemsList.setAdapter(adapter);
        if (orderItemsScrollListener != null) {
            getLayout().content.orderItemsList.removeOnScrollListener(orderItemsScrollListener);
        }
        // Clears the focused view when the user starts dragging the list, so an open quantity
        // field stops editing while rows scroll away.
        orderItemsScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (getActivity() == null || getActivity().getCurrentFocus() == null) {
                    return;
                }

                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    getActivity().getCurrentFocus().clearFocus();
                }
            }
        };
        getLayout().content.orderItemsList.addOnScrollListener(orderItemsScrollListener);

        if (showEmptyState) {
            getLayout().content.paymentOptionsContainer.setVisibility(View.GONE);
            getLayout().content.summaryContainer.setVisibility(View.GONE);
        }
    }

    private void enableInCartRecommendation() {
        if (this.inCartRecommendation == null) {
            return;
        }
        this.inCartRecommendation.setButtonsEnabled(true);
    }

    private void enablePromotion() {
        getLayout().content.promotionTile.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green));
        getLayout().content.promotionTile.setEnabled(true);
    }

    private void fetchOnlineItems() {
        performPricingUpdate(false);
    }

    private void filterCheckoutMessages() {
        presenter.refreshOrder();
    }

    /**
     * Returns null when no window is stored (a stored time of 0) or when formatting throws.
     * Otherwise it formats the stored time as year-month-day in the app's locale.
     */
    private String getDeliveryWindowForPricing() {
        String windowDate = null;
        try {
            long userDeliveryTime = AccountPrefsHelper.getUserDeliveryTimeExact();
            if (userDeliveryTime == 0) { //the user does not have a selected delivery window
                return null;
            }

            windowDate = new SimpleDateFormat("yyyy-MM-dd", LocaleHelper2.getLocale()).format(userDeliveryTime);
        } catch (Exception e) {
            // nothing to do here
        }
        return windowDate;
    }

    /**
     * The newline is always present, and null parts become empty. With no description and no
     * discount text the result is just "\n".
     */
    private String getDiscountDescription(Item discount) {
        String description = "";
        description = description.concat(discount.getDescription() == null ? "" : discount.getDescription()) + "\n";
        description = description.concat(itemHelper.getDiscountText(discount) != null ? itemHelper.getDiscountText(discount) : "");

        return description;
    }

    private EmptiesBinding getEmptiesView() {
        return getLayout().content.emptiesView;
    }

    /**
     * The arguments reach the listener in a different order: current, method, minimum, maximum.
     * Method 0 marks the minus button and 1 the plus button.
     */
    @NonNull
    private EmptyListener getEmptyListener(int min, int max, int current, int method) {
        return new EmptyListener(this, current, method, min, max);
    }

    /**
     * Exceptions thrown while laying out the order rows are logged instead of crashing. The rows
     * affected by that pass may then be laid out incompletely.
     */
    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    SDKLogs.logger.errorWithTag("MyTruckFragment", "exception thrown while laying out layout layoutManager=%s", e, this);
                }
            }
        };
    }

    /**
     * Starts from the same combos-then-items list as getOrderItemsAndRewards and passes it to
     * takeRewardsFromProducts before returning it.
     */
    private List<Product> getOrderItems() {
        List<Product> products = getOrderItemsAndRewards();
        takeRewardsFromProducts(products);
        return products;
    }

    /**
     * Combos come first and regular items after them, which sets the row order in the adapter.
     * Without a valid pricing an empty list is returned.
     */
    private List<Product> getOrderItemsAndRewards () {
        if (getPricing() == null) return new ArrayList<>();
        List<Product> products = new ArrayList<>(order.getOrderCombos());
        products.addAll(orderHelper.getOrderItems(order));

        return products;
    }

    /**
     * Null when there is no order, the order is invalid, it has no pricing, or its pricing is
     * invalid. Callers use null to mean "not priced".
     */
    private Pricing getPricing() {
        if (order == null || !order.isValid() || order.getPricing() == null || !order.getPricing().isValid()) return null;

        return order.getPricing();
    }

    /**
     * One analytics property set per product, in list order, built from each product's position.
     */
    private Properties[] getSegmentProperties(List<Product> products) {
        final Properties[] productsAsProperties = new Properties[products.size()];

        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            productsAsProperties[i] = product.segmentProduct(products.indexOf(product));
        }
        return productsAsProperties;
    }

    /**
     * Any positive empties quantity enables submit even with no items. Zero with items falls back
     * to the normal conditions. Zero with an empty truck disables submit and hides the summary.
     */
    private void handleEmptiesQuantity(int quantity) {
        if (quantity > 0) {
            getLayout().submitOrderButton.setEnabled(true);
        } else if (truckDriver.hasItems(getRealm())) {
            enableSubmitOrderIfConditionsHaveBeenMet();
        } else {
            getLayout().submitOrderButton.setEnabled(false);
            getLayout().content.summaryContainer.setVisibility(View.GONE);
        }
    }

    private boolean hasItemsToBePriced() {
        return (order.hasRegularItem() || !order.getOrderCombos().isEmpty());
    }

    /**
     * Pricing stays wanted for an empty truck when the pricing-without-items flag is on.
     */
    private boolean hasToUpdateThePrice() {
        return truckDriver.hasItems(getRealm()) || FeatureFlags.isPricingWithoutItemsEnabled();
    }

    /**
     * All must hold: the presenter accepts the order, a network is available, and a payment method
     * is set and is not the "UNSELECTED" value.
     */
    private boolean haveSubmitOrderConditionsBeenMet() {
        return presenter.isOrderValid(order, truckDriver) && isConnectedToWifiOrMobileNetwork()
                && (order.getPaymentCondition() != null && order.getPaymentCondition().getPaymentMethod() != null)
                && !order.getPaymentCondition().getPaymentMethod().equals("UNSELECTED");
    }

    private void hideMainViews() {
        getLayout().mainContainer.setVisibility(View.GONE);
        getLayout().content.orderItemsList.setVisibility(View.GONE);
        getLayout().progressContainer.setVisibility(View.GONE);
        getLayout().content.accountName.setVisibility(View.GONE);
        getLayout().content.truckDetails.setVisibility(View.GONE);
        getLayout().content.truckDivider.setVisibility(View.GONE);
    }

    /**
     * Combos and bonuses pass as they are. Any other product is treated as an OrderItem and passes
     * only if it still resolves to a product.
     */
    private boolean isProductComboOrBonusOrNotNull(Product product) {
        return product instanceof Combo || product instanceof Bonus || orderItemHelper.findProduct(getRealmHelper(), getRealm(), (OrderItem) product) != null;
    }

    private boolean isShowingComboValidationMessage() {
        return getLayout().comboValidationMessage.getVisibility() == View.VISIBLE;
    }

    /**
     * Rewards stay in this list, unlike the checkout list built by getOrderItems.
     */
    private void logCartViewed() {
        final Properties[] productsAsProperties = getSegmentProperties(getOrderItemsAndRewards());

        analyticsTattler.trackCartViewed(order.getOrderID(), productsAsProperties);
    }

    /**
     * A missing delivery date is sent as an empty string. The delivery fee comes from the summary
     * screen rather than from the order.
     */
    private void logCheckoutStarted() {
        final List<Product> orderItems = getOrderItems();
        Boolean hasAlternativeDeliveryWindow = verifyIfContainsDeliveryWindowsAlternative();

        double orderValue = order.getGrossSalesAmount();
        double taxValue = order.getTaxAmount();
        double totalEstimatedValue = order.getCost();
        double deliveryFeeValue = orderSummaryFragment.getDeliveryFeeValue();
        String deliveryDate = (deliveryOptionsFragment.getDeliveryDate() != null) ? deliveryOptionsFragment.getDeliveryDate() : "";
        String truckSummary = truckDriver.getTruckSummary(getRealm());
        final Properties[] productsAsProperties = getSegmentProperties(orderItems);

        analyticsTattler.trackCheckoutStarted(order.getOrderID(),
                productsAsProperties, truckSummary,
                CREDIT_AVAILABLE,
                deliveryDate,
                CREDITS_APPLIED,
                orderValue,
                taxValue,
                deliveryFeeValue,
                truckDriver.getDiscountAmount(getRealm(), order),
                totalEstimatedValue,
                hasAlternativeDeliveryWindow);
    }

    /**
     * The dialog helper takes the cancel action before the orders action, so the two are swapped
     * on the way in.
     */
    private void makeErrorDialog(AppError appError, DialogAction getOrders, DialogAction cancel) {
        fragmentUtility.showErrorDialogWithButtons(ResourceStrings.getString(R.string.myTruck_itemOrderFailedAlertTitle), appError, cancel, getOrders);
    }

    /**
     * Runs right after injection, before the order field is read. It hands the presenter the
     * truck's order, the empties SKU id from resources and the fixed count 9999.
     */
    private void moveEmptiesSkuQuantityToEmptiesFeature() {
        presenter.showOrderConfirmation(truckDriver.getOrder(getRealm()), getString(R.string.empties_sku_id), 9999);
    }

    /**
     * True when the empties field holds a number different from the order's stored additional
     * quantity. The text is parsed with Integer.parseInt, so it must hold a plain integer.
     */
    private boolean needUpdateEmptyPrice() {
        AppCompatEditText quantityInput = getEmptiesView().quantityInput;
        return (quantityInput.getText() != null && !TextUtils.isEmpty(quantityInput.getText() .toString())
                && Integer.parseInt(quantityInput.getText().toString()) != order.getEmptiesAdditionalQuantity());
    }

    /**
     * Checks the laid-out children against the adapter's items and returns true at the first
     * invalid product or changed quantity. Through productChanged, a changed row also writes its
     * shown quantity back.
     */
    private boolean needUpdateProductPrice() {
        RecyclerView recyclerView = getLayout().content.orderItemsList;
        if (((OrderItemsAdapter) recyclerView.getAdapter()) != null) {
            List<Product> products = ((OrderItemsAdapter) recyclerView.getAdapter()).getItems();
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                View view = recyclerView.getChildAt(i);
                if (view != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if (!product.isValid() || productChanged(viewHolder, product)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Both listeners must already exist, which updateEmpties ensures after the first successful
     * pricing.
     */
    private void notifyEmptyButtonListeners(int quantity) {
        emptyListenerMinus.setQuantity(quantity);
        emptyListenerPlus.setQuantity(quantity);
        setUpEmptiesViews(quantity);
    }

    /**
     * The message is chosen from the count before clearUnavailableItems empties that list. One
     * item gives the singular text, and more give the plural.
     */
    private void onAllUnavailableItemsRemoved() {
        String snackBarMessage = order.getUnavailableItems().size() == 1 ? ResourceStrings.getString(R.string.productOrdering_itemRemovedFromTruck) :
                ResourceStrings.getString(R.string.productOrdering_itemsRemovedFromTruck);

        showBottomSnackBar(snackBarMessage);

        PricingDAO.clearUnavailableItems(getRealm(), order);

        unavailableItemsRemoved = false;
        if (truckDriver.hasItems(getRealm())) {
            enableSubmitOrderIfConditionsHaveBeenMet();
        }
        setUpUnavailableItemsCell();
    }

    /**
     * Clears truckWasUpdated, so the pricing run in onResume after returning from the opened
     * screen is not skipped.
     */
    private void openFragment(Fragment fragment) {
        truckWasUpdated = false;
        FragmentNavigator navigator = new FragmentDialog(fragment);
        navigator.setActivity(getActivity());
        navigator.navigate();
    }

    /**
     * The branches are checked in order: offline, empty truck, skip after an update, remote
     * pricing, free items, and otherwise only a button refresh. For example, with a network, items
     * in the truck, truckWasUpdated false and pricing supported, a request is sent. If one is
     * already in flight, only the submit button is refreshed.
     */
    private void performPricingUpdate(boolean updatingSelectedDeliveryWindow) {
        getLayout().content.pricingWarning.warningContainer.setVisibility(View.GONE);

        // Offline, a snackbar with a retry action appears and the button reflects the current
        // conditions.
        if (!isConnectedToWifiOrMobileNetwork()) {
            displayNoInternetPricingSnackbar();
            enableSubmitOrderIfConditionsHaveBeenMet();
        } else if (truckDriver.isTruckEmpty(getRealm()) && !FeatureFlags.isPricingWithoutItemsEnabled()) {
            truckDriver.clearTruck(getRealm());
            setupEmptyView();

            if (updatingSelectedDeliveryWindow) {
                analyticsTattler.trackCartPriced(false, 0.0, "", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
            }

            enableSubmitOrderIfConditionsHaveBeenMet();
        } else if (truckWasUpdated && !swipeRefreshTrigger) {
            truckWasUpdated = false;
            enableSubmitOrderIfConditionsHaveBeenMet();
        } else if (AppConfig.isEnabled("IS_PRICING_ORDER_SUPPORTED") && (hasItemsToBePriced() || FeatureFlags.isPricingWithoutItemsEnabled())) {
            if (isPricingRequestOrderInProgress) {
                enableSubmitOrderIfConditionsHaveBeenMet();
                return;
            }

            // The state is set before the request goes out: progress is shown, the flags are set
            // and editing is locked. All of it is reversed in resetPricingState when the callback
            // runs.
            fetchStateHandler.show(this, ResourceStrings.getString(R.string.tab_myTruck));
            currentSnackBarBeingShowToUser = null;
            isPricingRequestOrderInProgress = true;
            truckWasUpdated = true;
            swipeRefreshTrigger = false;

            stopUserFromBeingAbleToEditTruck();
            disableOrderButton();
            disableEmptyButtonsAndField();
            disableInCartRecommendation();

            // The stored delivery date is sent only when its persistence setting is on. Otherwise
            // null is sent.
            pricingService.priceOrderDated(
                    getRealmHelper(),
                    getRealm(),
                    order,
                    DeliveryDateSelectionConfigs.isSelectedDeliveryDatePersistenceEnabled() ? getDeliveryWindowForPricing() : null,
                    // update callback to set values to prices data
                    new PricingCallback(presenter));
        } else if (order.allItemsFree() && order.getOrderCombos().isEmpty()) { // Free items don't need to be priced
            truckDriver.priceFreeItems(getRealmHelper(), getRealm());
            updated();
        } else {
            enableSubmitOrderIfConditionsHaveBeenMet();
        }
    }

    /**
     * Matches a row by name plus packaging description. When the row shows a different quantity,
     * the row's quantity is pushed through updateProductQuantity and true is returned. For
     * example, a stored count of 3 against a shown 5 pushes 5.
     */
    private boolean productChanged(RecyclerView.ViewHolder viewHolder, Product product) {
        final String productId = product.getName() + " " + product.getLongPackagingDescription();
        boolean result = false;
        if (viewHolder instanceof OrderItemsAdapter.OrderItemViewHolder) {
            Product holderProduct = ((OrderItemsAdapter.OrderItemViewHolder) viewHolder).getBoundProduct();
            final String holderProductId = holderProduct.getName() + " "  + holderProduct.getLongPackagingDescription();
            float holderProductQuantity = ((OrderItemsAdapter.OrderItemViewHolder) viewHolder).getQuantity();
            if (productId.equals(holderProductId) && product.getItemCount() != holderProductQuantity) {
                ((OrderItemsAdapter.OrderItemViewHolder) viewHolder).updateProductQuantity(holderProduct, holderProductQuantity, true);
                result = true;
            }
        } else if (viewHolder instanceof OrderItemsAdapter.ComboViewHolder) {
            Product holderProduct = ((OrderItemsAdapter.ComboViewHolder) viewHolder).getCurrentProduct();
            final String holderProductId = holderProduct.getName() + " "  + holderProduct.getLongPackagingDescription();
            float holderProductQuantity = ((OrderItemsAdapter.ComboViewHolder) viewHolder).getQuantity();
            if (productId.equals(holderProductId) && product.getItemCount() != holderProductQuantity) {
                ((OrderItemsAdapter.ComboViewHolder)viewHolder).updateProductQuantity(holderProduct, holderProductQuantity, true);
                result = true;
            }
        }
        return result;
    }

    /**
     * Does nothing once detached or when in-cart recommendations are off. The order is read fresh
     * from truckDriver so the recommendations follow the latest lines.
     */
    private void reloadInCartRecommendation() {
        if (!isAdded() || !RecommenderHelper.isInCartEnabled()) {
            return;
        }

        Order order = truckDriver.getOrder(getRealm());
        inCartRecommendation.reloadRecommendation(RecommenderHelper.toItemsInCart(order));
    }

    /**
     * The scroll target's y value is the height of the order list, and the x value is the cell's
     * own horizontal scroll offset.
     */
    private void setItemUnavailableVisibility(int visible) {
        getLayout().content.unavailableItemsCell.getRoot().setVisibility(visible);
        // scroll to view only when content is visible.
        if (visible == View.VISIBLE) {
            int scrollX = getLayout().content.unavailableItemsCell.getRoot().getScrollX();
            int scrollY = getLayout().content.orderItemsList.getHeight();
            getLayout().content.scrollView.smoothScrollTo(scrollX, scrollY);
        }
    }

    private void setItemsUnavailableEmptyBannerVisibility(int visible) {
        getLayout().unavailableEmptyBanner.getRoot().setVisibility(visible);
    }

    private void setOrderCustID() {
        OrderDAO.setCustID(order, customerID);
    }

    /**
     * All credit views stay hidden. The call refreshes only the payment-method text.
     */
    private void setUpAccountCreditBalance() {
        getLayout().content.creditBalanceLabel.setVisibility(View.GONE);
        getLayout().content.creditBalanceValue.setVisibility(View.GONE);
        getLayout().content.creditAppliedLabel.setVisibility(View.GONE);
        getLayout().content.creditAppliedValue.setVisibility(View.GONE);
        getLayout().content.creditDivider.setVisibility(View.GONE);

        setUpdatePaymentMethod();
    }

    /**
     * Skipped when the feature flag is off. The adapter is set once, before the first messages are
     * shown.
     */
    private void setUpCheckoutMessages() {
        if (!FeatureFlags.isCheckoutMessagesEnabled()) {
            return;
        }

        layout.content.checkoutMessagesList.setAdapter(checkoutMessageAdapter);

        checkoutMessageAdapter.setOrder(order);

        updateCheckoutMessages();
    }

    private void setUpDeliveryAddress() {
        getLayout().content.deliveryAddress.setVisibility(View.GONE);
    }

    /**
     * The single empties control shows only when empties are enabled and the collection list is
     * not. The global disable setting then turns its buttons and field off.
     */
    private void setUpEmptiesLayout() {
        if (TruckConfigs.isEmptiesForCollectionEnabled() || !FeatureFlags.isEmptiesEnabled()) {
            getLayout().content.emptiesContainer.setVisibility(View.GONE);
        } else {
            getLayout().content.emptiesContainer.setVisibility(View.VISIBLE);
        }

        if (TruckConfigs.isEmptiesControlsDisabled()) {
            disableEmptyButtonsAndField();
        }
    }

    private void setUpEmptiesListeners(int min, int max, int current) {
        int minus = 0;
        emptyListenerMinus = getEmptyListener(min, max, current, minus);
        emptyListenerPlus = getEmptyListener(min, max, current, minus + 1);

        setupListeners(getEmptiesView().plusButton, emptyListenerPlus);
        setupListeners(getEmptiesView().minusButton, emptyListenerMinus);
    }

    /**
     * One watcher gets editor-action, IME-back, focus and text-change events, so each way of
     * leaving or editing the field reaches the same handler.
     */
    private void setUpEmptiesQuantityEditTextListeners(int min) {
        final EmptiesTextWatcher emptiesTextWatcher = new EmptiesTextWatcher(this, min);

        getEmptiesView().quantityInput.setOnEditorActionListener(emptiesTextWatcher);
        getEmptiesView().quantityInput.setOnEditTextImeBackListener(emptiesTextWatcher);
        getEmptiesView().quantityInput.setOnFocusChangeListener(emptiesTextWatcher);
        getEmptiesView().quantityInput.addTextChangedListener(emptiesTextWatcher);
    }

    private void setUpEmptiesQuantityField(int quantity) {
        getEmptiesView().quantityInput.setText(String.valueOf(quantity));
    }

    /**
     * Does nothing for an invalid order. A pending empties order locks the controls. Otherwise
     * each button is enabled only inside the limits: with minimum 0, maximum 10 and quantity 0,
     * minus is off and plus is on. The global disable setting is applied last and wins.
     */
    private void setUpEmptiesViews(int quantity) {
        if (!order.isValid()) {
            return;
        }

        if (presenter.hasPendingOrder(order, getString(R.string.empties_sku_id))) {
            disableEmptyButtonsAndField();
        } else {
            getEmptiesView().minusButton.setEnabled(quantity > emptiesHandler.getMinimum());
            getEmptiesView().plusButton.setEnabled(quantity < emptiesHandler.getMaximum());
            getEmptiesView().quantityInput.setEnabled(true);
        }

        if (TruckConfigs.isEmptiesControlsDisabled()) {
            disableEmptyButtonsAndField();
        }
    }

    private void setUpEmptyContainersReminder() {
        if (!AppConfig.isEnabled("IS_EMPTY_BOTTLE_DISPLAY_REMINDER_SUPPORTED")) {
            getLayout().content.emptiesReminderContainer.setVisibility(View.GONE);
        } else {
            String emptyBottleDisplay = ResourceStrings.getString(R.string.myTruck_emptiesReminder);
            getLayout().content.emptiesReminderText.setText(emptyBottleDisplay);
            getLayout().content.emptiesReminderContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setUpEmptyKegsMessage() {
        getLayout().content.emptyKegsMessage.setVisibility(View.GONE);
    }

    private void setUpExecutionDiscountDisclaimer() {
        TextView discountTextView = getLayout().content.executionDiscountDisclaimer;
        new DiscountDisclaimerView(discountTextView).updateDisclaimerVisibility();
    }

    /**
     * The empty-truck banner and the in-list cell open the same unavailable-items screen, with
     * this fragment as its listener.
     */
    private void setUpInitialItemUnavailableCell() {
        View.OnClickListener listener = view -> openFragment(UnavailableItemsFragment.newInstance(this));
        getLayout().unavailableEmptyBanner.openButton.setOnClickListener(listener);
        getLayout().content.unavailableItemsCell.openButton.setOnClickListener(listener);
        setUpUnavailableItemsCell();
    }

    /**
     * The counter shows the note's length after each change. Losing focus saves the note through
     * truckDriver.
     */
    private void setUpListeners() {
        // note text changed listener
        getLayout().content.orderNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                getLayout().content.orderNoteCounter.setText(String.valueOf(getLayout().content.orderNote.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!orderNoteChangeLogged) {
                    orderNoteChangeLogged = true;
                }
            }
        });

        // note focus changed listener
        getLayout().content.orderNote.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                final String note = ((EditText) view).getText().toString();
                truckDriver.saveOrderNote(getRealm(), note);
            }
        });
    }

    /**
     * Stores either the total or only the part above the order's own empties. For example, with 4
     * empties in the order and 10 entered, 6 is stored when the total-quantity flag is off and 10
     * when it is on.
     */
    private void setUpNewEmptiesQuantity(int quantity) {
        setUpEmptiesQuantityField(quantity);

        if (order.isValid()) {
            if (FeatureFlags.isEmptiesTotalQuantityEnabled()) {
                PricingDAO.updateEmptiesAdditionalQuantity(getRealm(), getPricing(), quantity);
            } else {
                PricingDAO.updateEmptiesAdditionalQuantity(getRealm(), getPricing(), quantity - order.getEmptiesQuantity());
            }
        }
    }

    /**
     * A stored note is written into the field only when it is not empty.
     */
    private void setUpOrderNote() {
        if (FeatureFlags.isOrderNoteEnabled()) {
            getLayout().content.orderNoteLabel.setVisibility(View.VISIBLE);
            getLayout().content.orderNoteLayout.setVisibility(View.VISIBLE);
            getLayout().content.orderNoteLimit.setVisibility(View.VISIBLE);

            final String note = order.getNote();
            if (!StringUtils2.isEmpty(note)) {
                getLayout().content.orderNote.setText(note);
            }
        } else {
            getLayout().content.orderNoteLabel.setVisibility(View.GONE);
            getLayout().content.orderNoteLayout.setVisibility(View.GONE);
            getLayout().content.orderNoteLimit.setVisibility(View.GONE);
        }
    }

    /**
     * The accounts are read through a separate default Realm instance, which is closed in finally.
     * With more than one payment method the label asks the user to select one. A tap does nothing
     * when no methods were read.
     */
    private void setUpPaymentOptions() {
        if (RemoteConfigManager.createRemoteConfig().getBoolean("payment_method_selection_enabled")) {
            RealmList<RealmString> payments = null;
            DataSession dataSession = null;

            try {
                dataSession = new DataSession(Realm.getDefaultInstance());
                final Account account = BaseUserHandler.getSelectedAccount(dataSession);
                payments = account.getPaymentMethods();
            } catch (Exception e) {
                SDKLogs.logger.error("Unable to create Realm Instance", e);
            } finally {
                if (dataSession != null) {
                    dataSession.getRealm().close();
                }
            }

            getLayout().content.paymentOptionsContainer.setVisibility(View.VISIBLE);
            setUpdatePaymentMethod();

            if ((payments != null && payments.size() > 1)) {
                getLayout().content.paymentTypeLabel.setText(ResourceStrings.getString(R.string.myTruck_selectPaymentType));
            } else {
                getLayout().content.paymentTypeLabel.setText(ResourceStrings.getString(R.string.myTruck_paymentType));
            }

            final RealmList<RealmString> paymentsCopy = payments;
            getLayout().content.paymentOptionsContainer.setOnClickListener(v -> {
                if (paymentsCopy == null || paymentsCopy.isEmpty()) {
                    return;
                }
                analyticsTattler.trackEvent("my-truck", "btn_click", "payment-options");
                openFragment(SelectPaymentMethodFragment.newInstance());
            });
        } else {
            getLayout().content.paymentOptionsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears truckWasUpdated, so a retry tap always reaches the branch checks instead of being
     * skipped.
     */
    private void setUpRetryPricingWarning() {
        getLayout().content.pricingWarning.retryButton.setOnClickListener(view -> {
            truckWasUpdated = false;
            performPricingUpdate(false);
        });
    }

    private void setUpReturnCountRequest() {
        getLayout().content.returnCountRequest.setVisibility(View.GONE);
    }

    /**
     * Each registration here has a matching unregister in onDestroyView. Signal targets such as
     * the one used in onComboRemoved resolve to this fragment only between those two calls.
     */
    private void setUpSignalListeners() {
        RequestHelper.getSignal(com.dranero.android.tapwiser.app.recommender.TruckUpdateListener.class).register(this);
        RequestHelper.getSignal(TruckRequestListener.class).register(this);
        RequestHelper.getSignal(OrderItemActions.class).register(this);
        RequestHelper.getSignal(TruckUpdateListener.class).register(this);
        RequestHelper.getSignal(TruckNavigationListener.class).register(this);
        RequestHelper.getSignal(PaymentMethodChangeListener.class).register(this);
    }

    private void setUpSwipeToDismiss() {
        swipeToDismissTouchHelper.attachToRecyclerView(getLayout().content.orderItemsList);
    }

    /**
     * A missing discount is thrown so the outer catch hides the tile. The tap handler reads the
     * discount item again and subtracts the amount off from the unit price: a unit price of 10.0
     * with 2.5 off gives 7.5.
     */
    @SuppressLint("BinaryOperationInTimber")
    private void setUpTheDiscountTile() {
        try {
            final Item discountItem = discountHelper.getDiscountItem(getRealmHelper(), getRealm());
            if (discountItem == null) {
                throw new DiscountNotFoundException();
            }
            final String description = getDiscountDescription(discountItem);

            getLayout().content.promotionDescription.setText(description);
            getLayout().content.promotionTile.setOnClickListener(view -> {
                try {
                    eCommBuilder.sendProductClick(discountItem);
                    final Discount discount = itemHelper.getDiscount(discountItem);
                    if (discount != null) {
                        final double discountAmount = discountItem.getPrice().getUnitPrice() - discount.getAmountOff();
                        final Item item = discountHelper.getDiscountItem(getRealmHelper(), getRealm());
                        getBaseActivity().displayDialog(SelectDealAmountFragment.newInstance(item, eCommBuilder, discountAmount));
                    } else {
                        getLayout().content.promotionTile.setVisibility(View.GONE);
                    }
                } catch (DiscountNotFoundException | UnableToGetActivityException e) {
                    getLayout().content.promotionTile.setVisibility(View.GONE);
                    SDKLogs.logger.errorWithTag("MyTruckFragment", "Unable to load discount.", e);
                }
            });
            getLayout().content.promotionTile.setVisibility(View.VISIBLE);
        } catch (DiscountNotFoundException | IllegalStateException e) {
            SDKLogs.logger.errorWithTag("MyTruckFragment", "No discount was found to display to the user.", e);
            getLayout().content.promotionTile.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the order's unavailable list is null. An unavailable list with an
     * otherwise empty order switches to the empty view, which shows the banner instead of the
     * cell.
     */
    private void setUpUnavailableItemsCell() {
        if (order.unavailableItemsNull()) {
            return;
        }
        if (!order.getUnavailableItems().isEmpty()) {
            if (order.getOrderItems().isEmpty() && order.getOrderCombos().isEmpty()) {
                setupEmptyView();
            } else {
                setItemUnavailableVisibility(View.VISIBLE);
            }
        } else {
            setItemUnavailableVisibility(View.GONE);
            setItemsUnavailableEmptyBannerVisibility(View.GONE);
        }
    }

    /**
     * A bank-slip method with interest shows the interest amount and the "with" suffix. A bank
     * slip without interest shows the "without" suffix. Other methods show only their localized
     * name.
     */
    private void setUpdatePaymentMethod() {
        PaymentCondition paymentCondition = truckDriver.getPaymentCondition(getLocalDataBase(), order);

        if (paymentCondition.isBankSlip()) {
            if (order.getInterestAmount() != 0.0) {
                getLayout().content.interestContainer.setVisibility(View.VISIBLE);
                getLayout().content.interestValue.setText(myDecimalFormatter.format(order.getInterestAmount()));
                getLayout().content.paymentMethodText.setText(String.format("%s %s", paymentCondition.getLocalizedPaymentMethod(), ResourceStrings.getString(R.string.payment_bank_slip_with_adf)));
            } else {
                getLayout().content.interestContainer.setVisibility(View.GONE);
                getLayout().content.paymentMethodText.setText(String.format("%s %s", paymentCondition.getLocalizedPaymentMethod(), ResourceStrings.getString(R.string.payment_bank_slip_without_adf)));
            }
        } else {
            getLayout().content.interestContainer.setVisibility(View.GONE);
            getLayout().content.paymentMethodText.setText(paymentCondition.getLocalizedPaymentMethod());
        }
    }

    /**
     * Added through the child fragment manager into its container, so it stays with this fragment
     * and is added on the first view only.
     */
    private void setupDeliveryOptionsFragment() {
        deliveryOptionsFragment = new DeliveryOptionsFragment();
        FragmentNavigator navigator = new FragmentDialog(deliveryOptionsFragment);
        navigator.setContainerId(R.id.deliveryOptionsFragment);
        navigator.withFragmentManager(getChildFragmentManager());
        navigator.navigate();
    }

    /**
     * Empties are zeroed first so a leftover quantity cannot keep submit enabled through
     * handleEmptiesQuantity. The suggested-order button appears only when that preference is set.
     */
    private void setupEmptyView() {
        clearEmptiesQuantity();
        getLayout().content.scrollView.setVisibility(View.GONE);
        getLayout().emptyView.emptyMessage.setText(ResourceStrings.getString(R.string.myTruck_emptyTruckCopy));

        if (AccountPrefsHelper.getSuggestedOrderShown()) {
            getLayout().emptyView.suggestedOrderMessage.setVisibility(View.VISIBLE);
            getLayout().emptyView.suggestedOrderButton.setVisibility(View.VISIBLE);
            getLayout().emptyView.suggestedOrderMessage.setText(ResourceStrings.getString(R.string.myTruck_emptyTruckCopySuggestedOrder));
            getLayout().emptyView.suggestedOrderButton.setText(ResourceStrings.getString(R.string.myTruck_viewSuggestedOrder));
            getLayout().emptyView.suggestedOrderButton.setOnClickListener(view -> {
                // The account's suggested order goes into the truck, and its products are shown.
                truckDriver.addSuggestedItems(getRealmHelper(), getRealm(), BaseUserHandler.getSelectedAccount(getRealm()).getSuggestedOrderItems(), eCommBuilder);
                openFragment(new SuggestedOrdersCategoryFragment());
            });
        } else {
            getLayout().emptyView.suggestedOrderMessage.setVisibility(View.GONE);
            getLayout().emptyView.suggestedOrderButton.setVisibility(View.GONE);
        }

        if (order.hasUnavailableItems()) {
            setItemsUnavailableEmptyBannerVisibility(View.VISIBLE);
        } else {
            setItemsUnavailableEmptyBannerVisibility(View.GONE);
        }

        getLayout().emptyView.getRoot().setVisibility(View.VISIBLE);
        hideMainViews();
    }

    /**
     * The same listener gets both long-click and touch events, so pressing and holding are handled
     * in one place.
     */
    private void setupListeners(Button button, EmptyListener listener) {
        button.setOnLongClickListener(listener);
        button.setOnTouchListener(listener);
    }

    /**
     * The summary is keyed to the order id and shows the estimated profit margin.
     */
    private void setupOrderSummaryFragment() {
        OrderSummaryBuilder builder = new OrderSummaryBuilder(order.getOrderID());
        builder.enableEstimatedProfitMargin();
        orderSummaryFragment = builder.build();

        FragmentNavigator navigator = new FragmentDialog(orderSummaryFragment);
        navigator.setContainerId(R.id.orderSummaryFragment);
        navigator.withFragmentManager(getChildFragmentManager());
        navigator.navigate();
    }

    /**
     * The recommendation view is set up only when in-cart recommendations are enabled. The
     * cart-viewed notice is sent either way.
     */
    private void setupRecommendation() {
        ArrayList<ItemInCart> itemsInCart = RecommenderHelper.toItemsInCart(order);

        if (RecommenderHelper.isInCartEnabled()) {
            Recommender.setNewRelicApplication(getActivity(), getString(R.string.new_relic_key));
            Recommender.setFirebaseApplication(getActivity());

            RecommenderHelper.configureInCartRecommendations(customerID);

            inCartRecommendation = layout.content.inCartRecommendation;
            inCartRecommendation.clearCache();
            RecommenderView.Companion.init(inCartRecommendation, itemsInCart);
        }

        RecommenderHelper.notifyCartViewed(getContext(), customerID, order);
    }

    /**
     * A refresh first closes any combo validation message and resets the delivery-window fetch
     * state. Pricing and the window fetch run only when pricing is wanted, and swipeRefreshTrigger
     * keeps that pricing from being skipped.
     */
    private void setupRefreshLayout() {
        configureSwipeRefreshLayout(getLayout().swipeRefreshLayout, getLayout().content.scrollView, () -> {
            swipingAndUpdatingListOfProductsWhenEditingComboValue();

            fetchStateHandler.reset("getDeliveryWindows");

            if (hasToUpdateThePrice()) {
                swipeRefreshTrigger = true;
                fetchOnlineItems();

                if (deliveryOptionsFragment.isAdded()) {
                    deliveryOptionsFragment.fetchDeliveryWindows();
                }
            }
        });
    }

    /**
     * Returns silently unless the remote rewards configuration, its settings and its endpoints are
     * all present.
     */
    private void setupRewardsServiceConfiguration() {
        final EnvironmentConfiguration<RewardsServiceEndpoints, RewardsServiceConfigs> rewardsService = FeatureConfigurationHelper.getRewardsServiceConfiguration();

        if (rewardsService == null || rewardsService.getConfigs() == null || rewardsService.getEndpoints() == null) {
            return;
        }

        final Configuration configuration = RewardsProvider.getConfiguration();

        configuration.setAccountId(customerID);
        configuration.setInterceptor(frameworkNetworkLogInterceptor);
        configuration.setPointsUrl(rewardsService.getEndpoints().getRewards());
        configuration.setLocale(LocaleHelper2.getLocale());
        configuration.setEventListener(this);
    }

    /**
     * The redemption screen is added only when redeem is enabled and the activity's layout holds
     * its container.
     */
    private void setupRewardsTruckRedemptionFragment() {
        if (RewardsHub.isRedeemEnabled()) {
            final Fragment fragment = new RewardsTruckRedemptionFragment();

            if (getActivity() != null && ActivityUtils.hasView(getActivity(), R.id.rewards_truck_redemption_fragment)) {
                FragmentNavigator navigator = new FragmentLauncherBuilder(fragment);
                navigator.setContainerId(R.id.rewards_truck_redemption_fragment);
                navigator.withFragmentManager(getChildFragmentManager());
                navigator.navigate();
            }
        }
    }

    /**
     * Decides between the item list and the empty state, using the same test that decides whether
     * pricing is wanted.
     */
    private void setupTruckInfo() {
        if (hasToUpdateThePrice()) {
            showTruckViews();
            displayListOfProducts();
            setUpSwipeToDismiss();
        } else {
            setupEmptyView();
        }
    }

    /**
     * Posted to the main handler so callbacks can call it from any thread. Skipped while there is
     * no adapter or activity.
     */
    private void showOverlayForProgress(boolean show) {
        if (adapter != null && getActivity() != null) {
            handler.post(() -> {
                adapter.setOverlayVisible(show);
                if (TruckConfigs.isCartRedesignEnabled()) {
                    ViewKt.setVisible(getLayout().overlayView, show);
                }
            });
        }
    }

    private void showPricingErrorMessages(String errorMessage) {
        getLayout().content.pricingWarning.warningContainer.setVisibility(View.VISIBLE);

        makeDialog(presenter.getOrderStatusMessage(errorMessage));
    }

    /**
     * A missing account name is shown as blank. Submit taps go through submitOrder and its checks.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showTruckViews() {
        final Account account = BaseUserHandler.getSelectedAccount(getRealm());

        getLayout().emptyView.getRoot().setVisibility(View.GONE);
        getLayout().unavailableEmptyBanner.getRoot().setVisibility(View.GONE);
        getLayout().content.scrollView.setVisibility(View.VISIBLE);
        getLayout().mainContainer.setVisibility(View.VISIBLE);
        getLayout().content.orderItemsList.setVisibility(View.VISIBLE);
        getLayout().content.accountName.setVisibility(View.VISIBLE);
        getLayout().content.truckDetails.setVisibility(View.VISIBLE);
        getLayout().content.truckDivider.setVisibility(View.VISIBLE);

        if (account != null) {
            getLayout().content.accountName.setText(account.getName() != null ? account.getName() : "");
        }

        setupFooter();

        getLayout().submitOrderButton.setOnClickListener(view -> submitOrder());
        // Consume the touch while the combo validation message is showing
        getLayout().content.scrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isShowingComboValidationMessage()) {
                    fragmentUtility.hideKeyboard();
                    return true;
                }
            }

            return false;
        });
    }

    private void stopUserFromBeingAbleToEditTruck() {
        showOverlayForProgress(true);
        disablePromotion();
    }

    /**
     * The checks run in order: test runs under the UI exerciser stop at once, a changed empties
     * number reprices empties, and changed quantities queue a resubmit after repricing. Then the
     * button label decides the analytics event. A tap within 1000 ms of the last accepted one, or
     * with no network, only reprices: a tap 600 ms later reprices instead of submitting.
     */
    private void submitOrder() {
        if (ActivityManager.isUserAMonkey()) {
            return;
        }

        if (needUpdateEmptyPrice()) {
            onEmptiesQuantityChanged(Integer.parseInt(getEmptiesView().quantityInput.getText().toString()));
            return;
        }

        if (needUpdateProductPrice()) {
            truckWasUpdated = false;
            attemptToResubmitOrder = true;
            performPricingUpdate(false);
            return;
        }

        if (getLayout().submitOrderButton.getText().equals(ResourceStrings.getString(R.string.myTruck_submitOrder))) {
            analyticsTattler.trackEvent("my-truck", "btn_click", "submit-order");
        } else if (getLayout().submitOrderButton.getText().equals(ResourceStrings.getString(R.string.myTruck_selectDeliveryDate))) {
            analyticsTattler.trackEvent("my-truck", "btn_click", "delivery-date");
        }
        logCheckoutStarted();
        getLayout().content.orderNote.clearFocus();

        if ((SystemClock.elapsedRealtime() - lastClickTime) > ORDER_SUBMISSION_COOLDOWN_MS && isNetworkAvailable()) {
            continueWithSubmitOrder();
            lastClickTime = SystemClock.elapsedRealtime();
        } else {
            performPricingUpdate(false);
        }
    }

    /**
     * Hides a visible combo validation message and redraws the rows. The flag it sets stops the
     * message from coming straight back.
     */
    private void swipingAndUpdatingListOfProductsWhenEditingComboValue() {
        if (isShowingComboValidationMessage()) {
            swipeRefreshActivated = true;
            adapter.notifyDataSetChanged();
            onHideComboValidationMessage();
        } else {
            swipeRefreshActivated = false;
        }
    }

    /**
     * Returns the "DT" combos only when redeem is enabled and the list is not empty. Otherwise it
     * returns a new empty list.
     */
    private List<Product> takeRewardsFromProducts(List<Product> products) {
        if (RewardsHub.isRedeemEnabled() && !products.isEmpty()) return ComboQuantityUtil.filterByType(products, "DT");
        return new ArrayList<>();
    }

    /**
     * The presenter refreshes the order before its messages are read. A single inventory message
     * appears only in the stock list, so the general container stays hidden in that case.
     */
    private void updateCheckoutMessages() {
        if (!FeatureFlags.isCheckoutMessagesEnabled()) {
            return;
        }
        filterCheckoutMessages();

        final List<CheckoutMessage> checkoutMessages = order.getCheckoutMessages();
        checkoutMessageStock(checkoutMessages);

        if (!order.getCheckoutMessages().isEmpty()) {
            if (checkoutMessages.size() == 1 && checkoutMessages.get(0).isInventory()) {
                getLayout().content.checkoutMessagesContainer.setVisibility(View.GONE);
            } else {
                getLayout().content.checkoutMessagesContainer.setVisibility(View.VISIBLE);
                checkoutMessageAdapter.setOrder(order);
            }
        } else {
            getLayout().content.checkoutMessagesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The current empties value is written into the pricing before the limits are loaded, so the
     * loaded current value reflects the user's entry. The field is replaced only after loading
     * completes, and the listeners are rebuilt from the new limits.
     */
    private void updateEmpties(Pricing pricing) {
        if (!FeatureFlags.isEmptiesEnabled()) {
            return;
        }

        if (order.getEmpty() != null) {
            PricingDAO.updateEmptiesAdditionalQuantity(getRealm(), pricing, order.getEmpty().getCurrentValue());
        }

        EmptiesLimits tempEmptiesHandler = new EmptiesLimits();
        tempEmptiesHandler.loadFromPricing(pricing);
        emptiesHandler = tempEmptiesHandler;
        setUpEmptiesQuantityField(emptiesHandler.getCurrent());
        setUpEmptiesViews(emptiesHandler.getCurrent());
        setUpEmptiesListeners(emptiesHandler.getMinimum(), emptiesHandler.getMaximum(), emptiesHandler.getCurrent());
        setUpEmptiesQuantityEditTextListeners(emptiesHandler.getMinimum());
    }

    private boolean verifyIfContainsDeliveryWindowsAlternative() {
        return BaseUserHandler.hasAlternativeDeliveryWindow();
    }

    /**
     * Waits 500 ms before acting and checks isAdded, because the fragment may be gone by then. It
     * swaps the discounted item, refreshes the list and reprices.
     */
    @Override
    public void dealSelected() {
        updatePriceHandler.postDelayed(() -> {
            if (isAdded()) {
                changeDiscountedItem();
                updated();
                updatePriceFromAPI(true);
            }
        }, UPDATE_DELAY_MS);
    }

    @Override
    public void disableOrderButton() {
        getLayout().submitOrderButton.setEnabled(false);
    }

    /**
     * Retry calls the presenter's submit step again. Contact opens the account screen.
     */
    @Override
    public void displayFailedOrderDialog(AppError appError) {
        makeErrorDialog(appError,
                new DialogAction(ResourceStrings.getString(R.string.myTruck_retry), (dialog, which) -> presenter.onPause()),
                new DialogAction(ResourceStrings.getString(R.string.myTruck_contactSalesRep), (dialog, which) -> openFragment(MyAccountFragment.newInstance())));
    }

    /**
     * The negative button moves focus to the purchase-order field. Continue appears only when
     * showRetry is true and resubmits through the presenter.
     */
    @Override
    public void displayMissingPOAlert(boolean showRetry) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(ResourceStrings.getString(R.string.alerts_alertMissingPurchaseOrderNumberTitle));
        builder.setMessage(ResourceStrings.getString(R.string.alerts_alertMissingPurchaseOrderNumberMessage));
        builder.setNegativeButton(ResourceStrings.getString(R.string.alerts_alertAddPurchaseOrderNumber), (dialogInterface, i) -> deliveryOptionsFragment.givePoNumberFocus());

        if (showRetry) {
            builder.setPositiveButton(ResourceStrings.getString(R.string.myTruck_continueLabel), (dialogInterface, i) -> presenter.onPause());
        }

        builder.show();
    }

    /**
     * The retry action prices again through the normal branches.
     */
    public void displayNoInternetPricingSnackbar() {
        showBottomSnackBar(ResourceStrings.getString(R.string.alerts_alertLoginNoConnection), ResourceStrings.getString(R.string.myTruck_retry),
                view -> performPricingUpdate(false), true);
    }

    @Override
    public void displayNoInternetSubmitOrderSnackbar() {
        showBottomSnackBar(ResourceStrings.getString(R.string.alerts_alertLoginNoConnection), ResourceStrings.getString(R.string.myTruck_retry),
                view -> presenter.onPause(), true);
    }

    @Override
    public void displayOrderConfirmation(List<Order> orders) {
        startOrderConfirmationFragment(orders, OrderHelper.getOrderDetails(order));
    }

    @Override
    public void displayOrderExceedsCreditAlert(String customerMessage) {
        final DialogAction ok = new DialogAction(ResourceStrings.getString(R.string.ok) , null);
        fragmentUtility.showDialog(ResourceStrings.getString(R.string.myTruck_orderExceedsCreditTitle), customerMessage, ok, null);
    }

    @Override
    public void displayUnavailableItemsCell() {
        setUpUnavailableItemsCell();
    }

    @Override
    public void displayUnavailableItemsMessage() {
        final DialogAction close = new DialogAction(ResourceStrings.getString(R.string.alerts_close), (dialog, which) -> dialog.dismiss());
        final DialogAction contact = new DialogAction(ResourceStrings.getString(R.string.alerts_contactRep), (dialog, which) -> {
            final MyAccountFragment myAccountFragment = MyAccountFragment.newInstance();
            FragmentNavigator navigator = new FragmentDialog(myAccountFragment);
            navigator.setActivity(getActivity());
            navigator.navigate();
        });
        fragmentUtility.showDialog(ResourceStrings.getString(R.string.alerts_alertOrderSubmissionFailedTitle), ResourceStrings.getString(R.string.unavailableItems_unavailableItemsCopy), close, contact);
    }

    public MyTruckBinding getLayout() {
        return layout;
    }

    /**
     * If the activity cannot be reached, the error is logged and the button keeps its current
     * state.
     */
    @Override
    public void enableSubmitOrderIfConditionsHaveBeenMet() {
        try {
            boolean submitConditionsHaveBeenMet = haveSubmitOrderConditionsBeenMet();
            getLayout().submitOrderButton.setEnabled(submitConditionsHaveBeenMet);
        } catch (UnableToGetActivityException e) {
            SDKLogs.logger.errorWithTag("MyTruckFragment", e.getMessage(), e);
        }
    }

    @Override
    public void handleTimeoutError() {
        displayTimeOutMessage();
    }

    @Override
    public void hideHeader() {
        layout.getRoot().findViewById(R.id.product_order_header).setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        getLayout().progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void itemHasBeenRemoved(@NonNull ItemQuantity itemQuantity) {
        itemHasBeenRemoved(Collections.singletonList(itemQuantity), ResourceStrings.getString(R.string.productOrdering_itemRemovedFromTruck));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * The combo is set to quantity 0 through truckDriver. The signal target then reprices, which
     * is this fragment while its view is registered. Nothing happens when the combo is not stored.
     */
    @Override
    public void onComboRemoved(com.dranero.android.rewards.models.Combo combo) {
        Combo comboToRemove = ComboDAO.find(getRealm(), combo.getId());

        if (comboToRemove != null) {
            truckDriver.updateComboQuantity(getRealm(), comboToRemove, 0, analyticsTattler, 1, 1, truckDriver.getOrder(getRealm()).getOrderID());
            RequestHelper.getSignal(OrderItemActions.class).target.updatePriceFromAPI(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The row layout manager swallows layout exceptions. Requesting focus on the list keeps
        // the initial focus away from the text fields.
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_mytruck_layout, container, false);
        layout.content.orderItemsList.setLayoutManager(getLayoutManager());
        layout.submitOrderButton.setAllCaps(FeatureFlags.isAllCapsEnabled());
        layout.content.orderItemsList.requestFocus();
        return layout.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RequestHelper.getSignal(com.dranero.android.tapwiser.app.recommender.TruckUpdateListener.class).unregister(this);
        RequestHelper.getSignal(TruckRequestListener.class).unregister(this);
        RequestHelper.getSignal(OrderItemActions.class).unregister(this);
        RequestHelper.getSignal(TruckUpdateListener.class).unregister(this);
        RequestHelper.getSignal(TruckNavigationListener.class).unregister(this);
        RequestHelper.getSignal(PaymentMethodChangeListener.class).unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Only updates the buttons while the user types. Nothing is stored and no repricing happens
     * until onEmptiesQuantityChanged.
     */
    @Override
    public void onEditingEmptiesQuantity(int currentQuantity) {
        if (order.hasEmptiesAdditionalQuantity(currentQuantity)) {
            notifyEmptyButtonListeners(currentQuantity);
        }
    }

    /**
     * A valid new quantity is stored, the buttons are updated and the keyboard is hidden. Then the
     * order is repriced when empties simulation is on; otherwise only the submit button logic
     * runs.
     */
    @Override
    public void onEmptiesQuantityChanged(int currentQuantity) {
        if (order == null || !order.isValid()) {
            return;
        }
        if (order.hasEmptiesAdditionalQuantity(currentQuantity)) {
            truckWasUpdated = false;
            setUpNewEmptiesQuantity(currentQuantity);
            notifyEmptyButtonListeners(currentQuantity);
            fragmentUtility.hideKeyboard();
        }

        if (TruckConfigs.isOrderSimulationForEmptiesEnabled()) {
            performPricingUpdate(false);
        } else {
            handleEmptiesQuantity(currentQuantity);
        }
    }

    @Override
    public void onHideComboValidationMessage() {
        getLayout().comboValidationMessage.setVisibility(View.GONE);
    }

    /**
     * Disables submit and debounces: each addition cancels the pending run, so a burst of
     * additions reprices once, 500 ms after the last.
     */
    @Override
    public void onItemAddedToTruck() {
        disableOrderButton();
        updatePriceHandler.removeCallbacks(updatePriceRunnable);
        updatePriceHandler.postDelayed(updatePriceRunnable, UPDATE_DELAY_MS);
        getLayout().content.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onPause() {
        // The list takes focus before pausing unless the cart redesign is on, so an open field
        // loses focus first.
        if (!TruckConfigs.isCartRedesignEnabled()) {
            getLayout().content.orderItemsList.requestFocus();
        }
        super.onPause();

        if (currentSnackBarBeingShowToUser != null) {
            if (currentSnackBarBeingShowToUser.isShownOrQueued()) {
                currentSnackBarBeingShowToUser.dismiss();
            }
        }
        if (networkSubscription != null) {
            networkSubscription.unsubscribe();
        }
    }

    @Override
    public void onRedeemButtonClicked() {
        final Fragment redeemFragment = RewardsHub.getRedeemFragment();
        FragmentNavigator navigator = new FragmentDialog(redeemFragment);
        navigator.setActivity(getActivity());
        navigator.navigate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared because a response that arrives after detach never resets this flag.
        isPricingRequestOrderInProgress = false;

        if(unavailableItemsRemoved) {
            onAllUnavailableItemsRemoved();
        }

        // A refresh is needed after other screens change the truck, such as removing unavailable
        // items. The lines are rebuilt with submit disabled, then the conditions are checked
        // again.
        if (truckDriver.isTruckRefreshNeeded()) {
            truckWasUpdated = false;
            disableOrderButton();
            setupTruckInfo();
            enableSubmitOrderIfConditionsHaveBeenMet();
        }
        // Priced after the lines are set up again: before them, their submit state turned submit
        // on while the truck's changes (redeemed combos) were still being priced.
        performPricingUpdate(true);

        // Boolean events report connectivity. When the network returns and the truck has items,
        // pricing runs again after 1000 ms.
        networkSubscription = rxBus.events().subscribe(event -> {
            if (event instanceof Boolean) {
                final boolean hasInternet = (boolean) event;
                displayLimitedConnectivityNotice(ResourceStrings.getString(R.string.myTruck_offlineTruckMessage), hasInternet);
                if (hasInternet && truckDriver.hasItems(getRealm())) {
                    handler.postDelayed(this::fetchOnlineItems, 1000);
                }
            }
        });
    }

    /**
     * The plural suffix is added only when the count is above 1. A pending swipe-refresh flag
     * suppresses this message once.
     */
    @Override
    public void onShowComboValidationMessage(int rewardsCount) {
        getLayout().comboValidationMessage.setText(getString(R.string.pdp_combos_validation_message, rewardsCount,
                (rewardsCount > 1) ? getString(R.string.pdp_char_s_for_plural_words) : ""));

        if (!swipeRefreshActivated) {
            getLayout().comboValidationMessage.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshActivated = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases truckDriver and the empties listeners when the screen stops.
        truckDriver.release();

        clearEmptyListeners();
    }

    @Override
    public void onUpdateEmptiesEditText(int quantity) {
        setUpEmptiesQuantityField(quantity);
        setUpEmptiesViews(quantity);
    }

    @Override
    public void orderSubmissionOnProgress(boolean displayProgress) {
        displayOrderSubmissionOnProgress(displayProgress);
    }

    @Override
    public void orderSubmitted(List<Order> responseOrders, boolean isMinimumOrder) {
        processPostSubmitOrder(responseOrders, isMinimumOrder);
    }

    /**
     * Clears both skip flags so the next pricing is sent. The change is reported by the callback
     * after that pricing.
     */
    @Override
    public void paymentMethodChanged(boolean hasChanged, String originalPaymentCondition) {
        truckWasUpdated = false;
        swipeRefreshTrigger = false;
        paymentMethodHasChanged = hasChanged;
        this.originalPaymentCondition = originalPaymentCondition;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void postViewCreation(View rootView) {
        super.postViewCreation(rootView);
        // Must run first, because every step below uses injected collaborators. The order and
        // customer id are then read before the setups that depend on them.
        TapApplication.getAppComponent().createMyTruckFragmentComponent(new DealRequest(this, getLocalDataBase())).inject(this);
        moveEmptiesSkuQuantityToEmptiesFeature();
        order = truckDriver.getOrder(getRealm());
        customerID = BaseUserHandler.getSelectedCustId(getRealm());
        // The child screens stay in the child fragment manager while the view is rebuilt (back
        // from a screen opened over the truck), so they are added with the first view only.
        boolean firstView = orderSummaryFragment == null;
        if (firstView) setupOrderSummaryFragment();
        setupRewardsServiceConfiguration();
        if (firstView) setupRewardsTruckRedemptionFragment();
        if (firstView) setupDeliveryOptionsFragment();
        // Expired delivery windows are cleared before the presenter resumes and the first pricing
        // is handed to it.
        userHandler.clearExpiredDeliveryWindow(getRealm(), localDatabaseHelper);
        presenter.onResume();
        presenter.updatePricing(getPricing(), NetschedulerHandler.isNetschedulerEnabled(getRealm()));
        setUpListeners();
        setUpSignalListeners();
        setUpDeliveryAddress();
        setUpAccountCreditBalance();
        setUpEmptyContainersReminder();
        setUpEmptyKegsMessage();
        setUpExecutionDiscountDisclaimer();
        setUpReturnCountRequest();
        updateProgressBar();
        setUpOrderNote();
        setUpInitialItemUnavailableCell();
        setUpPaymentOptions();
        setUpEmptiesLayout();
        setUpCheckoutMessages();
        setUpRetryPricingWarning();

        setupTruckInfo();
        setupRefreshLayout();
        setOrderCustID();
        setupRecommendation();

        FrameLayout promotion = getLayout().content.scrollView;
        // Gives the scroll view focus before its children, so no field inside it takes focus when
        // the view opens.
        promotion.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        promotion.setFocusable(true);
        promotion.setFocusableInTouchMode(true);
        promotion.setOnTouchListener((v, event) -> false);
    }

    /**
     * The note is saved before the order is placed, so the field's latest text is included. A new
     * submit presenter is built for each submit, which shadows the field of the same name.
     */
    @Override
    public void sendSubmitOrderCommand() {
        analyticsTattler.trackSubmitOrder(ResourceStrings.getString(R.string.myTruck_submitOrder), "Cart");
        truckDriver.saveOrderNote(getRealm(), getLayout().content.orderNote.getText().toString());

        final OrderOptions orderOptions = new OrderOptions();
        orderOptions.setEmptyCasesValue(DrawableUtils.getValue(getLayout().content.emptyCasesInput));

        final OrderSubmitPresenter presenter = new OrderSubmitPresenter(this,
                                                                        analyticsTattler,
                                                                        orderOptions,
                                                                        orderService,
                                                                        truckDriver,
                                                                        getRealmHelper(),
                                                                        getRealm(),
                                                                        eCommShoppingCartDataBuilder,
                                                                        userHandler,
                                                                        orderHelper,
                                                                        accountHelper,
                                                                        businessErrorsCodes);
        presenter.placeOrder();
    }

    @Override
    public void sendUserToDeliverySelectionWindow() {
        analyticsTattler.trackDeliveryDateSelection("My Truck", ResourceStrings.getString(R.string.myTruck_selectDeliveryDate));
        // Passes the empty-cases value, the order and the destination class to the selection
        // screen.
        openFragment(DeliveryWindowSelectionFragment.newInstance(DrawableUtils.getValue(getLayout().content.emptyCasesInput), order, DeliveryWindowSelectionFragment.class));
    }

    @Override
    public void sendUserToFreeGoodScreen() {
        final DiscountedFreeGoodSelectionFragment fragment = DiscountedFreeGoodSelectionFragment.newInstance(DrawableUtils.getValue(getLayout().content.emptyCasesInput));
        openFragment(fragment);
    }

    @Override
    public void sendUserToFreeGoodsSelectionScreen() {
        analyticsTattler.trackFreeGoodsSelection("My Truck", ResourceStrings.getString(R.string.myTruck_nextSelectFreeGoodsSelection));
        openFragment(FreeGoodsSelectionFragment.newInstance());
    }

    /**
     * Shows progress, fetches the windows, stores them for the customer and then opens the
     * selection screen. Progress is hidden only when a result arrives. With no windows, nothing
     * more happens.
     */
    @Override
    public void sendUserToNetSchedulerScreen() {
        fragmentUtility.showProgress(null);
        accountService.fetchDeliveryWindowsForOrder(getRealmHelper(), getRealm(), customerID, order, new ApiCallback<ArrayList<DeliveryWindow>>() {
            @Override
            public void onTimeout() {
                displayTimeOutMessage();
            }

            @Override
            public void onResult(ArrayList<DeliveryWindow> deliveryWindows, Throwable error, String errorResponse, ApiResponse apiResponse) {
                if (isNotAttached()) {
                    return;
                }

                fragmentUtility.hideProgress();
                if (deliveryWindows != null) {
                    AccountDAO.updateDeliveryWindows(getRealm(), deliveryWindows, customerID, true);
                    sendUserToDeliverySelectionWindow();
                }
            }
        });
    }

    @Override
    public void setSubmitOrderButtonText(String orderButtonText) {
        getLayout().submitOrderButton.setText(orderButtonText);
    }

    /**
     * Also marks the truck as needing a refresh, so onResume rebuilds the lines.
     */
    @Override
    public void setUnavailableItemsRemovedFlagToTrue() {
        unavailableItemsRemoved = true;
        truckDriver.setTruckRefreshNeeded(true);
    }

    /**
     * The discount tile is set up only when discounts were shown to the account and the offer
     * banner setting is on.
     */
    public void setupFooter() {
        boolean isDiscountEnabled = TruckConfigs.isDiscountsOfferBannerEnabled();

        if (AccountPrefsHelper.getDiscountsShown() && isDiscountEnabled) {
            setUpTheDiscountTile();
        }
    }

    @Override
    public void showMinimumOrderAlert() {
        // Built on first use, with the OK text colour set whenever it shows. It is never shown
        // twice at once.
        if (minOrderDialog == null) {
            minOrderDialog = new AlertDialog.Builder(getContext())
                    .setTitle(ResourceStrings.getString(R.string.minimum_order_title))
                    .setMessage(ResourceStrings.getString(R.string.minimum_order_message))
                    .setNegativeButton(ResourceStrings.getString(R.string.ok), null)
                    .create();

            minOrderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    minOrderDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.previous_delivery_date_dialog_color));
                }
            });
        }
        if (!minOrderDialog.isShowing()) {
            minOrderDialog.show();
        }
    }

    @Override
    public void showOrderProgress(int progress, String justSavingMessage, int progressDrawable) {
        getLayout().progressContainer.setVisibility(View.VISIBLE);
        getLayout().progressBar.setProgress(progress);
        getLayout().progressBar.setVisibility(View.VISIBLE);
        getLayout().progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), progressDrawable));
        getLayout().progressText.setVisibility(View.VISIBLE);
        getLayout().progressText.setText(justSavingMessage);

        // Progress of 100 or more counts as the minimum being met: 99 gives false.
        orderMinimumStatus = (progress >= 100);
    }

    public void updateOrderEstimate(Order order) {
        orderSummaryFragment.updateEstimateOrder(order);
    }

    /**
     * Does nothing while a request is in flight. Setting both flags bypasses the truckWasUpdated
     * skip, so this call reaches the pricing branches.
     */
    public void updatePrice() {
        if (!isPricingRequestOrderInProgress) {
            truckWasUpdated = true;
            swipeRefreshTrigger = true;
            performPricingUpdate(true);
        }
    }

    /**
     * Clears truckWasUpdated and disables submit before repricing. The in-cart recommendations are
     * reloaded afterwards.
     */
    @Override
    public void updatePriceFromAPI(boolean removeItemsFromOrder) {
        truckWasUpdated = false;
        disableOrderButton();
        if (removeItemsFromOrder) {
            fragmentUtility.hideKeyboard();
        }
        performPricingUpdate(false);
        reloadInCartRecommendation();
    }

    /**
     * Only delegates to the presenter's submitOrder. It runs at view creation and after each
     * successful pricing.
     */
    public void updateProgressBar() {
        presenter.submitOrder();
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.tab_myTruck));

        Account account = BaseUserHandler.getSelectedAccount(getRealm());
        if (account != null) {
            toolbar.setSubtitle(account.getName());
        }
    }

    @Override
    public void updated() {
        // Returns while the list is computing a layout, because RecyclerView does not allow its
        // data to change during that pass.
        if (getLayout().content.orderItemsList.isComputingLayout()) {
            return;
        }

        // With items, the footer and rows are refreshed and the cart view is reported. Without
        // items, the list and summary are hidden when pricing without items is on; otherwise the
        // empty view is shown. The empties list is refreshed in every case.
        if (truckDriver.hasItems(getRealm())) {
            setupFooter();
            adapter.updateItems(getOrderItems(), order);
            RecommenderHelper.notifyCartViewed(getContext(), customerID, order);
        } else if (FeatureFlags.isPricingWithoutItemsEnabled()) {
            getLayout().content.orderItemsList.setVisibility(View.GONE);
            getLayout().content.summaryContainer.setVisibility(View.GONE);
        } else {
            setupEmptyView();
        }

        displayListOfEmpties();
    }

    /**
     * One remove-from-cart event is sent for each removed item. Repricing is then debounced the
     * same way as additions.
     */
    public void itemHasBeenRemoved(List<ItemQuantity> itemQuantity, String itemRemoved) {
        analyticsTattler.trackEvent("my-truck", "field_change", "remove");
        truckWasUpdated = false;
        String snackBarMessage = "";

        if (itemRemoved == null) {
            snackBarMessage = itemQuantity.size() == 1 ? ResourceStrings.getString(R.string.productOrdering_itemRemovedFromTruck) :
                    ResourceStrings.getString(R.string.productOrdering_itemsRemovedFromTruck);
        }
        for (ItemQuantity quantity : itemQuantity) {
            Item item = quantity.getItem();
            final List<Map<String, String>> products = new ArrayList<>();
            final EcommerceProductBuilder productBuilder = new EcommerceProductBuilder();

            productBuilder.setId(item.getItemID());
            productBuilder.setBrand(item.getValidBrandName());
            productBuilder.setName(item.getName());
            productBuilder.setQuantity(String.valueOf(quantity.getQuantity()));
            productBuilder.setVariant(item.getItemID());
            productBuilder.setPrice(String.valueOf(item.getProductUnitPrice()));

            Category category = item.getCategory();
            if (category != null) {
                productBuilder.setCategory(category.getName());
            }
            products.add(productBuilder.build());

            eCommBuilder.sendRemoveFromCart(products);
        }

        disableOrderButton();
        updatePriceHandler.removeCallbacks(updatePriceRunnable);
        updatePriceHandler.postDelayed(updatePriceRunnable, UPDATE_DELAY_MS);
        reloadInCartRecommendation();
    }

    @Override
    public void onComboUpdatedToTruck() { /* We do nothing here on purpose */ }

    @Override
    public void displayOrderAlreadyCreated(String errorId) {
        // Intentional
    }

    @Override
    public void displayDeadlineTimeToBuyExceededMessage(String errorId) {
        // Intentional
    }

    /**
     * Skips one repricing when the undo flag is set. It runs only while the fragment is added.
     */
    @NonNull
    private final Runnable updatePriceRunnable = () -> {
        if (isAdded()) {
            if (userHasUndidTheDroppingOfTheItem) {
                userHasUndidTheDroppingOfTheItem = false;
            } else {
                updatePriceFromAPI(true);
            }
        }
    };

    private class SwipeToDismissCallback extends ItemTouchHelper.Callback {

        /**
         * Rows that are not order items, such as combos, can always be swiped. Order items can be
         * swiped only when valid, not a bundle, removable, and no pricing request is in flight.
         */
        private boolean isSwipeable(RecyclerView.ViewHolder holder) {
            final int position = holder.getAdapterPosition();
            Product item = adapter.getProductAt(position);

            if (item instanceof OrderItem) {
                OrderItem orderItem = (OrderItem) item;

                if (orderItem != null && orderItem.isValid()) {
                    boolean isBundle = orderItemHelper.isBundle(orderItem);

                    if (!isBundle && !isPricingRequestOrderInProgress && orderItem.isRemovable()) {
                        return true;
                    }
                }
                return false;
            }

            return true;
        }

        /**
         * Blocked rows get no movement. Others accept left and right for both drag and swipe, and
         * onMove returning false keeps drags from reordering.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerview, RecyclerView.ViewHolder holder) {
            if (!isSwipeable(holder)) {
                return makeMovementFlags(0, 0);
            }

            int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(swipeFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            // Clears focus first so an open quantity field closes before its row goes away.
            View focusedChild = getLayout().content.orderItemsList.getFocusedChild();
            if (focusedChild != null) {
                focusedChild.clearFocus();
            }

            final int position = holder.getAdapterPosition();
            Product product = adapter.getProductAt(position);
            OrderItemsAdapter.BaseCartViewHolder baseHolder = ((OrderItemsAdapter.BaseCartViewHolder) holder);

            // Removal goes through the row holder with the swipe method, only for a valid product
            // that passes isProductComboOrBonusOrNotNull.
            if (product != null && product.isValid() && isProductComboOrBonusOrNotNull(product)) {
                baseHolder.removeItem(MyTruckRemoveMethod.SWIPE);
            }
        }
    }
}
