/*
 * Gives typed access to the pricing warning's container and retry button, both found by id under
 * the root it is given. MyTruckContentBinding builds it over its pricingWarning sub-view; wiring
 * the button's click is left to the holder.
 */
package bees.android.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of truck_pricing_warning: the pricing failure notice with its retry button */
public class TruckPricingWarningBinding extends CatalogBinding {

    public final LinearLayout warningContainer;
    public final Button retryButton;

    public TruckPricingWarningBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        warningContainer = root.findViewById(R.id.warningContainer);
        retryButton = root.findViewById(R.id.retryButton);
    }
}
