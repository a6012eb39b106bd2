/*
 * Keeps the type and name texts of one representative row, looked up by id under a root that the
 * caller has already inflated.
 */
package shared.app.core.common.databinding;

import android.view.View;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of representative_layout: one sales representative's type and name. */
public class RepresentativeLayoutBinding extends CatalogBinding {

    public final TextView representativeType;
    public final TextView representativeName;

    public RepresentativeLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        representativeType = root.findViewById(R.id.representative_type);
        representativeName = root.findViewById(R.id.representative_name);
    }
}
