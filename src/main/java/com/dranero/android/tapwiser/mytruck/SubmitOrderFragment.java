/*
 * Base for screens that submit the truck order. It offers a blocking progress dialog that is
 * toggled on and off during submission. A post-submit step reselects the current account when
 * payment options are enabled in config. The confirmation step clears free-good amounts held in
 * the truck, commits Realm and opens OrderConfirmationFragment as a dialog. Dependencies are
 * injected in onCreate so subclasses can use them throughout the view lifecycle.
 */
package com.dranero.android.tapwiser.mytruck;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.dao.FreeGoodDAO;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.services.accounts.AccountService2;

import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

import java.util.List;

public abstract class SubmitOrderFragment extends ScreenFragment {
    protected AccountService2 accountService;
    /**
     * Built lazily on first show and kept for reuse; hiding only dismisses it, so later calls show
     * the same dialog again.
     */
    private AlertDialog mProgress;
    OrderItemHelper orderItemHelper;
    protected TruckOrderHandler truckDriver;

    public void displayOrderSubmissionOnProgress(boolean showProgress) {
        if (showProgress) {
            if (this.mProgress == null) {
                // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name. The view is
                // inflated without a parent because the dialog hosts it, and the spinner is then
                // tinted white with SRC_IN.
                View dialogView = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.dialog_load_indicator, null);
                ((ProgressBar) dialogView.findViewById(R.id.progress)).getIndeterminateDrawable().setColorFilter(getResources().getColor(com.dranero.android.ratings.R.color.white), PorterDuff.Mode.SRC_IN);
                ((TextView) dialogView.findViewById(R.id.loading_title)).setText(ResourceStrings.getString(R.string.myTruck_placingBeverageOrder));
                // Not cancelable, so the user can't dismiss it by back press or an outside tap
                // while the order is being placed.
                this.mProgress = new AlertDialog.Builder(getActivity()).setView(dialogView).setCancelable(false).create();
                this.mProgress.show();
            }
            this.mProgress.show();
            return;
        }
        if (this.mProgress != null) {
            this.mProgress.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Injecting in onCreate makes accountService, truckDriver and orderItemHelper available
        // before the view is created.
        TapApplication.getAppComponent().injectSubmitOrderFragment(this);
    }

    public void processPostSubmitOrder(List<Order> orders, boolean isMinimumOrder) {
        Account selectedAccount = BaseUserHandler.getSelectedAccount(getRealm());
        // Reselects the current account by customer ID only when payment options are enabled in
        // config; the orders and isMinimumOrder arguments are not read.
        if (((Boolean) AppConfig.getValue("IS_PAYMENT_OPTIONS_SUPPORTED")).booleanValue()) {
            this.accountService.selectAccount(getRealmHelper(), getRealm(), selectedAccount.getCustID());
        }
    }

    public void startOrderConfirmationFragment(List<Order> orders, boolean canSeeOrderTimeline) {
        Account selectedAccount = BaseUserHandler.getSelectedAccount(getRealm());
        // Free-good amounts held in the truck are reset and committed before the confirmation
        // dialog opens.
        FreeGoodDAO.clearAmountInTruck(getRealm(), selectedAccount.getFreeGoods());
        getRealmHelper().commit();
        FragmentNavigator fragmentNavigator = new FragmentDialog(OrderConfirmationFragment.newInstance(orders, canSeeOrderTimeline));
        fragmentNavigator.setActivity(getActivity());
        fragmentNavigator.navigate();
    }
}
