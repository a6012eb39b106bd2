/*
 * Submits the stored truck order to the order service and turns the reply into view updates,
 * analytics hits and truck cleanup. placeOrder disables the order button, reports the submission,
 * re-reads the pricing and sends it with a SubmitOrderCallback bound to a fresh
 * PricingErrorResponseHandler. The callback opens its own database, turns the reply into a list of
 * orders and takes one path: no network, credit exceeded (HTTP 400), success, or parsed business
 * error. Success ends by resetting the truck.
 */
package com.dranero.android.tapwiser.mytruck;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.AppErrorBuilder;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderOptions;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSubmissionView;
import com.dranero.android.tapwiser.services.api.APIException;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory;
import com.dranero.android.tapwiser.util.BusinessErrorCodes;
import com.fuzz.android.network.Request;

import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class OrderSubmitPresenter {

    private final Order order;
    private final OrderOptions orderOptions;
    private final OrderSubmissionView orderView;
    private final AnalyticsTattler analytics;
    private final OrderService orderService;
    private final NetschedulerHandler deliveryHandler;
    private final OrderHelper windowHelper;
    private final AccountDeliveryHelper orderHelper;
    private final TruckOrderHandler truckDriver;
    private final LocalDatabase localDatabase;
    private final LocalDatabaseHelper localDatabaseHelper;
    private final EcommerceHitFactory orderTracker;
    /**
     * The only non-final dependency; it is handed to every PricingErrorResponseHandler built for a
     * submission.
     */
    private BusinessErrorCodes summaryHelper;

    public OrderSubmitPresenter(OrderSubmissionView view, AnalyticsTattler analytics,
                                OrderOptions options,
                                OrderService orderService,
                                TruckOrderHandler truckDriver,
                                LocalDatabaseHelper dbhelper,
                                LocalDatabase localDatabase,
                                EcommerceHitFactory orderTracker,
                                NetschedulerHandler deliveryHandler,
                                OrderHelper windowHelper,
                                AccountDeliveryHelper orderHelper,
                                BusinessErrorCodes summaryHelper) {
        orderView = view;
        this.analytics = analytics;
        this.orderService = orderService;
        this.truckDriver = truckDriver;
        localDatabaseHelper = dbhelper;
        this.localDatabase = localDatabase;
        this.orderTracker = orderTracker;
        // Read once at construction; later steps call truckDriver.getOrder again for current data,
        // while this snapshot feeds the error handler and the local fallback confirmation.
        order = truckDriver.getOrder(localDatabase);
        orderOptions = options;
        this.deliveryHandler = deliveryHandler;
        this.windowHelper = windowHelper;
        this.orderHelper = orderHelper;
        this.summaryHelper = summaryHelper;

        // Replaces an absent empties map with an empty one, so after construction the options
        // never carry null there.
        if (orderOptions.getEmptiesInformation() == null) {
            orderOptions.setEmptiesInformation(Collections.emptyMap());
        }
    }

    /**
     * Picks the delivery date text by priority: the window's end date when it is non-null and
     * non-empty, else the stored delivery date label, else the delivery date computed for the
     * selected account. A window whose end date is an empty string falls through to the label.
     */
    private String resolveEndDate(DeliveryWindow deliveryWindow) {
        String endDate;
        if (deliveryWindow != null && deliveryWindow.getEndDate() != null && deliveryWindow.getEndDate().length() > 0) {
            endDate = deliveryWindow.getEndDate();
        } else if (orderHelper.getDeliveryDateLabel(localDatabase) != null) {
            endDate = orderHelper.getDeliveryDateLabel(localDatabase);
        } else {
            endDate = orderHelper.getDeliveryDate(localDatabase, BaseUserHandler.getSelectedAccount(localDatabase));
        }
        return endDate;
    }

    private double getDeliveryCost(DeliveryWindow deliveryWindow) {
        return deliveryWindow != null ? windowHelper.getDeliveryFee(deliveryWindow) : 0;
    }

    /**
     * Builds the alert from the given message together with the generic failed-order text; used
     * for the failure dialog and for the credit-exceeded alert's message.
     */
    private AppError createFailedAlert(String errorMessage) {
        return new AppErrorBuilder(ResourceStrings.getInstance(),
                errorMessage,
                ResourceStrings.getString(R.string.myTruck_itemOrderFailedAlertMessage))
                .parseError();
    }

    @NonNull
    private PricingErrorResponseHandler createOrderState() {
        return new PricingErrorResponseHandler(orderView, order, summaryHelper);
    }

    private void sendOrderToService(Pricing pricing) {
        PricingErrorResponseHandler orderState = createOrderState();
        orderService.updateOrder(localDatabaseHelper, localDatabase, order, pricing, orderOptions, new SubmitOrderCallback(orderState));
    }

    /**
     * Alternative delivery counts as selected only when a window is selected and is alternative,
     * and as available when it is selected or any stored delivery window is alternative; e.g. a
     * regular selected window plus one stored alternative window gives selected false, available
     * true.
     */
    private void trackOrderSubmission(String orderId, String orderReference, Order submittedOrder) {
        DeliveryWindow deliveryWindow = deliveryHandler.getSelectedDeliveryWindow(new ItemRepository());
        double deliveryCost = getDeliveryCost(deliveryWindow);
        String deliveryDateLabel = resolveEndDate(deliveryWindow);

        boolean isAlternativeDeliverySelected = deliveryWindow != null && deliveryWindow.isAlternative();
        boolean isAlternativeDeliveryAvailable = isAlternativeDeliverySelected ||
                CollectionsKt.any(AccountPrefsHelper.getDeliveryWindows(), DeliveryWindow::isAlternative);

        analytics.trackOrderCompleted(orderId,
                orderReference,
                submittedOrder,
                deliveryDateLabel,
                deliveryCost,
                isAlternativeDeliverySelected,
                isAlternativeDeliveryAvailable);
    }

    /**
     * The HTTP status of an API error (400: the order exceeds the credit), or 0 for any other
     * error.
     */
    public int handleApiError(Throwable error) {
        // A null error or any non-API throwable fails the instanceof test and yields 0.
        if (error instanceof APIException) {
            APIException apiException = (APIException) error;

            return apiException.getStatusCode();
        }

        return 0;
    }

    public void placeOrder() {
        // Within this class the button comes back only on timeout or through the generic failure
        // branch of handleErrorState; success and the other error paths leave it disabled.
        orderView.disableOrderButton();
        orderView.orderSubmissionOnProgress(true);

        // The alternative-delivery flags come from the handler's selected window, whereas the end
        // date and cost below use the order's expected delivery window, so the two can describe
        // different windows.
        DeliveryWindow deliveryWindow = deliveryHandler.getSelectedDeliveryWindow(new ItemRepository());
        boolean deliveryWindowSelected = deliveryWindow != null && deliveryWindow.isAlternative();
        boolean deliveryWindowAvailable = deliveryWindowSelected ||
                CollectionsKt.any(AccountPrefsHelper.getDeliveryWindows(), DeliveryWindow::isAlternative);

        analytics.trackOrderSubmitted(localDatabase,
                orderHelper,
                BaseUserHandler.getSelectedAccount(localDatabase),
                order.getID(),
                order,
                order.getPricing().getOrderProducts(),
                resolveEndDate(order.getExpectedDeliveryWindow()),
                getDeliveryCost(order.getExpectedDeliveryWindow()),
                deliveryWindowSelected,
                deliveryWindowAvailable);

        // Pricing is re-read from the database rather than taken from the constructor's snapshot,
        // so changes made since construction are what gets submitted.
        Pricing pricing = truckDriver.getOrder(localDatabase).getPricing();
        sendOrderToService(pricing);
    }

    private void resetState() {

    }

    private void showOrderError() {
        // Shown as a dialog over the view's activity; called only for a pending (HTTP 202)
        // success.
        FragmentNavigator fragmentNavigator = new FragmentDialog(OrderErrorFragment.newInstance());
        fragmentNavigator.setActivity(orderView.getActivity());
        fragmentNavigator.navigate();
    }

    @Nullable
    private List<Order> applyPricingToOrders(ApiResponse response, Order order) {
        List<Order> responseOrders;
        // Parses the raw body as a JSON array of orders; a null body makes Gson return null, which
        // the loop guard and the nullable return allow.
        responseOrders = new Gson().fromJson(response.getBody(), TypeToken.getParameterized(ArrayList.class, Order.class).getType());

        // Each returned order takes its payment method, cost and interest from the local order, so
        // the confirmation shows the truck's values for these.
        for (int i = 0; responseOrders != null && i < responseOrders.size(); i++) {
            responseOrders.get(i).setPaymentMethod(order.getPaymentCondition().getLocalizedPaymentMethod());
            responseOrders.get(i).getPricing().setCost(order.getPricing().getCost());
            responseOrders.get(i).getPricing().setInterest(order.getPricing().getInterest());
        }
        return responseOrders;
    }

    private class SubmitOrderCallback extends ApiCallback<Order> {

        private PricingErrorResponseHandler orderState;

        public SubmitOrderCallback(PricingErrorResponseHandler orderState) {
            this.orderState = orderState;
        }

        private void handleErrorState(final LocalDatabase localDatabase, final String message, final PricingErrorResponseHandler orderState) {
            // Checks run in a fixed order and only the first match acts: item errors, then the
            // second error code, then the first error code, else a generic failure. The
            // unavailable-items message appears only when applyUnavailableItems returns true.
            if (orderState.hasErrors()) {
                if (orderState.applyUnavailableItems(localDatabase)) {
                    orderView.displayUnavailableItemsMessage();
                }
            } else if (orderState.hasSecondErrorCode()) {
                // The truck is reset before the already-created message is shown, as on success.
                truckDriver.resetTruck(localDatabaseHelper, localDatabase);
                orderView.displayOrderAlreadyCreated(orderState.getMessage());
            } else if (orderState.hasFirstErrorCode()) {
                orderView.displayDeadlineTimeToBuyExceededMessage(orderState.getMessage());
            } else {
                resetState();
                // Only this branch re-enables submission, so the user can retry.
                orderView.displayFailedOrderDialog(createFailedAlert(message));
                orderView.enableSubmitOrderIfConditionsHaveBeenMet();
            }
        }

        private void handleSuccess(final LocalDatabase localDatabase, final List<Order> responseOrders) {
            // Status 202 marks the submission as pending: the view is told so, a pending ecommerce
            // hit is sent and the error dialog opens instead of the confirmation.
            orderView.orderSubmitted(responseOrders, getStatusCode() == 202);
            // Callers always pass a non-empty list: either the server orders or a one-element
            // local copy.
            String orderId = responseOrders.get(0).getOrderID();
            Order submittedOrder = truckDriver.getOrder(localDatabase);

            if (getStatusCode() == 202) {
                analytics.sendEcommerceHit(orderTracker.buildPurchase(submittedOrder, orderId), "Order-Pending");
                showOrderError();
            } else {
                analytics.sendEcommerceHit(orderTracker.buildPurchase(submittedOrder, orderId), "Order-Confirmation");
                orderView.displayOrderConfirmation(responseOrders);
            }
            // When review is required, the stored review order is deleted and the reference
            // cleared before the truck is reset.
            if (submittedOrder.isReviewRequired()) {
                truckDriver.deleteOrder(localDatabase, submittedOrder.getReviewOrderId());
                truckDriver.setReviewOrder(null, localDatabase);
            }
            // Runs for confirmed and pending outcomes alike, so the truck is emptied even for a
            // pending order.
            truckDriver.resetTruck(localDatabaseHelper, localDatabase);
        }

        private void handleResponse(final LocalDatabase localDatabase, final Order response, final Throwable error, final String message, ApiResponse meta) {

            final Order localOrder = truckDriver.getOrder(localDatabase);
            List<Order> responseOrders = null;

            // Only a successful answer's body is a list of orders; an error's body (a refusal) is
            // read by the error handling below.
            if (response == null && meta != null && error == null) {
                responseOrders = applyPricingToOrders(meta, localOrder);
            } else if (response != null) {
                // A typed single order gets the local cost, interest and payment method, then is
                // wrapped in a one-element list so both reply shapes are handled alike.
                responseOrders = new ArrayList<>();
                response.getPricing().setCost(localOrder.getPricing().getCost());
                response.getPricing().setInterest(localOrder.getPricing().getInterest());
                response.setPaymentMethod(localOrder.getPaymentCondition().getLocalizedPaymentMethod());
                responseOrders.add(response);
            }

            // Progress is hidden before branching, so every outcome below, errors included, ends
            // it.
            orderView.orderSubmissionOnProgress(false);

            // Branch order decides the outcome: no connection first, then HTTP 400 as a credit
            // alert, then success when message and error are both null, else business-error
            // parsing; e.g. an APIException with status 400 shows the credit alert even if a
            // message came with it.
            if (error instanceof Request.NoNetworkConnection) {
                orderView.displayNoInternetSubmitOrderSnackbar();
            } else if (handleApiError(error) == 400) {
                orderView.displayOrderExceedsCreditAlert(createFailedAlert(message).getMessage());
            } else if (message == null && error == null) {
                String orderId = "";
                String orderNumber = "";
                if (responseOrders != null && responseOrders.size() > 0 && responseOrders.get(0) != null) {
                    orderId = responseOrders.get(0).getOrderID() != null ? responseOrders.get(0).getOrderID() : "";
                    orderNumber = responseOrders.get(0).getOrderNumber() != null ? responseOrders.get(0).getOrderNumber() : "";

                    // The reference sent to analytics is the typed response's order id when there
                    // is one, otherwise the order number from the parsed list.
                    trackOrderSubmission(orderId, response != null ? response.getOrderID() : orderNumber, localOrder);
                    analytics.trackPurchase(response != null ? response.getOrderID() : orderNumber, localOrder);
                    handleSuccess(localDatabase, responseOrders);
                } else {
                    // No usable response orders: confirm with a copy of the local truck order.
                    List<Order> localOrders = new ArrayList<>();
                    // The fallback copies the constructor's order snapshot, not the localOrder
                    // read above.
                    localOrders.add(localDatabase.copyFromDatabase(order));

                    if (localOrders.size() > 0 && responseOrders != null && responseOrders.size() > 0) {
                        orderId = responseOrders.get(0).getOrderID() != null ? responseOrders.get(0).getOrderID() : "";
                        orderNumber = responseOrders.get(0).getOrderNumber() != null ? responseOrders.get(0).getOrderNumber() : "";
                    }

                    trackOrderSubmission(orderId, response != null ? response.getOrderID() : orderNumber, localOrder);
                    analytics.trackPurchase(response != null ? response.getOrderID() : orderNumber, localOrder);
                    handleSuccess(localDatabase, localOrders);
                }
            } else {
                // A missing or empty message falls back to the API error's code.
                String orderMessage = (message == null || message.isEmpty()) && error instanceof APIException
                        ? String.valueOf(((APIException) error).getErrorCode()) : message;
                // parseResponse must run before handleErrorState, which reads the flags it sets.
                orderState.parseResponse(orderMessage);

                handleErrorState(localDatabase, orderMessage, orderState);
            }
        }

        @Override
        public void onTimeout() {
            // A timeout hides progress and re-enables submission before the view reports the
            // timeout.
            orderView.orderSubmissionOnProgress(false);
            orderView.enableSubmitOrderIfConditionsHaveBeenMet();
            orderView.handleTimeoutError();
        }

        @Override
        public void onResponse(Order response, Throwable error, String message, ApiResponse meta) {
            LocalDatabase localDatabase = null;
            try {
                // Each reply opens its own database on the default Realm and closes it in finally;
                // an exception while handling is logged and not rethrown, so the view stays in
                // whatever state it had reached.
                localDatabase = new LocalDatabase(Realm.getDefaultInstance());
                handleResponse(localDatabase, response, error, message, meta);
            } catch (Exception e) {
                SDKLogs.INSTANCE.error("Order Submit response handling error", e);
            } finally {
                if (localDatabase != null) {
                    localDatabase.close();
                }
            }
        }
    }
}
