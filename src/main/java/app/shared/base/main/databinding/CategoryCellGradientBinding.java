/*
 * Wraps an inflated gradient category cell and holds its tile, image and title views, found by id
 * under the root in the constructor.
 */
package app.shared.base.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of category_cell_gradient_layout: a square tile on a gradient with icon and name. */
public class CategoryCellGradientBinding extends CatalogBinding {

    public final View tile;
    public final ImageView image;
    public final TextView title;

    /**
     * Unlike CategoryCellBinding, no parallax background is looked up.
     */
    public CategoryCellGradientBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        tile = root.findViewById(R.id.tile);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }
}
