/*
 * Wraps the free goods selection screen and keeps its list and its date button, each found by id
 * under the root when the binding is built.
 */
package app.ui.ids.core.databinding;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_free_goods_selection: the free goods to pick */
public class FragmentFreeGoodsSelectionBinding extends CatalogBinding {

    public final RecyclerView freeGoodsList;
    public final Button pickDateButton;

    public FragmentFreeGoodsSelectionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        freeGoodsList = root.findViewById(R.id.freeGoodsList);
        pickDateButton = root.findViewById(R.id.pickDateButton);
    }
}
