/*
 * Binds the order error screen. The exit icon and four text views are found by id under the root.
 * The deliveryWindow view is wrapped in its own DeliveryWindowBinding, so its contact fields are
 * reached through that nested object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_order_error: an order that was not placed or awaits approval */
public class FragmentOrderErrorBinding extends CatalogBinding {

    public final ImageView exitIcon;
    public final TextView orderPendingTitle;
    public final TextView orderPendingApprovalText;
    public final TextView salesRepApprovalText;
    public final TextView contactSalesRepText;
    public final DeliveryWindowBinding deliveryWindow;

    public FragmentOrderErrorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        exitIcon = root.findViewById(R.id.exitIcon);
        orderPendingTitle = root.findViewById(R.id.orderPendingTitle);
        orderPendingApprovalText = root.findViewById(R.id.orderPendingApprovalText);
        salesRepApprovalText = root.findViewById(R.id.salesRepApprovalText);
        contactSalesRepText = root.findViewById(R.id.contactSalesRepText);
        // The nested binding gets the same binding component and searches ids only inside the
        // deliveryWindow view, not the whole screen.
        deliveryWindow = new DeliveryWindowBinding(bindingComponent, root.findViewById(R.id.deliveryWindow));
    }
}
