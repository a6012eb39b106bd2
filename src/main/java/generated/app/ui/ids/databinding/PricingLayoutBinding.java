/*
 * Looks up one line of the estimate once from its root: the product and packaging texts, a single
 * input for the resale price, and the profit label and value. It has the same price input and
 * profit views as the keg variant, minus the serving-size pair and with productName in place of
 * brandName.
 */
package generated.app.ui.ids.databinding;

import android.view.View;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;
import com.dranero.android.tapwiser.views.EditTextImeBack;

/** Binding of estimate_pricing_layout: one line's resale price and profit */
public class PricingLayoutBinding extends CatalogBinding {

    public final TextView productName;
    public final TextView packagingDescription;
    public final TextView priceChargedLabel;
    public final EditTextImeBack priceInput;
    public final TextView totalProfitLabel;
    public final TextView profitValue;

    public PricingLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        productName = root.findViewById(R.id.productName);
        packagingDescription = root.findViewById(R.id.packagingDescription);
        priceChargedLabel = root.findViewById(R.id.priceChargedLabel);
        priceInput = root.findViewById(R.id.priceInput);
        totalProfitLabel = root.findViewById(R.id.totalProfitLabel);
        profitValue = root.findViewById(R.id.profitValue);
    }
}
