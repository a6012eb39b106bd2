/*
 * Resolves all twelve views of the order confirmation screen once, by id under the root view, and
 * keeps them in final fields typed to match the layout. The close icon and truck picture are image
 * views, the delivery date row is a LinearLayout, exit is a button, and the rest are text views. A
 * missing id leaves its field null rather than failing here.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_order_confirmation: the order placed */
public class FragmentOrderConfirmationBinding extends CatalogBinding {

    public final ImageView closeIcon;
    public final ImageView truckImage;
    public final TextView confirmationMessageText;
    public final TextView orderNumberText;
    public final TextView orderDateText;
    /**
     * The field is declared as LinearLayout, so the view with this id must be one; otherwise the
     * assignment throws a ClassCastException while the binding is built.
     */
    public final LinearLayout deliveryDateLayout;
    public final TextView deliveryDateLabel;
    public final TextView deliveryDateValue;
    public final TextView deliveryFeeText;
    public final TextView paymentMethodText;
    public final TextView totalPriceText;
    public final Button exitButton;

    public FragmentOrderConfirmationBinding(Object bindingComponent, View root) {
        // The superclass constructor runs first and receives the binding component unchanged;
        // nothing in this class reads the component.
        super(bindingComponent, root);
        closeIcon = root.findViewById(R.id.closeIcon);
        truckImage = root.findViewById(R.id.truckImage);
        confirmationMessageText = root.findViewById(R.id.confirmationMessageText);
        orderNumberText = root.findViewById(R.id.orderNumberText);
        orderDateText = root.findViewById(R.id.orderDateText);
        deliveryDateLayout = root.findViewById(R.id.deliveryDateLayout);
        deliveryDateLabel = root.findViewById(R.id.deliveryDateLabel);
        deliveryDateValue = root.findViewById(R.id.deliveryDateValue);
        deliveryFeeText = root.findViewById(R.id.deliveryFeeText);
        paymentMethodText = root.findViewById(R.id.paymentMethodText);
        totalPriceText = root.findViewById(R.id.totalPriceText);
        exitButton = root.findViewById(R.id.exitButton);
    }
}
