package app.main.ui.layout.databinding;

import android.view.View;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_account_invoice_detail_wrapper_layout: the frame that hosts the account module's invoice detail screen. */
public class InvoiceDetailWrapperBinding extends CatalogBinding {

    public InvoiceDetailWrapperBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
