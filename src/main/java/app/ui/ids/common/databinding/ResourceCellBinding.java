/*
 * Wraps a resource cell and keeps its container, icon and label, each found by id under the root
 * once, in the constructor. A missing id leaves its field null.
 */
package app.ui.ids.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of resources_cell_layout: a resource entry's icon and label. */
public class ResourceCellBinding extends CatalogBinding {

    /**
     * The container is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View resourceCell;
    public final ImageView resourceIcon;
    public final TextView resourceLabel;

    public ResourceCellBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        resourceCell = root.findViewById(R.id.resourceCell);
        resourceIcon = root.findViewById(R.id.resourceIcon);
        resourceLabel = root.findViewById(R.id.resourceLabel);
    }
}
