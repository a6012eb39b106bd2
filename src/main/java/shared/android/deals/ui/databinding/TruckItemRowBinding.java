/*
 * Holds the ten views of one truck row. The constructor looks each one up by id under an already
 * inflated root and keeps it in a public final field, so whoever binds the row reads fields
 * instead of searching the tree again. findViewById returns null for an id absent from the root.
 * The binding component goes to CatalogBinding unchanged.
 */
package shared.android.deals.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.dranero.android.sdk.customviews.QuantityEditor;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of truck_item_row: one truck line */
public class TruckItemRowBinding extends CatalogBinding {

    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView messageText;
    public final TextView discountText;
    public final TextView unitPriceText;
    public final TextView promoPriceText;
    public final TextView totalPriceText;
    public final ImageView statusIcon;
    public final QuantityEditor quantityEditor;
    public final Button removeButton;

    /**
     * Nothing is inflated here; the caller supplies the root, so the ids must belong to the layout
     * that produced it.
     */
    public TruckItemRowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        nameText = root.findViewById(R.id.nameText);
        descriptionText = root.findViewById(R.id.descriptionText);
        messageText = root.findViewById(R.id.messageText);
        discountText = root.findViewById(R.id.discountText);
        unitPriceText = root.findViewById(R.id.unitPriceText);
        promoPriceText = root.findViewById(R.id.promoPriceText);
        totalPriceText = root.findViewById(R.id.totalPriceText);
        statusIcon = root.findViewById(R.id.statusIcon);
        quantityEditor = root.findViewById(R.id.quantityEditor);
        removeButton = root.findViewById(R.id.removeButton);
    }
}
