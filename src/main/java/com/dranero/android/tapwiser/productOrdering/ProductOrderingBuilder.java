/*
 * Gathers the eighteen arguments of ProductOrdering's constructor through chained setters and
 * passes them in a fixed order when build is called. Each setter stores its argument and returns
 * the same builder. Nothing is checked, so any field never set reaches the constructor as null.
 * Several setter names differ from the field they fill, so match them by parameter type.
 */
package com.dranero.android.tapwiser.productOrdering;

import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.views.ItemListView;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;

public class ProductOrderingBuilder {

    private Category category;
    private ItemRepository itemRepository;
    private DataSession dataSession;
    private BaseFragment fragment;
    private EcommerceTracker ecommerceTracker;
    private TapImageLoader tapImageLoader;
    private ProductLabelHelper productLabelHelper;
    private ItemHelper itemHelper;
    private OrderHelper orderHelper;
    private FeaturesHelper featuresHelper;
    private TruckOrderHandler truckOrderHandler;
    private AnalyticsTattler analyticsTattler;
    private AccountPrefsHelper accountPrefs;
    private EntireLifetimePrefsHelper lifetimePrefs;
    private SnackbarHelper snackbarHelper;
    private ItemListView.FilterListener filterListener;
    private ItemListView.SortListener sortListener;
    private String searchText;

    /**
     * Each call creates a new ProductOrdering from the current field values, so one builder can
     * produce several and later setter calls affect only later builds.
     */
    public ProductOrdering build() {
        return new ProductOrdering(category, itemRepository, dataSession, fragment, ecommerceTracker,
                tapImageLoader, productLabelHelper, itemHelper, orderHelper, featuresHelper,
                truckOrderHandler, analyticsTattler, accountPrefs, lifetimePrefs, snackbarHelper, filterListener, sortListener, searchText);
    }

    /**
     * Fills accountPrefs, the AccountPrefsHelper argument.
     */
    public ProductOrderingBuilder setPreferences(AccountPrefsHelper accountPrefs) {
        this.accountPrefs = accountPrefs;
        return this;
    }

    public ProductOrderingBuilder setAnalytics(AnalyticsTattler analyticsTattler) {
        this.analyticsTattler = analyticsTattler;
        return this;
    }

    public ProductOrderingBuilder setFragment(BaseFragment fr) {
        this.fragment = fr;
        return this;
    }

    public ProductOrderingBuilder setCategory(Category category) {
        this.category = category;
        return this;
    }

    /**
     * Fills lifetimePrefs, the EntireLifetimePrefsHelper argument.
     */
    public ProductOrderingBuilder setSortPreferences(EntireLifetimePrefsHelper preferences) {
        this.lifetimePrefs = preferences;
        return this;
    }

    /**
     * Fills featuresHelper.
     */
    public ProductOrderingBuilder setSearchHelper(FeaturesHelper searchHelper) {
        this.featuresHelper = searchHelper;
        return this;
    }

    public ProductOrderingBuilder setItemHelper(ItemHelper itemHelper) {
        this.itemHelper = itemHelper;
        return this;
    }

    /**
     * Fills itemRepository.
     */
    public ProductOrderingBuilder setProductHelper(ItemRepository itemRepository) {
        this.itemRepository = itemRepository;
        return this;
    }

    public ProductOrderingBuilder setSortListener(ItemListView.SortListener sortListener) {
        this.sortListener = sortListener;
        return this;
    }

    /**
     * Fills orderHelper, the OrderHelper argument.
     */
    public ProductOrderingBuilder setCategoryHelper(OrderHelper orderHelper) {
        this.orderHelper = orderHelper;
        return this;
    }

    /**
     * Fills productLabelHelper, not orderHelper.
     */
    public ProductOrderingBuilder setOrderHelper(ProductLabelHelper productLabelHelper) {
        this.productLabelHelper = productLabelHelper;
        return this;
    }

    /**
     * Fills dataSession.
     */
    public ProductOrderingBuilder setRealm(DataSession dataSession) {
        this.dataSession = dataSession;
        return this;
    }

    /**
     * May be null; ProductOrderingFactory passes null when discount details are disabled.
     */
    public ProductOrderingBuilder setFilterListener(ItemListView.FilterListener filterListener) {
        this.filterListener = filterListener;
        return this;
    }

    public ProductOrderingBuilder setSearchText(String text) {
        this.searchText = text;
        return this;
    }

    /**
     * Fills snackbarHelper.
     */
    public ProductOrderingBuilder setCartHandler(SnackbarHelper snackbarHelper) {
        this.snackbarHelper = snackbarHelper;
        return this;
    }

    public ProductOrderingBuilder setImageLoader(TapImageLoader tapImageLoader) {
        this.tapImageLoader = tapImageLoader;
        return this;
    }

    /**
     * Fills truckOrderHandler.
     */
    public ProductOrderingBuilder setTruckDriver(TruckOrderHandler truckOrderHandler) {
        this.truckOrderHandler = truckOrderHandler;
        return this;
    }

    /**
     * Fills ecommerceTracker.
     */
    public ProductOrderingBuilder setSession(EcommerceTracker ecommerceTracker) {
        this.ecommerceTracker = ecommerceTracker;
        return this;
    }
}
