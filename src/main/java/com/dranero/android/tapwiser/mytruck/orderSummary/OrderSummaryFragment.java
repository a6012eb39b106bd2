/*
 * Shows the price summary of one order whose ID arrives in the fragment arguments. It implements
 * OrderSummaryView, so OrderSummaryPresenterImpl pushes already formatted amounts into it through
 * the display methods. Most view changes are posted to a main-looper handler, and onStop drops any
 * that are still pending. The order is cached and reloaded from the local database whenever it is
 * missing or no longer valid. updateOrderUI is the refresh entry: it swaps in a new order, hands
 * its pricing to the presenter, rebinds the truck button and decides which rows, and the whole
 * view, are shown.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.dao.OrderDAO;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import generated.app.base.ui.databinding.OrderSummaryBinding;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentDialog;

public class OrderSummaryFragment extends BaseFragment implements OrderSummaryView {

    OrderHelper orderHelper;

    TruckOrderHandler truckDriver;

    /**
     * Bundle keys written by newInstance and read back in onCreate and getOrder.
     */
    private static final String ORDER_ID_KEY = "orderID_key";
    private static final String ORDER_ID_SHOW_ESTIMATED_PROFIT_MARGIN_KEY = "estimatedProfitMargin_key";

    private OrderSummaryPresenter presenter;

    private OrderSummaryBinding layout;

    private Order order;

    private boolean displayEstimatedProfitMargin;
    /**
     * Bound to the main looper, so posted view updates run on the UI thread whatever thread calls
     * the display methods.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Opens EstimateProfitFragment as a dialog over the current activity.
     */
    private void estimateOrderPricing() {
        FragmentNavigator fn =  new FragmentDialog(new EstimateProfitFragment());
        fn.withActivity(getActivity());
        fn.navigate();
    }

    private void hide(final LinearLayout viewToHide) {
        handler.post(() -> ViewKt.setVisible(viewToHide, false));
    }

    public static OrderSummaryFragment newInstance(String orderID, boolean displayEstimatedProfitMargin) {
        Bundle args = new Bundle();
        args.putString(ORDER_ID_KEY, orderID);
        args.putBoolean(ORDER_ID_SHOW_ESTIMATED_PROFIT_MARGIN_KEY, displayEstimatedProfitMargin);
        OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
        orderSummaryFragment.setArguments(args);
        return orderSummaryFragment;
    }

    /**
     * Visibility is applied whenever the post runs, but the text is set only if the fragment is
     * visible at that moment. A row can therefore be shown while still holding older text.
     */
    private void setTextAndVisibility(final LinearLayout layoutToDisplay, TextView textField, final boolean displayTextField, final String amountToDisplay) {
        handler.post(() -> {
            ViewKt.setVisible(layoutToDisplay, displayTextField);
            if (isVisible()) {
                textField.setText(amountToDisplay);
            }
        });
    }

    /**
     * When the flag is false this method changes nothing, so the cell keeps its visibility from
     * the layout and gets no click listener.
     */
    private void setUpEstimatedCell() {
        if (displayEstimatedProfitMargin) {
            ViewKt.setVisible(layout.estimatedProfitCell, true);
            layout.estimatedProfitCell.setOnClickListener(v -> {
                analyticsTattler.trackEvent("my-truck", "btn_click", "estimate-profit-margin");
                estimateOrderPricing();
            });
        }
    }

    /**
     * The row shows when the empties feature flag is on or the amount is positive. For example, 0
     * with the flag off hides it, and 12.5 shows the formatted 12.5.
     */
    private void setupSubTotal(final double subTotalValue) {
        final boolean displaySubTotal = FeatureFlags.isRequestTruckForEmptiesEnabled() || subTotalValue > 0;
        final String subTotalToDisplay = DecimalFormatter.getInstance().format(subTotalValue);
        setTextAndVisibility(layout.subTotalLayout, layout.subTotalText, displaySubTotal, subTotalToDisplay);
    }

    @Override
    public void changeYouSavedTextColor(final int color) {
        handler.post(() -> layout.youSavedText.setTextColor(getResources().getColor(color)));
    }

    @Override
    public void displayChargeAmount(String chargeAmount, boolean shouldDisplay) {
        setTextAndVisibility(layout.chargeAmountLayout, layout.chargeAmountText, shouldDisplay, chargeAmount);
    }

    @Override
    public void displayDeliveryFee(String deliveryFee) {
        // A null or empty fee hides the row instead of showing a blank amount.
        final boolean displayDeliveryFee = deliveryFee != null && !deliveryFee.isEmpty();

        setTextAndVisibility(layout.deliveryFeeLayout, layout.deliveryFeeText, displayDeliveryFee, deliveryFee);
    }

    @Override
    public void displayLoanDeductionAmount(String loanDeductionAmount, boolean shouldDisplay) {
        setTextAndVisibility(layout.loanDeductionLayout, layout.loanDeductionText, shouldDisplay, loanDeductionAmount);
    }

    @Override
    public void displayModelorama(String modeloramaScreenTitle, boolean shouldDisplay) {
        setTextAndVisibility(layout.modeloramaLayout, layout.modeloramaText, shouldDisplay, modeloramaScreenTitle);
    }

    @Override
    public void displayNumberOfFreeGoods(int numberOfFreeGoods) {
        handler.post(() -> layout.freeGoodsCountText.setText(String.valueOf(numberOfFreeGoods)));
    }

    @Override
    public void displayQuebecTaxAmount(String quebecTaxTotal, boolean shouldDisplay) {
        setTextAndVisibility(layout.quebecTaxLayout, layout.quebecTaxText, shouldDisplay, quebecTaxTotal);
    }

    @Override
    public void displayTaxAmount(String taxAmount) {
        boolean shouldDisplay = taxAmount != null && !taxAmount.isEmpty();
        setTextAndVisibility(layout.taxLayout, layout.taxText, shouldDisplay, taxAmount);
    }

    @Override
    public void displayTotal(String total) {
        handler.post(() -> layout.totalText.setText(total));
    }

    @Override
    public void displayYouSaved(String youSaved, boolean shouldDisplay) {
        setTextAndVisibility(layout.youSavedLayout, layout.youSavedText, shouldDisplay, youSaved);
    }

    /**
     * @return 0 if the delivery fee is not visible or any attempt to get the delivery fee value fails.
     */
    public double getDeliveryFeeValue() {
        // The value is parsed back from the displayed text, so it depends on how that text was
        // formatted. "5.00" gives 5.0, while text with a currency sign throws and falls through to
        // 0.
        if (layout != null && ViewKt.isVisible(layout.deliveryFeeText)) {
            try {
                return Double.parseDouble(layout.deliveryFeeText.getText().toString());
            } catch (Exception ex) {
            }
        }
        return 0;
    }

    Order getOrder() {
        // With no arguments the lookup uses an empty ID. If find returns null, the previous order
        // is kept, even if it is null or invalid.
        if (order == null || !order.isValid()) {
            String orderID = getArguments() != null ? getArguments().getString(ORDER_ID_KEY, "") : "";
            Order newOrder = OrderDAO.find(getLocalDataBase(), orderID);
            if (newOrder != null) {
                order = newOrder;
            }
        }

        return order;
    }

    Pricing getPricing() {
        Pricing pricing = null;
        try {
            // getOrder() can return null, which throws here. The fallback then reloads through
            // getOrder() and reads the field only if that load succeeded.
            pricing = getOrder().getPricing();
        } catch (Exception ex) {
            SDKLogs.INSTANCE.wtf("OrderSummaryFragment", ex);
            pricing = getOrder() == null ? null : order.getPricing();
        }
        return pricing;
    }

    @Override
    public void hideDepositAmount() {
        hide(layout.depositAmountLayout);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter = new OrderSummaryPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments != null) {
            //Start to populate the order
            getOrder();
            // A missing key reads as false, so the estimated-profit cell stays unset up.
            displayEstimatedProfitMargin = arguments.getBoolean(ORDER_ID_SHOW_ESTIMATED_PROFIT_MARGIN_KEY);
        }
        // This presenter replaces the one made in onAttach, so it is the one attached in
        // onCreateView.
        presenter = new OrderSummaryPresenterImpl(this);
        // Injection happens in onCreate, so orderHelper and truckDriver are available from
        // onCreateView onward.
        TapApplication.getAppComponent().injectOrderSummaryFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_order_summary, container, false);

        // Pricing is bound only when the order and its pricing resolved. Otherwise the layout
        // keeps whatever it shows without pricing.
        if (getPricing() != null) {
            layout.setPricing(getPricing());
        }
        // The presenter is attached only after the layout exists, because its callbacks write into
        // the layout's views.
        presenter.attachView(this);

        return layout.getRoot();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // A null token removes every pending post, so updates queued before the stop are dropped
        // rather than run against stopped views.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        getPricing();
        setUpEstimatedCell();

    }

    @Override
    public void showDepositAmount(String depositAmount) {
        setTextAndVisibility(layout.depositAmountLayout, layout.depositAmountText, true, depositAmount);
    }

    /**
     * A null newOrder clears the cache, so the next getOrder() reloads it from the database. The
     * truck button is rebound only for a real order when the profit cell is enabled.
     */
    public void updateEstimateOrder(final Order newOrder) {
        order = newOrder;

        if (newOrder != null && displayEstimatedProfitMargin) {
            truckDriver.bindTruckButton(getRealm(), getOrder(), layout.truckButton);
        }
    }

    public void updateOrderUI(final Order newOrder) {
        // Updates that arrive for a null order or while the fragment is detached are ignored.
        if (newOrder == null || !isAdded()) {
            return;
        }

        order = newOrder;

        DeliveryWindow deliveryWindow = userHandler.getSelectedDeliveryWindow(getRealmHelper());
        presenter.showPricing(getPricing(), deliveryWindow);
        // The deposit is narrowed to float because the presenter's showDeposit takes one.
        presenter.showDeposit((float) getPricing().getDepositAmount());

        truckDriver.bindTruckButton(getRealm(), getOrder(), layout.truckButton);
        layout.setPricing(getPricing());
        // The whole summary view is hidden unless the order has a property with a cost amount or
        // the empties feature flag is on.
        boolean shouldDisplaySummary = getOrder().orderHasPropertyWithCostAmount() || FeatureFlags.isRequestTruckForEmptiesEnabled();
        ViewKt.setVisible(getView(), shouldDisplaySummary);

        // The paid row is shown only when the order's paid text is not empty.
        boolean shouldDon = StringUtils2.isNotEmpty(getOrder().getPaid());
        setTextAndVisibility(layout.paidLayout, layout.paidText, shouldDon, getOrder().getPaid());
        final double grossSalesAmount = getPricing().getGrossSalesAmount();
        // setupSubTotal posts again through setTextAndVisibility, so the subtotal row changes two
        // handler turns after this call.
        handler.post(() -> setupSubTotal(grossSalesAmount));

    }
}
