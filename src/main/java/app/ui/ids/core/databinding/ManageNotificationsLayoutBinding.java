/*
 * Wraps the dialog's view and keeps its spinner and its cancel and save buttons, each looked up by
 * id under the root once, when the binding is built.
 */
package app.ui.ids.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_dialog_manage_notifications: the order-deadline alert time dialog */
public class ManageNotificationsLayoutBinding extends CatalogBinding {

    /**
     * A Spinner, so the interval is read from its selection rather than typed in.
     */
    public final Spinner timeIntervalSpinner;
    public final Button cancelButton;
    public final Button saveButton;

    public ManageNotificationsLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        timeIntervalSpinner = root.findViewById(R.id.timeIntervalSpinner);
        cancelButton = root.findViewById(R.id.cancelButton);
        saveButton = root.findViewById(R.id.saveButton);
    }
}
