/*
 * Wraps an inflated cell view and keeps its button, found by id once in the constructor.
 * findViewById returns null if the layout has no view with that id.
 */
package app.shared.base.main.databinding;

import android.view.View;
import android.widget.Button;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of b_day_browse_cell_layout: the birthday cell and its button. */
public class BDayBrowseCellBinding extends CatalogBinding {

    public final Button button;

    public BDayBrowseCellBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        button = root.findViewById(R.id.button);
    }
}
