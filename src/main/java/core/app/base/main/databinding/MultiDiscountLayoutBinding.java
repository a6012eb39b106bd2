/*
 * Holds the image, title and subtitle views of one discount row, each found by id under the given
 * root when the binding is built. The binding component is passed on to CatalogBinding. A view
 * missing from the layout leaves its field null.
 */
package core.app.base.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of multi_discount_layout: one of an item's discounts, to pick. */
public class MultiDiscountLayoutBinding extends CatalogBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    public MultiDiscountLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }
}
