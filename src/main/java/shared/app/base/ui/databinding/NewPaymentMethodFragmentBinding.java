/*
 * Keeps the list of payment methods and the confirm button, each looked up by id under a root that
 * the caller has already inflated.
 */
package shared.app.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of new_payment_method_fragment: the payment methods to choose from */
public class NewPaymentMethodFragmentBinding extends CatalogBinding {

    public final RecyclerView paymentMethodsList;
    public final Button confirmButton;

    public NewPaymentMethodFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        paymentMethodsList = root.findViewById(R.id.paymentMethodsList);
        confirmButton = root.findViewById(R.id.confirmButton);
    }
}
