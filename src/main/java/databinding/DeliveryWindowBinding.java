/*
 * Finds the notice's title and the contact name, e-mail, phone and e-mail-change message views
 * once, by id under the given root, and keeps them in final fields. FragmentOrderErrorBinding
 * builds one over its nested deliveryWindow view, so these ids are searched only inside that view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of order_delivery_updates_layout: the delivery updates notice of an order */
public class DeliveryWindowBinding extends CatalogBinding {

    public final TextView deliveryUpdatesTitle;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView emailChangeMessage;

    public DeliveryWindowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        deliveryUpdatesTitle = root.findViewById(R.id.deliveryUpdatesTitle);
        nameText = root.findViewById(R.id.nameText);
        emailText = root.findViewById(R.id.emailText);
        phoneText = root.findViewById(R.id.phoneText);
        emailChangeMessage = root.findViewById(R.id.emailChangeMessage);
    }
}
