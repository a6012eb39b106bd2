/*
 * Holds long-lived collaborators received through the constructor. On each create call it combines
 * them with a fragment, that fragment's DataSession, a category and search text to build a
 * ProductOrdering through ProductOrderingBuilder. Every create variant first stores its inputs in
 * fields and then calls buildOrdering, which reads only those fields. The factory therefore
 * carries the last call's fragment, category, search text and sort listener between calls.
 */
package com.dranero.android.tapwiser.productOrdering;

import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.views.ItemListView;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.discounts.ItemDiscountSelectListener;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;

import java.lang.ref.WeakReference;

public class ProductOrderingFactory {

    /**
     * Weak reference, so the factory alone does not keep the fragment from being collected. get()
     * is read in each create method and again in buildOrdering.
     */
    private WeakReference<BaseFragment> fragmentRef;
    private final ItemRepository itemRepository;
    private final EcommerceTracker ecommerceTracker;
    private final TapImageLoader tapImageLoader;
    private final ProductLabelHelper productLabelHelper;
    private final ItemHelper itemHelper;
    private final OrderHelper orderHelper;
    private final FeaturesHelper featuresHelper;
    private final TruckOrderHandler truckOrderHandler;
    private final AnalyticsTattler analyticsTattler;
    private final AccountPrefsHelper accountPrefs;
    /**
     * Refreshed from the fragment's getRealm() on every create call and handed to the builder as
     * its DataSession.
     */
    private DataSession realm;
    private final EntireLifetimePrefsHelper lifetimePrefs;
    private final SnackbarHelper snackbarHelper;

    private Category category;
    /**
     * Reset by each buildOrdering call, and set only while the flag is on.
     * sortListener is cleared by create().
     */
    ItemListView.FilterListener discountDetails = null;
    ItemListView.SortListener sortListener = null;
    private String searchText;

    public ProductOrderingFactory(ItemRepository itemRepository, EcommerceTracker ecommerceTracker,
                                  TapImageLoader tapImageLoader, ProductLabelHelper productLabelHelper,
                                  ItemHelper itemHelper, OrderHelper orderHelper, FeaturesHelper featuresHelper,
                                  TruckOrderHandler truckOrderHandler, AnalyticsTattler analyticsTattler,
                                  AccountPrefsHelper accountPrefs, EntireLifetimePrefsHelper lifetimePrefs,
                                  SnackbarHelper snackbarHelper) {
        this.itemRepository = itemRepository;
        this.ecommerceTracker = ecommerceTracker;
        this.tapImageLoader = tapImageLoader;
        this.productLabelHelper = productLabelHelper;
        this.itemHelper = itemHelper;
        this.orderHelper = orderHelper;
        this.featuresHelper = featuresHelper;
        this.truckOrderHandler = truckOrderHandler;
        this.analyticsTattler = analyticsTattler;
        this.accountPrefs = accountPrefs;
        this.lifetimePrefs = lifetimePrefs;
        this.snackbarHelper = snackbarHelper;
    }

    /**
     * Copies every factory field into a new builder. The discount listener is cleared and then
     * rebuilt against the current fragment on each call while TAP_DISCOUNT_DETAILS_ENABLED is on,
     * so no listener from an earlier fragment survives.
     */
    private ProductOrdering buildOrdering() {
        this.discountDetails = null;
        if (AppConfig.isEnabled("TAP_DISCOUNT_DETAILS_ENABLED")) {
            this.discountDetails = new ItemDiscountSelectListener(this.fragmentRef.get());
        }
        ProductOrderingBuilder builder = new ProductOrderingBuilder();
        builder.setCategory(this.category);
        builder.setProductHelper(this.itemRepository);
        builder.setRealm(this.realm);
        builder.setFragment(this.fragmentRef.get());
        builder.setSession(this.ecommerceTracker);
        builder.setImageLoader(this.tapImageLoader);
        // The builder's setOrderHelper takes the ProductLabelHelper and setCategoryHelper takes
        // the OrderHelper.
        builder.setOrderHelper(this.productLabelHelper);
        builder.setItemHelper(this.itemHelper);
        builder.setCategoryHelper(this.orderHelper);
        builder.setSearchHelper(this.featuresHelper);
        builder.setTruckDriver(this.truckOrderHandler);
        builder.setAnalytics(this.analyticsTattler);
        builder.setPreferences(this.accountPrefs);
        builder.setSortPreferences(this.lifetimePrefs);
        builder.setCartHandler(this.snackbarHelper);
        builder.setFilterListener(this.discountDetails);
        builder.setSortListener(sortListener);
        builder.setSearchText(this.searchText);
        return builder.build();
    }

    /**
     * Clears any sortListener from an earlier call.
     */
    public ProductOrdering create(BaseFragment baseFragment, Category category, String searchText) {
        this.fragmentRef = new WeakReference<>(baseFragment);
        // baseFragment must be non-null, since getRealm is called on it immediately.
        this.realm = this.fragmentRef.get().getRealm();
        this.searchText = searchText;
        this.category = category;
        this.sortListener = null;
        return buildOrdering();
    }

    /**
     * Works like create, but the given sort listener stays in the field for this build and later
     * ones until create clears it.
     */
    public ProductOrdering createWithSortListener(BaseFragment baseFragment, Category category, String searchText, ItemListView.SortListener sortListener) {
        this.fragmentRef = new WeakReference<>(baseFragment);
        this.realm = this.fragmentRef.get().getRealm();
        this.category = category;
        this.searchText = searchText;
        this.sortListener = sortListener;
        return buildOrdering();
    }

    /**
     * Produces the same build as createWithSortListener for the same fragment, category, search
     * text and listener.
     */
    public ProductOrdering createWithCallback(BaseFragment baseFragment, Category category, String searchText, ItemListView.SortListener sortListener, ItemListView.DetailsCallback callback) {
        this.fragmentRef = new WeakReference<>(baseFragment);
        this.realm = this.fragmentRef.get().getRealm();
        this.category = category;
        this.searchText = searchText;
        this.sortListener = sortListener;
        return buildOrdering();
    }

    /**
     * Produces the same build as createWithSortListener. flag must be non-null, because calling
     * booleanValue on a null Boolean throws NullPointerException.
     */
    public ProductOrdering createWithFlag(BaseFragment baseFragment, Category category, String searchText, Boolean flag, ItemListView.SortListener sortListener, ItemListView.DetailsCallback callback) {
        this.fragmentRef = new WeakReference<>(baseFragment);
        this.realm = this.fragmentRef.get().getRealm();
        this.searchText = searchText;
        this.category = category;
        flag.booleanValue();
        this.sortListener = sortListener;
        return buildOrdering();
    }
}
