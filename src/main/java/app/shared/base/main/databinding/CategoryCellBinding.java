/*
 * Wraps an inflated category cell and keeps four of its views, each looked up by id beneath the
 * root once, during construction.
 */
package app.shared.base.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.ParallaxImageView;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of category_cell_layout: a category tile with its parallax background, icon and name. */
public class CategoryCellBinding extends CatalogBinding {

    public final View tile;
    public final ParallaxImageView background;
    public final ImageView image;
    public final TextView title;

    /**
     * The fields are final, so a view swapped into the layout later is not reflected here; a
     * missing id leaves its field null.
     */
    public CategoryCellBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        tile = root.findViewById(R.id.tile);
        background = root.findViewById(R.id.background);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }
}
