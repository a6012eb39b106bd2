/*
 * Wraps a payment-selection screen that an AccountModule supplies for one unpaid invoice.
 * newInstance stores the module and invoice on the new instance, onCreateView inflates a layout
 * holding a content container, and postViewCreation asks the module for the child fragment and
 * adds it to that container. The toolbar gets a fixed title while the invoice is present.
 */
package com.dranero.android.tapwiser.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.account.module.AccountModule;
import app.main.ui.layout.databinding.InstantPaymentWrapperBinding;

import com.dranero.account.invoice.domain.data.InvoiceUnpaid;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;

public class AccountModuleInstantPaymentWrapperFragment extends ScreenFragment implements Sentinel {

    /**
     * Data binding for the inflated layout, set in onCreateView and kept for the life of the view.
     */
    private InstantPaymentWrapperBinding layout;
    private AccountModule module;
    private InvoiceUnpaid invoice;

    public static AccountModuleInstantPaymentWrapperFragment newInstance(@NonNull AccountModule accountModule,
                                                                         @NonNull InvoiceUnpaid payment) {
        // Each instance keeps its own module and payment.
        AccountModuleInstantPaymentWrapperFragment fragment = new AccountModuleInstantPaymentWrapperFragment();
        // Set only here, as plain fields rather than arguments, so an instance built through the
        // no-argument constructor keeps both null and shows no child.
        fragment.module = accountModule;
        fragment.invoice = payment;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_account_instant_payment_wrapper_layout, container, false);
        return layout.getRoot();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        // Both are needed; if either is missing, no child is added and the container
        // stays empty.
        if (invoice != null && module != null
                && getChildFragmentManager().findFragmentById(R.id.account_instant_payment_content) == null) {
            // Because the condition looks up the container first, a container that already holds a
            // child, as after this view is rebuilt, does not get a second one.
            Fragment fragment = module.getPaymentSelectionFragment(invoice);
            // The child goes through the child manager, so it is removed when this fragment
            // is destroyed.
            getChildFragmentManager()
                .beginTransaction()
                .add(R.id.account_instant_payment_content, fragment)
                .commit();
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // The title is set only while the payment is known.
        if (invoice != null) {
            toolbar.setTitle(R.string.instant_payment_selection_title);
        }
    }
}
