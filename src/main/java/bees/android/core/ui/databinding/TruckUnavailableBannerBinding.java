package bees.android.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of truck_unavailable_banner: the unavailable-items notice with the button that lists them */
public class TruckUnavailableBannerBinding extends CatalogBinding {

    public final Button openButton;

    public TruckUnavailableBannerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        openButton = root.findViewById(R.id.openButton);
    }
}
