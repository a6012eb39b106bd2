package com.dranero.android.tapwiser.productOrdering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.RecyclerViewConfigurator;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.productFilter.ProductOrderingFragment;
import com.dranero.android.tapwiser.util.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * A product list screen: the items that provideItems selects from the stored catalog, through the
 * filters and sort of ProductOrderingFragment, in the shared product rows (ProductOrdering).
 */
public abstract class ProductListFragment extends ProductOrderingFragment {

    ProductOrderingFactory productAdapterFactory;
    protected ProductOrdering productsAdapter;
    private RecyclerView list;
    private TextView emptyView;

    /** The stored items that pass; hidden items are dropped later by the filters. */
    protected abstract boolean accepts(Item item);

    /** The category the rows are shown under, or null. */
    protected Category getCategory() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_product_list, container, false);
        list = root.findViewById(R.id.product_list);
        emptyView = root.findViewById(R.id.empty_view);
        RecyclerViewConfigurator.setupLinearList(list, FeatureFlags.isRebrandingEnabled());
        return root;
    }

    @Override
    protected void postViewCreation(View root) {
        super.postViewCreation(root);
        productsAdapter = productAdapterFactory.create(this, getCategory(), provideScreenName());
        list.setAdapter(productsAdapter);
        applyFilter();
        showFilterIfMoreThanTwoItem();
    }

    @Override
    public List<Item> provideItems() {
        List<Item> accepted = new ArrayList<>();
        for (Item item : getRealm().findAll(Item.class)) {
            if (accepts(item)) {
                accepted.add(item);
            }
        }
        return accepted;
    }

    @Override
    public void updateDisplayedProducts(List<Item> items) {
        productsAdapter.setItems(arrange(items));
        productsAdapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The order in which this screen shows the filtered and sorted items. */
    protected List<Item> arrange(List<Item> items) {
        return items;
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(provideScreenName());
    }
}
