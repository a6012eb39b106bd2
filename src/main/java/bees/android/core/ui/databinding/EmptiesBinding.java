/*
 * Wraps the empties control and keeps the minus and plus buttons around a quantity input, each
 * found by id under the root in the constructor.
 */
package bees.android.core.ui.databinding;

import android.view.View;
import android.widget.Button;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;
import com.dranero.android.tapwiser.views.EditTextImeBack;

/** Binding of truck_empties_layout: the empties quantity control */
public class EmptiesBinding extends CatalogBinding {

    public final Button minusButton;
    /**
     * The input is an EditTextImeBack, so its content is text, not a number.
     */
    public final EditTextImeBack quantityInput;
    public final Button plusButton;

    public EmptiesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        minusButton = root.findViewById(R.id.minusButton);
        quantityInput = root.findViewById(R.id.quantityInput);
        plusButton = root.findViewById(R.id.plusButton);
    }
}
