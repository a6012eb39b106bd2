/*
 * Binds a product row to the item at its adapter position and sends committed quantity edits to
 * the truck through the ItemActions built in the constructor. Each bind seeds the quantity editor
 * from the item's current order count. A commit reads the count again, passes it to changeQuantity
 * as the previous quantity, and writes the stored count back into the editor. Selection mode takes
 * effect only at the next bind, which decides whether the row gets a click listener; the filter
 * listener, when present, hears of every bind.
 */
package com.dranero.android.tapwiser.common.itemlist;

import com.dranero.android.sdk.customviews.QuantityEditor;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.browse.databinding.PackageAddCellLayoutBinding;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder;
import com.dranero.android.tapwiser.common.views.ItemListView;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.productOrdering.ProductOrdering;
import com.dranero.android.tapwiser.productOrdering.ProductsAdapterConfiguration;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;

import java.util.List;

/**
 * The legacy product row: name, packaging, price and a quantity editor whose committed quantity
 * goes to the truck. In selection mode a tap on the row selects its item.
 */
public class PackageAddViewHolder extends BaseViewHolder {

    /**
     * An inner-class instance, so it reaches this holder's itemView; each holder has its own.
     */
    public final EditController editController = new EditController();

    private final PackageAddCellLayoutBinding binding;
    private final ProductOrdering adapter;
    private final ProductLabelHelper productHelper;
    private final TruckOrderHandler orderHandler;
    private final ItemRepository orderContext;
    private final DataSession session;
    private final ItemListView.FilterListener filterListener;
    private final ItemActions itemActions;
    /**
     * False until enableSelection is called; only bind reads it.
     */
    private boolean selectionEnabled;

    public PackageAddViewHolder(PackageAddCellLayoutBinding binding, ProductOrdering adapter, TapImageLoader imageLoader,
                                BaseFragment fragment, Category category, boolean brandSelected, ItemHelper itemHelper,
                                ProductLabelHelper productHelper, OrderHelper orderHelper, FeaturesHelper featuresHelper,
                                DataSession session, TruckOrderHandler orderHandler, EcommerceTracker tracker,
                                AnalyticsTattler analytics, ItemRepository orderContext, AccountPrefsHelper preferences,
                                EntireLifetimePrefsHelper settings, SnackbarHelper snackbarHelper,
                                ItemListView.FilterListener filterListener, List<ProductsAdapterConfiguration> configurations,
                                ItemListView.SortListener sortListener, String tag, boolean highlighted,
                                ItemListView.DetailsCallback detailsCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
        this.productHelper = productHelper;
        this.orderHandler = orderHandler;
        this.orderContext = orderContext;
        this.session = session;
        this.filterListener = filterListener;
        // One ItemActions per holder, built on the holder's own repository, session and handler,
        // so the row's reads and writes go to the same order.
        this.itemActions = new ItemActions(orderContext, orderHelper, itemHelper, orderHandler, session, tracker,
                analytics, snackbarHelper, sortListener, fragment, tag);
    }

    @Override
    public void bind(int position) {
        // The item is captured final because the editor and click listeners set below keep using
        // it after bind returns.
        final Item item = adapter.getItem(position);
        binding.name.setText(productHelper.getDisplayName(item));
        binding.packaging.setText(item.getPackagingDescription());
        // The unit price is shown through String.valueOf, without number or currency formatting.
        binding.price.setText(String.valueOf(item.getUnitPrice()));
        OrderItem orderItem = orderHandler.findOrderItem(orderContext, session, item);
        // The editor starts from the count the truck holds now, or 0 when the item has no order
        // item.
        binding.quantityEditor.setQuantity(orderItem != null ? (int) orderItem.getItemCount() : 0);
        binding.quantityEditor.setListener(new QuantityEditor.QuantityListener() {
            @Override
            public boolean onButtonTrigger(QuantityEditor.ButtonPress buttonPress) {
                return true;
            }

            @Override
            public void onQuantityChanged(int quantity) {
                // The previous count is read at commit time rather than reused from bind, so it
                // includes any change to the order since the row was bound.
                OrderItem current = orderHandler.findOrderItem(orderContext, session, item);
                itemActions.changeQuantity(item, quantity, current != null ? (int) current.getItemCount() : 0, inTruck -> {
                    // The editor gets the count the truck now holds, which can differ from the
                    // quantity entered.
                    binding.quantityEditor.applyQuantity(inTruck);
                    return null;
                });
            }
        });
        // The row gets a click listener only when selection is on and a filter listener exists;
        // otherwise null clears one left from an earlier bind of this recycled row. The position
        // is read at click time, not at bind time.
        itemView.setOnClickListener(selectionEnabled && filterListener != null
                ? v -> filterListener.onItemSelected(true, getAdapterPosition(), item) : null);
        if (filterListener != null) {
            // firstTimeOpen is false on every bind, and the binding itself is passed as the
            // holder.
            filterListener.onItemBound(false, item, binding);
        }
    }

    public void enableSelection() {
        // Rows already bound keep their click state until they are bound again.
        selectionEnabled = true;
    }

    /** The row shows the list's edit mode through its activated state. */
    public class EditController {
        public void setEditing(boolean editing) {
            // Only the activated state changes; drawables in the row that react to it show the
            // edit mode.
            itemView.setActivated(editing);
        }
    }
}
