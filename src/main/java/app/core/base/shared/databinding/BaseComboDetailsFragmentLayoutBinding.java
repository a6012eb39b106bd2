package app.core.base.shared.databinding;

import android.view.View;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of base_combo_details_fragment_layout: the toolbar over the combo details' container. */
public class BaseComboDetailsFragmentLayoutBinding extends CatalogBinding {

    public BaseComboDetailsFragmentLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
