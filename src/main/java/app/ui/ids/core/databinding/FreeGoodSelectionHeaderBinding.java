/*
 * Wraps the header view and keeps two TextViews, one for the full and one for the partial header,
 * each found by id under the root at construction.
 */
package app.ui.ids.core.databinding;

import android.view.View;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of free_good_selection_header: the header of a free-good selection */
public class FreeGoodSelectionHeaderBinding extends CatalogBinding {

    public final TextView fullHeaderText;
    public final TextView partialHeaderText;

    public FreeGoodSelectionHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        fullHeaderText = root.findViewById(R.id.fullHeaderText);
        partialHeaderText = root.findViewById(R.id.partialHeaderText);
    }
}
