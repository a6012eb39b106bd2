/*
 * Wraps one day view and keeps its button and the time-slot indicator view, each found by id under
 * the root when the binding is built; a missing id leaves its field null.
 */
package app.ui.ids.shared.databinding;

import android.view.View;
import android.widget.Button;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of calendar_day_layout: one calendar day */
public class CalendarDayBinding extends CatalogBinding {

    public final Button dayButton;
    public final View timeSlotIndicator;

    public CalendarDayBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        dayButton = root.findViewById(R.id.dayButton);
        timeSlotIndicator = root.findViewById(R.id.timeSlotIndicator);
    }
}
