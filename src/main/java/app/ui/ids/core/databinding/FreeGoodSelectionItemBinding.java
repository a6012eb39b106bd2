/*
 * Wraps one free-good row and keeps its image, three TextViews and a quantity field, each found by
 * id under the root in the constructor.
 */
package app.ui.ids.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;
import com.dranero.android.tapwiser.views.EditTextImeBack;

/** Binding of free_good_selection_item: one free good to pick */
public class FreeGoodSelectionItemBinding extends CatalogBinding {

    public final ImageView productImage;
    public final TextView nameText;
    public final TextView maxQuantityText;
    public final TextView unitPriceText;
    /**
     * The quantity field is an EditTextImeBack rather than a plain EditText, so callers get that
     * class's members without a cast.
     */
    public final EditTextImeBack quantityInput;

    public FreeGoodSelectionItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        productImage = root.findViewById(R.id.productImage);
        nameText = root.findViewById(R.id.nameText);
        maxQuantityText = root.findViewById(R.id.maxQuantityText);
        unitPriceText = root.findViewById(R.id.unitPriceText);
        quantityInput = root.findViewById(R.id.quantityInput);
    }
}
