/*
 * Keeps the dialog's quantity field and its cancel and save buttons, looked up by id under a root
 * that the caller has already inflated.
 */
package shared.app.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_dialog_select_deal: the deal quantity dialog */
public class FragmentDialogSelectDealBinding extends CatalogBinding {

    public final EditText quantityInput;
    public final Button cancelButton;
    public final Button saveButton;

    public FragmentDialogSelectDealBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        quantityInput = root.findViewById(R.id.quantityInput);
        cancelButton = root.findViewById(R.id.cancelButton);
        saveButton = root.findViewById(R.id.saveButton);
    }
}
