/*
 * Declares the callbacks an order-submission flow uses to report its state to the screen: progress
 * on or off, submitted orders and their confirmation, and failures such as no internet, a timeout,
 * an exceeded credit limit, a passed deadline, an order that already exists and unavailable items.
 * It also exposes the host activity.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import androidx.fragment.app.FragmentActivity;

import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.model.Order;

import java.util.List;

public interface OrderSubmissionView {
    void displayOrderAlreadyCreated(String msg);
    void disableOrderButton();

    void displayNoInternetSubmitOrderSnackbar();

    void displayFailedOrderDialog(AppError error);

    void displayOrderExceedsCreditAlert(String message);

    void orderSubmissionOnProgress(boolean enabled);

    void orderSubmitted(List<Order> orders, boolean isExistingOrderBackOrder);

    void displayOrderConfirmation(List<Order> orders);

    void displayDeadlineTimeToBuyExceededMessage(String message);

    void displayUnavailableItemsCell();

    void displayUnavailableItemsMessage();

    void enableSubmitOrderIfConditionsHaveBeenMet();

    void handleTimeoutError();

    FragmentActivity getActivity();
}
