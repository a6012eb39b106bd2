/*
 * Wraps the footer view and keeps its one TextView, found by id beneath the root in the
 * constructor; without that id the field is null.
 */
package app.ui.ids.core.databinding;

import android.view.View;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of free_good_selection_footer: the expiry of a free-good selection */
public class FreeGoodSelectionFooterBinding extends CatalogBinding {

    public final TextView footerText;

    public FreeGoodSelectionFooterBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        footerText = root.findViewById(R.id.footerText);
    }
}
