package com.dranero.android.tapwiser.mytruck.orderSummary;

import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Pricing;

/**
 * Logic for OrderSummaryFragment.
 */

public interface OrderSummaryPresenter {

    /**
     * Detaches the view.
     */
    void detachView();

    /**
     * Attaches the view.
     */
    void attachView(OrderSummaryView view);

    /**
     * Displays pricing information.
     */
    void showPricing(Pricing pricing, DeliveryWindow deliveryWindow);

    /**
     * Displays the deposit amount.
     */
    void showDeposit(float amount);
}
