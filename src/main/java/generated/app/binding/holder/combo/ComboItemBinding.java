/*
 * Looks up a combo row's views once, from the row's root. A holder then fills the title,
 * description, image and prices, shows or hides the exclusive badge, and wires the details button
 * and quantity field through these final fields instead of searching the row on each bind.
 */
package generated.app.binding.holder.combo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;
import com.dranero.android.tapwiser.views.EditTextImeBack;

/** Binding of combo_item: a combo row with its prices, badge, details button and quantity field. */
public class ComboItemBinding extends CatalogBinding {

    public final View comboContainer;
    public final TextView comboTitle;
    public final TextView comboDescription;
    public final ImageView comboImage;
    public final TextView comboPrice;
    public final TextView originalPrice;
    public final View exclusiveBadge;
    public final View comboDetailsButton;
    /**
     * findViewById infers the field's type, so the view under quantityInput must be an
     * EditTextImeBack or the constructor throws ClassCastException.
     */
    public final EditTextImeBack quantityInput;

    public ComboItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        comboContainer = root.findViewById(R.id.comboContainer);
        comboTitle = root.findViewById(R.id.comboTitle);
        comboDescription = root.findViewById(R.id.comboDescription);
        comboImage = root.findViewById(R.id.comboImage);
        comboPrice = root.findViewById(R.id.comboPrice);
        originalPrice = root.findViewById(R.id.originalPrice);
        exclusiveBadge = root.findViewById(R.id.exclusiveBadge);
        comboDetailsButton = root.findViewById(R.id.comboDetailsButton);
        quantityInput = root.findViewById(R.id.quantityInput);
    }
}
