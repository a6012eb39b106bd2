/*
 * Resolves the product-ordering screen's views from one root. Plain views are looked up directly.
 * The empty view and the filter bar are each found by their container id and wrapped in a nested
 * binding that searches only inside that container. Callers reach nested views in two hops, such
 * as filterBar.filterNames, and every reference is set once at construction.
 */
package generated.app.base.shared.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/**
 * Binding of product_ordering_fragment: its views by id.
 */
public class ProductOrderingFragmentBinding extends CatalogBinding {

    public final TextView comboValidationMessage;
    public final EmptyView emptyView;
    public final FilterBar filterBar;
    public final FrameLayout flDeals;
    public final View listHeader;
    public final RecyclerView productList;
    public final SwipeRefreshLayout swipeRefresh;

    public ProductOrderingFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        comboValidationMessage = root.findViewById(R.id.combo_validation_message);
        // The nested binding gets the container found under empty_view as its root, so
        // empty_message is looked up inside that container only.
        emptyView = new EmptyView(bindingComponent, root.findViewById(R.id.empty_view));
        filterBar = new FilterBar(bindingComponent, root.findViewById(R.id.filter_bar));
        flDeals = root.findViewById(R.id.flDeals);
        listHeader = root.findViewById(R.id.list_header);
        productList = root.findViewById(R.id.product_list);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
    }

    /** The empty view and its message. */
    public static class EmptyView extends CatalogBinding {
        public final TextView emptyMessage;

        EmptyView(Object bindingComponent, View root) {
            super(bindingComponent, root);
            emptyMessage = root.findViewById(R.id.empty_message);
        }
    }

    /** The active-filter bar (root): its clear button, the list of filter names and their label. */
    public static class FilterBar extends CatalogBinding {
        public final View clearFilters;
        /**
         * Keeps the bar's container itself, so callers can show or hide the whole bar through
         * filterBar.root.
         */
        public final View root;
        public final RecyclerView filterNames;
        public final TextView filterLabel;

        /**
         * Package-private, so these nested bindings are only built by classes in this package,
         * such as the outer constructor.
         */
        FilterBar(Object bindingComponent, View root) {
            super(bindingComponent, root);
            clearFilters = root.findViewById(R.id.clear_filters);
            this.root = root;
            filterNames = root.findViewById(R.id.filter_names);
            filterLabel = root.findViewById(R.id.filter_label);
        }
    }
}
