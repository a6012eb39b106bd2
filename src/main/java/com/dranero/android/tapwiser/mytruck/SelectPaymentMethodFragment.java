/*
 * Screen for choosing the truck order's payment method. After injection and screen tracking, the
 * list is filled from the selected account's payment method strings, payment terms and customer
 * ID. The order's current payment condition is handed to the adapter as the starting point.
 * Picking an option enables Confirm, which saves the adapter's selection on the order, logs it and
 * reports to PaymentMethodChangeListener whether it differs from the starting condition before
 * going back.
 */
package com.dranero.android.tapwiser.mytruck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.PaymentCondition;
import com.dranero.android.tapwiser.model.PaymentConditionWrapper;
import com.dranero.android.tapwiser.model.PaymentTerm;

import shared.app.base.ui.databinding.NewPaymentMethodFragmentBinding;

import shared.events.core.proxy.RequestHelper;

import io.realm.RealmList;

import java.util.List;

public class SelectPaymentMethodFragment extends ScreenFragment implements Sentinel {
    AccountPrefsHelper accountPrefsHelper;
    NewPaymentMethodFragmentBinding layout;
    TruckOrderHandler truckDriver;

    public static SelectPaymentMethodFragment newInstance() {
        return new SelectPaymentMethodFragment();
    }

    /**
     * Stores the chosen condition on the truck order and logs its payment method. It then tells
     * PaymentMethodChangeListener whether it differs from the condition the screen opened with,
     * and leaves via the activity's back press.
     */
    private void onSelectedPaymentMethod(PaymentCondition initialCondition, PaymentCondition selectedCondition) {
        this.truckDriver.setPaymentCondition(selectedCondition, getRealm());
        this.analyticsTattler.trackEvent("my-truck/payment-options", "btn_click", selectedCondition.getPaymentMethod());
        RequestHelper.of(PaymentMethodChangeListener.class).instance.paymentMethodChanged(initialCondition.hasChanged(selectedCondition), selectedCondition.getPaymentMethod());
        getActivity().onBackPressed();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Injection must come before trackScreen because analyticsTattler is used on the next
        // line.
        TapApplication.getAppComponent().injectSelectPaymentMethodFragment(this);
        this.analyticsTattler.trackScreen("Payment-Options");
        this.layout = DataBindingUtil.inflate(layoutInflater, R.layout.new_payment_method_fragment, viewGroup, false);
        this.layout.paymentMethodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        return this.layout.getRoot();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        Account selectedAccount = BaseUserHandler.getSelectedAccount(getRealm());
        // With no selected account nothing is bound: the list stays empty and the confirm button
        // gets no listener.
        if (selectedAccount != null) {
            List<String> paymentMethodsStrings = selectedAccount.getPaymentMethodsStrings();
            RealmList<PaymentTerm> paymentTerms = selectedAccount.getPaymentTerms();
            // Captured once when the view is built. It is passed to the adapter and later serves
            // as the baseline for hasChanged.
            final PaymentCondition paymentCondition = this.truckDriver.getOrder(getRealm()).getPaymentCondition();
            // The confirm button is enabled once an option is picked.
            final PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(new PaymentConditionWrapper(paymentMethodsStrings, paymentTerms, BaseUserHandler.getSelectedCustId(getRealm())), paymentCondition,
                    () -> SelectPaymentMethodFragment.this.layout.confirmButton.setEnabled(true));
            this.layout.paymentMethodsList.setAdapter(paymentMethodAdapter);
            this.layout.confirmButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Reads the adapter's selection at click time, not when the listener is
                    // created.
                    SelectPaymentMethodFragment.this.onSelectedPaymentMethod(paymentCondition, paymentMethodAdapter.getSelectedCondition());
                }
            });
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.myTruck_paymentMethod));
    }
}
