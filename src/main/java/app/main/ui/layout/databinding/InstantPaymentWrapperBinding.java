package app.main.ui.layout.databinding;

import android.view.View;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_account_instant_payment_wrapper_layout: the frame that hosts the account module's instant-payment screen. */
public class InstantPaymentWrapperBinding extends CatalogBinding {

    public InstantPaymentWrapperBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
