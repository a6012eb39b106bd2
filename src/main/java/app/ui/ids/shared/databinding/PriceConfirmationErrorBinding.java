package app.ui.ids.shared.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of price_confirmation_error: the failure to price the chosen date, with its retry button */
public class PriceConfirmationErrorBinding extends CatalogBinding {

    public final LinearLayout errorContainer;
    public final Button retryButton;

    public PriceConfirmationErrorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        errorContainer = root.findViewById(R.id.errorContainer);
        retryButton = root.findViewById(R.id.retryButton);
    }
}
