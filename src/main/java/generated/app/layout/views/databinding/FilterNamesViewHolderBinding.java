/*
 * Finds the single text view of one active-filter row, filterName, once from the row's root, so a
 * holder sets the filter's name on each bind without searching the row again.
 */
package generated.app.layout.views.databinding;

import android.view.View;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of filter_names_view_holder: one active filter's name. */
public class FilterNamesViewHolderBinding extends CatalogBinding {

    public final TextView filterName;

    public FilterNamesViewHolderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        filterName = root.findViewById(R.id.filterName);
    }
}
