/*
 * Looks up the three text views of an unavailable line once, in the constructor, so a caller fills
 * brandName, packagingDescription and unavailableReason through these final fields instead of
 * searching the row again.
 */
package gen.app.base.ui.databinding;

import android.view.View;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of unavailable_item: one unavailable truck line */
public class UnavailableItemBinding extends CatalogBinding {

    public final TextView brandName;
    public final TextView packagingDescription;
    public final TextView unavailableReason;

    /**
     * Each id is searched within root only, so root must be the inflated unavailable_item row.
     */
    public UnavailableItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        brandName = root.findViewById(R.id.brandName);
        packagingDescription = root.findViewById(R.id.packagingDescription);
        unavailableReason = root.findViewById(R.id.unavailableReason);
    }
}
