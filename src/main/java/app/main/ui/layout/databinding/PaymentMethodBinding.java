package app.main.ui.layout.databinding;

import android.view.View;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_invoice_payment_method: the frame that hosts the account module's payment-method screen. */
public class PaymentMethodBinding extends CatalogBinding {

    public PaymentMethodBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
