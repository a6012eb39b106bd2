/*
 * RecyclerView adapter that lists a category's or brand's orderable items and lets the user change
 * their quantities. setItems keeps only the non-null, selectable items, records product
 * impressions for analytics and passes the list on to the filter callback. Each cell is either a
 * legacy package cell or a newer catalog cell, picked from the browse remote configuration.
 * Catalog cells share one callback object that reads counts from the current order and keeps each
 * item's typed quantity in a map. A tap on a product opens its detail screen, either as an action
 * sheet or as a dialog fragment, depending on a configuration flag.
 */
package com.dranero.android.tapwiser.productOrdering;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder;
import com.dranero.android.tapwiser.common.itemlist.ItemActions;
import com.dranero.android.tapwiser.common.views.ItemListView;
import com.dranero.android.tapwiser.common.itemlist.PackageAddViewHolder;
import com.dranero.android.tapwiser.discounts.Combo.ComboFragment;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.model.Pallet;
import com.dranero.android.tapwiser.model.Price;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.PackageHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.productOrdering.actionSheet.ActionSheetFragment;
import com.dranero.android.tapwiser.productOrdering.adapter.viewholder.ProductCatalogViewHolder;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.util.ErrorLogger;

import app.remoteconfig.features.FeatureConfigurationHelper;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;
import app.promotion.combo.DealsFragmentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Legacy package holders receive this adapter as their item source and display/details listener,
 * so they call back into getItem, displayByItem and onPositionRemoved.
 */
public class ProductOrdering extends RecyclerView.Adapter<BaseViewHolder> implements ItemListView.ItemDisplayListener, ItemListView.DetailsCallback {
    private final Category category;
    private final ItemRepository orderContext;
    private final DataSession repository;
    private final BaseFragment fragment;
    private final EcommerceTracker tracker;
    private final TapImageLoader imageLoader;
    private final String tag;
    private final ItemListView.FilterListener callback;
    private final ProductLabelHelper productHelper;
    private final ItemHelper itemHelper;
    private final OrderHelper discountHelper;
    private final FeaturesHelper brandHelper;
    private final TruckOrderHandler orderHandler;
    private final AnalyticsTattler analytics;
    private final AccountPrefsHelper preferences;
    private final EntireLifetimePrefsHelper settings;
    private final SnackbarHelper cartHandler;
    /**
     * Holds the palletization flag under the key "palletizationOn", which defaults to false when
     * it has never been written.
     */
    private SharedPreferences palletPreferences;
    /**
     * Set by enableEditing and never cleared here; it puts package holders into edit mode at bind
     * time and swaps itemListener for a no-op listener when package holders are created.
     */
    private boolean highlighted;
    private boolean selectionEnabled;
    private List<Item> items;
    /**
     * Maps item ID to the quantity typed in a catalog cell. onQuantityChanged writes it and
     * setQuantityObserver reads it back, with 0 for an ID that has no entry.
     */
    private HashMap<String, Integer> quantities;
    private ItemListView.SortListener itemListener;
    private List<ProductsAdapterConfiguration> configurations;
    /**
     * One instance is shared by every catalog holder, so all cells read and write the same
     * quantities map and order state.
     */
    private final ProductCatalogViewHolder.CatalogCallbacks viewHolderCallbacks = new ProductCatalogViewHolder.CatalogCallbacks() {
        @Override
        public void setQuantityObserver(Item item, Function2<? super Integer, ? super Integer, Unit> quantityObserver) {
            // The truck configuration flag chooses the count source. The float is truncated to
            // int, so a count of 2.0 reaches the observer as 2.
            float itemCount = TruckConfigs.isRemoveItemsByOrderItemIDEnabled() ? getTruckItemCount(item) : getOrderItemCount(item);
            // An item that has never been edited gets 0 here, so a new cell starts with an input
            // of 0 beside the count already in the order.
            int inputValue = ProductOrdering.this.quantities.containsKey(item.getID()) ? ProductOrdering.this.quantities.get(item.getID()) : 0;
            quantityObserver.invoke((int)itemCount, inputValue);
        }

        @Override
        public void addToCart(Item item, int value, Function1<? super Integer, Unit> callback) {
            // The order item's current count, or 0 when the item is not in the order yet, is
            // passed as the previous value so changeQuantity can work from the difference;
            // callback receives the value changeQuantity reports.
            int currentValue = ProductOrdering.this.orderHandler.findOrderItem(ProductOrdering.this.orderContext, ProductOrdering.this.repository, item) != null ? (int) ProductOrdering.this.orderHandler.findOrderItem(ProductOrdering.this.orderContext, ProductOrdering.this.repository, item).getItemCount() : 0;
            ProductOrdering.this.itemActions.changeQuantity(item, value, currentValue, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    callback.invoke(integer);
                    return null;
                }
            });
        }

        @Override
        public void onQuantityChanged(Item item, int integer) {
            ProductOrdering.this.quantities.put(item.getID(), integer);
        }

        // Returns the count of the order item matching this item, or 0 when the order has no such
        // item.
        private float getOrderItemCount(Item item){
            return ProductOrdering.this.orderHandler.findOrderItem(ProductOrdering.this.orderContext, ProductOrdering.this.repository, item) != null ? ProductOrdering.this.orderHandler.findOrderItem(ProductOrdering.this.orderContext, ProductOrdering.this.repository, item).getItemCount() : 0;
        }

        // Counts that are zero or negative come back as 0, so a count of -1 is shown as 0.
        private float getTruckItemCount(Item item){
            return ProductOrdering.this.orderHandler.getItemCountByOrderItemId(ProductOrdering.this.orderContext, ProductOrdering.this.repository, item) > 0 ? ProductOrdering.this.orderHandler.getItemCountByOrderItemId(ProductOrdering.this.orderContext, ProductOrdering.this.repository, item) : 0;
        }
    };
    private Brand brand;
    private ItemRemovedListener listener;
    private BrowseConfigs browseConfigs;
    private final ItemActions itemActions;

    ProductOrdering(Category category, ItemRepository orderContext, DataSession repository, BaseFragment fragment, EcommerceTracker tracker, TapImageLoader imageLoader, ProductLabelHelper productHelper, ItemHelper itemHelper, OrderHelper discountHelper, FeaturesHelper brandHelper, TruckOrderHandler orderHandler, AnalyticsTattler analytics, AccountPrefsHelper preferences, EntireLifetimePrefsHelper settings, SnackbarHelper cartHandler, ItemListView.FilterListener callback, ItemListView.SortListener itemListener, String tag) {
        this.imageLoader = imageLoader;
        this.category = category;
        this.orderContext = orderContext;
        this.repository = repository;
        this.fragment = fragment;
        this.tracker = tracker;
        this.callback = callback;
        this.tag = tag;
        this.productHelper = productHelper;
        this.itemHelper = itemHelper;
        this.discountHelper = discountHelper;
        this.brandHelper = brandHelper;
        this.orderHandler = orderHandler;
        this.analytics = analytics;
        this.preferences = preferences;
        this.settings = settings;
        this.cartHandler = cartHandler;
        this.itemListener = itemListener;
        // Read once per adapter; isPalletizationOn and each new catalog holder read the flag from
        // it.
        this.palletPreferences = TapApplication.getInstance().getSharedPreferences("palletizationPreferences", Context.MODE_PRIVATE);
        this.items = new ArrayList<>();
        this.quantities = new HashMap<>();
        this.configurations = new ArrayList<>();
        // Built once and used by the catalog callbacks for every quantity change; its ninth
        // argument is passed as null.
        this.itemActions = new ItemActions(orderContext, discountHelper, itemHelper, orderHandler, repository, tracker, analytics, cartHandler, null, fragment, tag);

        // browseConfigs stays null when no browse configuration is available; usesLegacyCatalog
        // then returns true and openDetail takes the dialog path.
        final EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> browseConfiguration = FeatureConfigurationHelper.getBrowseConfiguration();
        if (browseConfiguration != null) {
            browseConfigs = browseConfiguration.getConfigs();
        }
    }

    private void openDetail(String itemID, int position, String categoryName) {
        // Legacy detail sheet: category and brand IDs are sent as null when absent, and the flag
        // passed is the inverse of selectionEnabled.
        if (browseConfigs != null && browseConfigs.isLegacyPDPEnable()) {
            ActionSheetFragment fragment = ActionSheetFragment.getInstance(
                    itemID,
                    category != null ? category.getCategoryID() : null,
                    categoryName,
                    (brand != null) ? brand.getBrandID() : null,
                    !selectionEnabled,
                    hasBrandSelected(),
                    this.fragment,
                    null);

            fragment.show(this.fragment.getFragmentManager(), fragment.getTag());
        } else {
            // Without a category, the adapter tag is used as the title.
            final String title = category != null ? category.getName() : tag;
            final Fragment fragment = new DealsFragmentFactory().createDetailFragment(itemID, title, position);
            // When the factory returns no fragment, nothing is shown.
            if(fragment != null) {
                final FragmentNavigator navigator = new FragmentDialog(fragment);
                navigator.attach((FragmentActivity) this.fragment.getContext());
                navigator.navigate();
            }
        }

    }

    private void trackCategoryView() {
        ResourceStrings.getInstance();
        // Suggested-order categories record no impressions. Otherwise the checks run in order:
        // beer cocktails, then the literal "Regulars_Category", then brand detail when a brand is
        // set, then plain category impressions.
        if (category != null && !category.getName().equals(ResourceStrings.getString(R.string.suggestedOrder_suggestedOrder))) {
            if (category.getName().equals(ResourceStrings.getString(R.string.resources_beerCocktails))) {
                tracker.trackProductImpressionsList(category, items, "Resources/Beer-Cocktails/Details");
            } else if (category.getName().equals("Regulars_Category")) {
                tracker.trackProductImpressionsList(category, items, "Regulars");
            } else if (brand != null) {
                tracker.trackProductImpressionDetail(category, brand, items);
            } else {
                tracker.trackProductImpressions(category, items);
            }
        }
    }

    /**
     * Hands the current list to the filter callback, if one was given.
     */
    private void dispatchItems() {
        if (callback != null) {
            callback.setItems(items);
        }
    }

    private boolean hasBrandSelected() {
        return brand != null;
    }

    /**
     * The pallet list, order ID, category name and palletization flag are read once here, so later
     * changes reach only holders created afterwards. Item lookup, image loading, discount checks
     * and detail opening are passed in as functions.
     */
    private ProductCatalogViewHolder createCatalogHolder(@NonNull ViewGroup parent) {
        ProductCatalogViewHolder holder = new ProductCatalogViewHolder(
                repository.findAll(repository.query(Pallet.class)),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_product_catalog_item, parent, false),
                ProductOrdering.this::getItem,
                Item::isReturnable,
                Item::isItemOutOfStock,
                productHelper::getDisplayName,
                Packaging::getVolumetry,
                (item, imageView) -> {
                    loadItemImage(item, imageView);
                    return null;
                },
                viewHolderCallbacks,
                itemHelper,
                AccountPrefsHelper.getDiscountsShown(),
                this::hasFreeGoodDiscount,
                (itemID, id, categoryName) -> {
                    openDetail(itemID,id, categoryName);
                    return null;
                },
                analytics,
                orderHandler.getOrder(repository).getOrderID(),
                category != null ? category.getName() : null, palletPreferences.getBoolean("palletizationOn", false));

        return holder;
    }

    private PackageAddViewHolder createPackageHolder(@NonNull ViewGroup parent) {
        // The field itself is overwritten, so the listener given to the constructor is not
        // restored for any later holder.
        if (highlighted) {
            itemListener = new ItemListView.SortListener() {
                @Override
                public void onItemIncreased(Item item, int index, int size, int total) {
                    return;
                }

                @Override
                public void onItemDecreased(Item item, int position, int size, int total) {
                    return;
                }
            };
        }

        PackageAddViewHolder viewHolder = new PackageAddViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.package_add_cell_layout,
                        parent,
                        false),
                this,
                imageLoader,
                this.fragment,
                category,
                hasBrandSelected(),
                itemHelper,
                productHelper,
                discountHelper,
                brandHelper,
                repository,
                orderHandler,
                tracker,
                analytics,
                orderContext,
                preferences,
                settings,
                cartHandler,
                callback,
                configurations,
                itemListener,
                tag,
                false,
                this);

        // Applied at creation and again in onBindViewHolder, so holders created before
        // enableSelection are covered too.
        if (selectionEnabled) {
            viewHolder.enableSelection();
        }

        return viewHolder;
    }

    /**
     * Only the first discount's type is examined. The result is true only when the hosting
     * fragment is a BrandProductAddFragment and that type is non-null, and then when the type is
     * STEPPED_FREE_GOOD or STEPPED_DISCOUNT or the item has several discount groups. For example,
     * a first type of "STEPPED_DISCOUNT" on a brand add screen gives true, and the same item on
     * any other fragment gives false.
     */
    private boolean hasFreeGoodDiscount(Item item) {
        Price itemPrice = item.getPrice();
        if (itemPrice == null) {
            return false;
        }

        List<Discount> discounts = itemPrice.getDiscounts();
        if (discounts == null || discounts.isEmpty()) {
            return false;
        }

        String discountType = discounts.get(0).getType();

        boolean validDiscount = false;
        if (this.fragment instanceof BrandProductAddFragment && discountType != null) {
            validDiscount = ((discountType.equals("STEPPED_FREE_GOOD") || discountType.equals("STEPPED_DISCOUNT")) || item.hasMultipleDiscountGroups());
        }

        return  validDiscount;
    }

    /**
     * The target size comes from the view's layout params, which can be MATCH_PARENT or
     * WRAP_CONTENT constants and not pixel sizes. The packaging-based image name is given to the
     * loader as the default image.
     */
    private void loadItemImage(Item item, ImageView imageViewProduct) {
        ViewGroup.LayoutParams param = imageViewProduct.getLayoutParams();
        int width = param.width;
        int height = param.height;
        String defaultImageName = PackageHelper.getPackageImageUrl(item.getPackaging());
        imageLoader.loadImage(imageViewProduct.getContext(), imageViewProduct, item.getImageURL(), defaultImageName, width, height);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; the holder kind depends only on the browse configuration.
        if (usesLegacyCatalog()) {
            return  createPackageHolder(parent);
        }
        return createCatalogHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type because one adapter instance uses only one holder
        // kind.
        return 1;
    }

    public void trackRegulars() {
        // Records "Regulars" impressions for the current list on demand, whatever the category
        // name is.
        tracker.trackProductImpressionsList(category, items, "Regulars");
    }

    public void setBrand(Brand brand) {
        // The list is passed to the callback again, but impressions are not tracked again for the
        // new brand.
        this.brand = brand;
        dispatchItems();
    }

    public void enableEditing() {
        this.highlighted = true;
    }

    public void setItemRemovedListener(ItemRemovedListener listener) {
        this.listener = listener;
    }

    public interface ItemRemovedListener {
        void onItemRemoved();
    }

    @Override
    public void displayByItem(Item item) {
        // Opens the item's combo screen in a dialog, which needs the hosting fragment's context to
        // be a FragmentActivity.
        final ComboFragment fragment = ComboFragment.newInstance(this.itemHelper.getComboArguments(item), ComboFragment.class);
        FragmentNavigator navigator = new FragmentDialog(fragment);
        navigator.attach((FragmentActivity) this.fragment.getContext());
        navigator.navigate();
    }

    @Override
    public void onPositionRemoved(int position) {
        // The list is not changed here; the listener is told and the row is only rebound.
        if (listener != null) {
            listener.onItemRemoved();
        }

        notifyItemChanged(position, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SDKLogs.INSTANCE.verboseWithTag("ProductsAdapter", "OrdersItemsAdapter.onBindViewHolder -> position: %s", position);
        // Bound holders are kept out of recycling.
        holder.setIsRecyclable(false);
        holder.bind(position);
        if (holder instanceof PackageAddViewHolder) {
            PackageAddViewHolder packageAddViewHolder = (PackageAddViewHolder) holder;
            // Editing state is applied again on every bind, so it follows the latest enableEditing
            // call.
            packageAddViewHolder.editController.setEditing(highlighted);
            if( selectionEnabled ) {
                packageAddViewHolder.enableSelection();
            }
        }
    }

    @Override
    public Item getItem(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException from the list.
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Item> getItems() {
        // Returns the adapter's own list, not a copy.
        return items;
    }

    public void addConfiguration(ProductsAdapterConfiguration configuration) {
        // Configurations added before a package holder is created reach it through the shared list
        // passed to its constructor.
        configurations.add(configuration);
    }

    public void enableSelection() {
        selectionEnabled = true;
        // A full rebind lets onBindViewHolder turn on selection in package holders that already
        // exist.
        notifyDataSetChanged();
    }

    public boolean usesLegacyCatalog() {
        // The new catalog is used only when a configuration is present and its flag is on; in
        // every other case the legacy package cells are used.
        return  browseConfigs == null || !browseConfigs.isNewProductCatalogEnabled();
    }

    public boolean isPalletizationOn() {
        return this.palletPreferences.getBoolean("palletizationOn", false);
    }

    public void setItems(List<Item> itemList) {
        // Logs the list being replaced before it is swapped.
        ErrorLogger.log(this.items);

        // itemList must be non-null, or the loop throws. For example, [A, null, B] with B not
        // selectable becomes [A].
        List<Item> validItems = new ArrayList<>();
        for (Item item : itemList) {
            if (item != null && item.isSelectable()) {
                validItems.add(item);
            }
        }
        // The reference is replaced; any list handed out earlier by getItems keeps the old
        // contents.
        this.items = validItems;
        trackCategoryView();
        dispatchItems();
    }
}
