/*
 * Shows an invoice-detail screen from an AccountModule inside a wrapper layout, titled with the
 * invoice ID. newInstance puts the module and invoice into static weak references that every
 * instance shares, and each new instance copies the current references into final fields as it is
 * built. postViewCreation and updateToolbar read the shared statics, and onDestroy clears them
 * only while they are still the ones this instance copied.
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
import app.main.ui.layout.databinding.InvoiceDetailWrapperBinding;

import com.dranero.account.invoice.domain.data.Invoice;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.common.Sentinel;

import java.lang.ref.WeakReference;

public class AccountModuleInvoiceDetailWrapperFragment extends TruckToolbarFragment implements Sentinel {

    /**
     * Weak, so the module and invoice can be collected once nothing else holds them; get() then
     * returns null and no child or title is shown.
     */
    private static WeakReference<AccountModule> accountModule;
    private static WeakReference<Invoice> invoice;

    /**
     * Field initializers run inside the constructor, which newInstance calls after setting the
     * statics, so these hold the references from that same call.
     */
    private final WeakReference<AccountModule> createdAccountModule = accountModule;
    private final WeakReference<Invoice> createdInvoice = invoice;

    private InvoiceDetailWrapperBinding layout;

    public static AccountModuleInvoiceDetailWrapperFragment newInstance(@NonNull AccountModule accountModule,
                                                                        @NonNull Invoice invoice) {
        AccountModuleInvoiceDetailWrapperFragment.accountModule = new WeakReference<>(accountModule);
        AccountModuleInvoiceDetailWrapperFragment.invoice = new WeakReference<>(invoice);
        return new AccountModuleInvoiceDetailWrapperFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_account_invoice_detail_wrapper_layout, container, false);
        return layout.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared references only if no later instance has replaced them.
        if (invoice != null && invoice == createdInvoice && invoice.get() != null) {
            invoice.clear();
        }
        if (accountModule != null && accountModule == createdAccountModule && accountModule.get() != null) {
            accountModule.clear();
        }
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        if (invoice != null && invoice.get() != null
                && accountModule != null && accountModule.get() != null) {
            Fragment fragment = accountModule.get().getInvoiceDetailFragment(invoice.get());
            // Added through the child manager, so its lifetime is tied to this fragment.
            getChildFragmentManager()
                .beginTransaction()
                .add(R.id.account_invoice_details_content, fragment)
                .commit();
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        if (invoice != null && invoice.get() != null) {
            toolbar.setTitle(invoice.get().getInvoiceId());
        }
    }
}
