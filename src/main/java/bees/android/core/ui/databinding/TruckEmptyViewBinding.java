/*
 * Gives typed access to the truck's empty-state views: a message, a suggested-order prompt and its
 * button, each found by id under the root it is built on. MyTruckBinding builds it over the
 * sub-view at its emptyView id, so lookups stay within that subtree.
 */
package bees.android.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of truck_empty_view: what the truck shows when it is empty */
public class TruckEmptyViewBinding extends CatalogBinding {

    public final TextView emptyMessage;
    public final TextView suggestedOrderMessage;
    public final Button suggestedOrderButton;

    public TruckEmptyViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        emptyMessage = root.findViewById(R.id.emptyMessage);
        suggestedOrderMessage = root.findViewById(R.id.suggestedOrderMessage);
        suggestedOrderButton = root.findViewById(R.id.suggestedOrderButton);
    }
}
