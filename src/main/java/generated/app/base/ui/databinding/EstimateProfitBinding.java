/*
 * Looks up the estimated-profit screen's list and the total's label and value once, from the given
 * root. Callers then give profitList its adapter and write the total through these final fields,
 * without searching the layout again on each update.
 */
package generated.app.base.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_estimated_profit_layout: the estimated profit of the order */
public class EstimateProfitBinding extends CatalogBinding {

    public final RecyclerView profitList;
    public final TextView totalProfitLabel;
    public final TextView totalProfitText;

    public EstimateProfitBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        profitList = root.findViewById(R.id.profitList);
        totalProfitLabel = root.findViewById(R.id.totalProfitLabel);
        totalProfitText = root.findViewById(R.id.totalProfitText);
    }
}
