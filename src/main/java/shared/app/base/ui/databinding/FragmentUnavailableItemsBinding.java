/*
 * Keeps the banner, the list of items and the remove button, each looked up by id under a root
 * that the caller has already inflated; the binding component passes to CatalogBinding unchanged.
 */
package shared.app.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.dranero.android.sdk.customviews.alert.AlertMessageView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_unavailable_items: the unavailable items and the button that removes them */
public class FragmentUnavailableItemsBinding extends CatalogBinding {

    public final AlertMessageView infoBanner;
    public final RecyclerView itemsList;
    public final Button removeItemsButton;

    public FragmentUnavailableItemsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        infoBanner = root.findViewById(R.id.infoBanner);
        itemsList = root.findViewById(R.id.itemsList);
        removeItemsButton = root.findViewById(R.id.removeItemsButton);
    }
}
