/*
 * Shows the stored discount rows as product rows by handing all RecyclerView work to one
 * ProductOrdering built in the constructor. The constructor wires the screen's helpers into that
 * ordering, along with an ItemDiscountSelectListener for the fragment. setItems turns
 * DiscountListItem rows into plain items, and view creation, binding and the count are all
 * answered by the ordering. setConfiguration adds further product-row settings to it.
 */
package com.dranero.android.tapwiser.discounts;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.productOrdering.ProductOrdering;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingBuilder;
import com.dranero.android.tapwiser.productOrdering.ProductsAdapterConfiguration;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The discounts list: the rows of the stored discount list, each a product row of the shared
 * product list whose tap opens the item's discount detail.
 */
public class DiscountsAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The only state here. The adapter keeps no list of its own, so any change to the shown rows
     * has to go through this object.
     */
    private final ProductOrdering products;

    public DiscountsAdapter2(Category category, ItemRepository itemRepository, DataSession session, BaseFragment fragment,
                             EcommerceTracker ecommerceTracker, TapImageLoader imageLoader, ProductLabelHelper productHelper,
                             ItemHelper itemHelper, OrderHelper orderHelper, FeaturesHelper featuresHelper,
                             TruckOrderHandler truckDriver, AnalyticsTattler analyticsTattler, NetschedulerHandler userHandler,
                             AccountPrefsHelper accountPrefs, EntireLifetimePrefsHelper lifetimePrefs,
                             SnackbarHelper snackbarHelper, String tag) {
        // The tag becomes the ordering's search text, and the listener built here gets the same
        // fragment that is given to the builder.
        products = new ProductOrderingBuilder()
                .setCategory(category)
                .setProductHelper(itemRepository)
                .setRealm(session)
                .setFragment(fragment)
                .setSession(ecommerceTracker)
                .setImageLoader(imageLoader)
                .setOrderHelper(productHelper)
                .setItemHelper(itemHelper)
                .setCategoryHelper(orderHelper)
                .setSearchHelper(featuresHelper)
                .setTruckDriver(truckDriver)
                .setAnalytics(analyticsTattler)
                .setPreferences(accountPrefs)
                .setSortPreferences(lifetimePrefs)
                .setCartHandler(snackbarHelper)
                .setFilterListener(new ItemDiscountSelectListener(fragment))
                .setSearchText(tag)
                .build();
    }

    /**
     * Forwards to addConfiguration, so the ordering decides how several configurations combine.
     */
    public void setConfiguration(ProductsAdapterConfiguration configuration) {
        products.addConfiguration(configuration);
    }

    /**
     * Keeps row order and drops rows whose item is null, so adapter positions count only real
     * items. For rows holding A, null and B, A is at position 0 and B at position 1, not at its
     * listItemID of 2. This method does not itself notify the RecyclerView.
     */
    public void setItems(List<DiscountListItem> rows) {
        List<Item> items = new ArrayList<>();
        for (DiscountListItem row : rows) {
            if (row.getItem() != null) {
                items.add(row.getItem());
            }
        }
        products.setItems(items);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This adapter does not override getItemViewType, and RecyclerView.Adapter's default
        // returns 0 for every position, so the ordering always receives view type 0 here.
        return products.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        products.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Reports whatever the ordering counts after setItems; rows dropped there for a null item
        // never reach it.
        return products.getItemCount();
    }
}
