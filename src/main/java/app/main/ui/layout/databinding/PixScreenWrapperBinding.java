package app.main.ui.layout.databinding;

import android.view.View;

import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_account_pix_screen_wrapper_layout: the frame that hosts the account module's Pix screen. */
public class PixScreenWrapperBinding extends CatalogBinding {

    public PixScreenWrapperBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
