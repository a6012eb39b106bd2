/*
 * Looks up one keg line of the estimate once from its root. That gives the brand and packaging
 * texts, two input fields for the price charged per serving and the serving size, and the profit
 * label and value. Callers read both inputs and show the resulting profit through these final
 * fields.
 */
package generated.app.ui.ids.databinding;

import android.view.View;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;
import com.dranero.android.tapwiser.views.EditTextImeBack;

/** Binding of estimate_keg_pricing_layout: one keg line's serving price, serving size and profit */
public class KegPricingLayoutBinding extends CatalogBinding {

    public final TextView brandName;
    public final TextView packagingDescription;
    public final TextView priceChargedLabel;
    /**
     * Both inputs are typed EditTextImeBack, and findViewById infers that type, so the views must
     * be of it or construction throws ClassCastException.
     */
    public final EditTextImeBack priceInput;
    public final TextView servingSizeLabel;
    public final EditTextImeBack servingSizeInput;
    public final TextView totalProfitLabel;
    public final TextView profitValue;

    public KegPricingLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        brandName = root.findViewById(R.id.brandName);
        packagingDescription = root.findViewById(R.id.packagingDescription);
        priceChargedLabel = root.findViewById(R.id.priceChargedLabel);
        priceInput = root.findViewById(R.id.priceInput);
        servingSizeLabel = root.findViewById(R.id.servingSizeLabel);
        servingSizeInput = root.findViewById(R.id.servingSizeInput);
        totalProfitLabel = root.findViewById(R.id.totalProfitLabel);
        profitValue = root.findViewById(R.id.profitValue);
    }
}
