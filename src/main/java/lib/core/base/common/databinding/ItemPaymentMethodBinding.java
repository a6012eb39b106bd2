/*
 * Looks up a payment option's views once and, at construction, sets which part of a shared row is
 * shown. container is made visible and the parent of paymentMethodOptionIcon is hidden. Callers
 * then fill the name, description, message, badge and selection icon through the final fields.
 */
package lib.core.base.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of payment_method_option_item: one payment method option, the truck's part of the shared row shown, the cart module's hidden */
public class ItemPaymentMethodBinding extends CatalogBinding {

    public final LinearLayout container;
    public final AppCompatImageView paymentIcon;
    public final TextView paymentMethodName;
    public final TextView descriptionText;
    public final TextView messageText;
    public final TextView donusBadge;
    public final ImageView selectedIcon;

    public ItemPaymentMethodBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        paymentIcon = root.findViewById(R.id.paymentIcon);
        paymentMethodName = root.findViewById(R.id.paymentMethodName);
        descriptionText = root.findViewById(R.id.descriptionText);
        messageText = root.findViewById(R.id.messageText);
        donusBadge = root.findViewById(R.id.donusBadge);
        selectedIcon = root.findViewById(R.id.selectedIcon);
        // Runs after every lookup, so this visibility applies whatever the layout's default is,
        // though a caller can still change it later.
        container.setVisibility(View.VISIBLE);
        ((View) root.findViewById(R.id.paymentMethodOptionIcon).getParent()).setVisibility(View.GONE);
    }
}
