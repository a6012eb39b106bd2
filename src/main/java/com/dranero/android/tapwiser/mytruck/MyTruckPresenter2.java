/*
 * Declares what a truck-screen presenter offers: showing an order confirmation, checking
 * eligibility, validity and pending state, applying new pricing or an updated order, submitting,
 * refreshing, reading an order status message and reacting to pause and resume.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;

public interface MyTruckPresenter2 {
    void showOrderConfirmation(Order order, String avatarUrl, int animate);

    boolean isOrderEligible(FeaturesHelper featuresHelper, Account account, Order order);

    void updatePricing(Pricing pricing, boolean saveIntercept);

    boolean isOrderValid(Order order, TruckOrderHandler truckDriver);

    void submitOrder();

    boolean hasPendingOrder(Order order, String token);

    void onPause();

    void onResume();

    void updateOrder(Order pricingOrder);

    String getOrderStatusMessage(String token);

    void refreshOrder();
}
