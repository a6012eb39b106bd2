package generated.app.base.shared.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/**
 * Binding of product_ordering_fragment, under the field names its screen uses: a the combo
 * validation message, b the empty view, c the active-filter bar, d the deals container, e the
 * list header, h the product list, j the pull-to-refresh layout.
 */
public class ProductOrderingFragmentBinding extends CatalogBinding {

    public final TextView a;
    public final EmptyView b;
    public final FilterBar c;
    public final FrameLayout d;
    public final View e;
    public final RecyclerView h;
    public final SwipeRefreshLayout j;

    public ProductOrderingFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        a = root.findViewById(R.id.combo_validation_message);
        b = new EmptyView(bindingComponent, root.findViewById(R.id.empty_view));
        c = new FilterBar(bindingComponent, root.findViewById(R.id.filter_bar));
        d = root.findViewById(R.id.flDeals);
        e = root.findViewById(R.id.list_header);
        h = root.findViewById(R.id.product_list);
        j = root.findViewById(R.id.swipe_refresh);
    }

    /** The empty view: b its message. */
    public static class EmptyView extends CatalogBinding {
        public final TextView b;

        EmptyView(Object bindingComponent, View root) {
            super(bindingComponent, root);
            b = root.findViewById(R.id.empty_message);
        }
    }

    /** The active-filter bar: a clears the filters, b is the bar, c lists the names, d labels them. */
    public static class FilterBar extends CatalogBinding {
        public final View a;
        public final View b;
        public final RecyclerView c;
        public final TextView d;

        FilterBar(Object bindingComponent, View root) {
            super(bindingComponent, root);
            a = root.findViewById(R.id.clear_filters);
            b = root;
            c = root.findViewById(R.id.filter_names);
            d = root.findViewById(R.id.filter_label);
        }
    }
}
