/*
 * Shows the discounted products for one category in a filterable list and, when the
 * "combosEnabled" remote feature is on, hosts a deals child fragment above that list. onCreate
 * looks up the category and loads the deals module, whose listener routes deal events to the
 * providers of baseDeals, the layout and analytics. postViewCreation injects dependencies, builds
 * the adapter and starts a fetch chain: items are fetched first, then discounts, which are
 * reconciled inside a Realm transaction before updateUi reads the DiscountListItem rows and either
 * shows them or prepares them asynchronously. A fetch-state handler keyed "getAllDiscount" decides
 * whether each network step runs and tracks when loading starts and finishes. The flags
 * dealsFragmentStarted and postViewCreationEntered control when the combo validation message may
 * appear across lifecycle callbacks.
 */
package com.dranero.android.tapwiser.discounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main.DealsFragment;
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListenerExtendedLegacy;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain;
import com.dranero.android.deals.iii_components.configuration.DealsModule;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.RecyclerViewConfigurator;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.analytics.DealsAnalyticsUtil;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.productOrdering.FilterNamesAdapter;
import com.dranero.android.tapwiser.productOrdering.ProductsAdapterConfiguration;
import com.dranero.android.tapwiser.productOrdering.productFilter.ProductOrderingFragment;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.DiscountService;
import com.dranero.android.tapwiser.services.contracts.ItemService;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.RealmTransactions;
import com.fuzz.android.network.Request;
import com.google.common.collect.Collections2;
import com.tumblr.bookends.Bookends;

import app.remoteconfig.features.FeatureConfigurationHelper;
import generated.app.base.shared.databinding.ProductOrderingFragmentBinding;
import app.promotion.combo.DealsFragmentFactory;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

import io.realm.RealmAsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fragment to let the user decide if he wants to order a discounted item or not.
 */
public class DiscountsFragment extends ProductOrderingFragment implements Sentinel, TruckBadgeListener {

    /**
     * Apart from category and localizer, which onCreate sets, these fields are not assigned in
     * this class; they are used only from postViewCreation onward, after initDependencies(this)
     * has run.
     */
    AccountPrefsHelper accountPrefsHelper;
    /**
     * Resolved in onCreate from the "categoryId" argument and passed to the adapter.
     */
    Category category;
    DiscountEngine discountEngine;
    DiscountService discountService;
    DataReconciler dataReconciler;
    TapImageLoader tapImageLoader;
    SnackbarHelper snackbarHelper;
    TruckOrderHandler truckDriver;
    ItemService itemService;
    ResourceStrings localizer;
    OrderHelper orderHelper;
    FeaturesHelper featuresHelper;
    ItemHelper itemHelper;
    ProductLabelHelper productHelper;
    EntireLifetimePrefsHelper entireLifetimePrefsHelper;

    /**
     * Created only when the fragment is not restored from the back stack; the RecyclerView shows
     * adapterBookends, the wrapper around it, rather than this adapter directly.
     */
    protected DiscountsAdapter2 discountsAdapter;
    protected Bookends<DiscountsAdapter2> adapterBookends;
    private ProductOrderingFragmentBinding layout;
    protected MenuItem menuItem;

    /**
     * Set while the asynchronous preparation of discount rows runs; onPause cancels
     * discountListTask only while this is true.
     */
    private boolean isDiscountItemLoading;
    /**
     * Handle of the asynchronous Realm job; onResume treats a cancelled task as a signal to drop
     * it and start the load again through updateUi.
     */
    private RealmAsyncTask discountListTask;
    /**
     * While true, onShowComboValidationMessage makes the combo validation message visible;
     * onResume, a swipe refresh and postViewCreation clear it, and updateUi sets it.
     */
    private boolean dealsFragmentStarted;

    /**
     * True once postViewCreation has run with combos enabled, and cleared by onCreate and onPause;
     * while it is false, a validation callback also sets dealsFragmentStarted, so the message
     * appears from the next callback on.
     */
    private boolean postViewCreationEntered;

    /**
     * Creates a new instance of the discount fragment given a category to filter.
     *
     * @param category The category to filter.
     *
     * @return A new instance of the DiscountsFragment.
     */
    public static Fragment newInstance(Category category) {
        // Only the id is stored, so onCreate can read the category again from Realm when the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putString("categoryId", category.getCategoryID());
        Fragment f = new DiscountsFragment();
        f.setArguments(args);
        return f;
    }

    private void addHeaderViewsToAdapter() {

        // A new wrapper is built on every call around the current adapter; updateAdapter attaches
        // it to the list and updateDisplayedProducts notifies it.
        adapterBookends = new Bookends<>(discountsAdapter);

    }

    /**
     * Checks if Deals fragment has elements.
     */
    private void checkDealsFragmentIsEmpty() {
        // Without a deals fragment, the no-content view is hidden instead of the empty message
        // being shown.
        if(dealsFragment != null && dealsFragment.getIsDealsListEmpty()) {
            showNoResultsFilter();
        } else {
            hideNoContentView();
        }
    }

    private void configureAdapter() {
        // On a back-stack restore the existing adapter and data source are kept, so items are not
        // provided again; the configuration and the wrapper are still applied.
        if (!mIsRestoredFromBackstack) {
            discountsAdapter = new DiscountsAdapter2(category, getRealmHelper(),
                    getRealm(), this, eCommBuilder, tapImageLoader, productHelper,
                    itemHelper, orderHelper, featuresHelper, truckDriver, analyticsTattler,
                    userHandler, accountPrefsHelper, entireLifetimePrefsHelper, snackbarHelper,
                    "Discounts");
            // Seeds the ordering data source with the items that provideItems reads from Realm.
            initializeDataSource(provideItems(), false);
        }
        discountsAdapter.setConfiguration(ProductsAdapterConfiguration.DISABLE_SUGGESTED_ORDER_ITEM);
        addHeaderViewsToAdapter();
    }

    private void configureFilterView() {
        layout.filterBar.clearFilters.setOnClickListener(view -> resetFilterAndSort());
    }

    private void forceRefresh() {
        // Clears the state under the "getAllDiscount" key, the key that updateFetchRequest and
        // onItemRequestComplete both check before they fetch.
        fetchStateHandler.reset("getAllDiscount");
    }

    /**
     * The child fragment taken from dealsModule in showDeals; it stays null when no module was
     * loaded.
     */
    private DealsFragment dealsFragment;
    /**
     * Created in onCreate; holds the discount and combo providers that the deals listener feeds.
     */
    private DealsModuleManager baseDeals;
    /**
     * Loaded once in onCreate; it stays null when loadModule returns null, and the code that needs
     * it checks for that.
     */
    private DealsModule dealsModule = null;

    private DealsListenerExtendedLegacy getDealsListener() {
        // Passed to loadModule in onCreate, so these callbacks come from the deals module and
        // write into the providers of baseDeals, the layout of this fragment and analytics.
        return new DealsListenerExtendedLegacy() {
            @Override
            public void onComboAdded(ComboDomain comboDomain, int discountAmount, int codeDiscount,
                                     int quantityPerCombo, String title) {
                baseDeals.getDiscountProvider().addCombo(comboDomain, discountAmount, codeDiscount, quantityPerCombo, title);
            }

            @Override
            public void onPromotionAdded(Deal promotion, double price, int quantity, int previousQuantity,
                                         int position, String source, String volumetry) {
                baseDeals.getComboProvider().updateItem(promotion, price, quantity, previousQuantity, position, source, volumetry);
            }

            @Override
            public void onHideComboValidationMessage() {
                getLayout().comboValidationMessage.setVisibility(View.GONE);
            }

            @Override
            public void onLayoutReadyListener(int recyclerHeight) {
                // Makes the flDeals container exactly as tall as the height the deals list
                // reports, so the child takes just that space in the layout.
                getLayout().flDeals.invalidate();
                final ViewGroup.LayoutParams layoutParams = getLayout().flDeals.getLayoutParams();
                layoutParams.height = recyclerHeight;
                getLayout().flDeals.setLayoutParams(layoutParams);
            }

            @Override
            public void onProductListViewed(List<? extends Deal> list, int discountsCount) {
                analyticsTattler.trackProductsList(DealsAnalyticsUtil.buildProductsListForSegments(
                     list, discountsCount, getContext()
                ));
            }

            @Override
            public void onTabClicked(String tab) {
                analyticsTattler.trackTabClicked(tab);
            }

            @Override
            public void onShowComboValidationMessage(int combosValidationQuantity) {
                // Callbacks may arrive while the fragment is detached, and getString below needs
                // an attached fragment.
                if (isNotAttached()) {
                    return;
                }

                if(dealsFragmentStarted) {
                    // The plural suffix is added only for quantities above one: 3 passes the
                    // plural string resource, while 1 passes "".
                    getLayout().comboValidationMessage.setText(getString(R.string.pdp_combos_validation_message, combosValidationQuantity, (combosValidationQuantity > 1) ?
                         getString(R.string.pdp_char_s_for_plural_words) : ""));

                    getLayout().comboValidationMessage.setVisibility(View.VISIBLE);
                }

                // Example: after onCreate with combos on, the flag is false, so the first callback
                // shows nothing but sets dealsFragmentStarted, and the next callback shows the
                // message; after postViewCreation, callbacks no longer set it and updateUi must.
                if(!postViewCreationEntered) {
                    dealsFragmentStarted = true;
                }
            }

            @Override
            public void showComboDetails(ComboDomain combo, int discountAmount) {
                // The dialog gets this fragment as its target with request code 100; the factory
                // may return null, in which case nothing is shown.
                Fragment dialogFragment = new DealsFragmentFactory().createComboDetails(
                    combo, 0, "Deals", discountAmount
                );

                if (dialogFragment != null) {
                    dialogFragment.setTargetFragment(DiscountsFragment.this, 100);
                    FragmentNavigator navigator = new FragmentDialog(dialogFragment);
                    navigator.withFragmentManager(getParentFragmentManager());
                    navigator.commit();
                }
            }

            @Override
            public void showDiscountDetails(DiscountDomain discount, int position) {
                showDealDetails(new DealsFragmentFactory().discountFragment(discount, "Deals", position));
            }

            @Override
            public void showFreeGoodDetails(FreeGoodDomain freeGood, int position) {
                showDealDetails(new DealsFragmentFactory().freeGoodFragment(freeGood, "Deals", position));
            }
        };
    }

    /** Shows a deal's details over this screen, as the combo details are shown. */
    private void showDealDetails(Fragment details) {
        if (details != null) {
            FragmentNavigator navigator = new FragmentDialog(details);
            navigator.withFragmentManager(getParentFragmentManager());
            navigator.commit();
        }
    }

    /**
     * DiscountEngine.prepare runs inside an asynchronous Realm transaction; on success the filter
     * and filter bar are updated and loading finishes, and on error the failure is logged and
     * loading finishes without touching the list.
     */
    private void loadDiscountListItems() {
        isDiscountItemLoading = true;
        discountListTask = RealmTransactions.executeAsyncWithCallbacks(realm -> {
            isDiscountItemLoading = true;
            DiscountEngine.prepare(new DataSession());
        }, () -> {
            isDiscountItemLoading = false;
            applyFilter();
            showFilterIfMoreThanTwoItem();
            fetchStateHandler.finish(this);
        }, error -> {
            SDKLogs.INSTANCE.errorWithTag("DiscountsFragment", "Error Loading Discounts", error);
            isDiscountItemLoading = false;
            fetchStateHandler.finish(this);
        });
    }

    /**
     * -1 means showDeals never recorded a mode; onDestroyView restores the recorded mode only when
     * one was saved and it differs from the current one.
     */
    int mPreviousSoftInputMode = -1;

    /**
     * Runs after a successful item fetch. If the fetch state allows, discounts are fetched: with
     * no network the no-internet view is shown, on success they are reconciled into Realm, the UI
     * is updated and the fetch is marked complete, and on any other error the UI is updated from
     * the stored data. When no fetch is allowed, the UI is updated at once.
     */
    private void onItemRequestComplete() {
        if (fetchStateHandler.shouldFetch("getAllDiscount", this, ResourceStrings.getString(R.string
                .tab_discounts))) {
            discountService.fetchDiscounts(getRealm(), new ApiCallback<ArrayList<Discount>>(this) {
                @Override
                public void onResponse(ArrayList<Discount> response, Throwable error, String errorMessage, ApiResponse apiResponse) {

                    // Checked before the success branch because a missing connection arrives as a
                    // non-null error.
                    if (error instanceof Request.NoNetworkConnection) {

                        showNoInternetView();

                    } else if (error == null && errorMessage == null) {

                        RealmTransactions.executeTransaction(
                                realm -> dataReconciler.reconcileAllDiscounts(getRealm()));
                        updateUi();

                        fetchStateHandler.complete("getAllDiscount", DiscountsFragment.this, true, true, null);

                    } else {

                        updateUi();
                    }

                }

                @Override
                public void onTimeout() {
                    displayTimeOutMessage();
                }
            });
        } else {
            updateUi();
        }
    }

    private void setupRefreshLayout() {
        // A pull to refresh clears the filter and the fetch state, then restarts the item and
        // discount chain; with combos on it also hides the validation message until updateUi sets
        // dealsFragmentStarted again.
        configureSwipeRefreshLayout(getLayout().swipeRefresh, () -> {
            resetFilter();
            forceRefresh();
            updateFetchRequest();
            if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
                dealsFragmentStarted = false;
                getLayout().comboValidationMessage.setVisibility(View.GONE);
                if(dealsFragment != null) {
                    dealsFragment.takeFocusFromCurrentAddButton();
                }
            }
        });
    }

    private void showDeals() {
        if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
            if (getActivity() != null && getActivity().getWindow() != null) {
                // The current mode is saved before it is switched to ADJUST_NOTHING, so
                // onDestroyView can put it back.
                mPreviousSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }

            dealsFragment = dealsModule.getDealsFragment();

            // Any earlier DealsFragment entry is popped, inclusive of itself, so repeated calls
            // leave a single deals fragment in the back stack.
            getChildFragmentManager().popBackStack(DealsFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            getChildFragmentManager().beginTransaction()
                .add(R.id.flDeals, dealsFragment)
                .addToBackStack(DealsFragment.class.getName())
                .commit();
        }
    }

    /**
     * Hides the filter menu item when combos are enabled or the fragment is not added.
     */
    @Override
    public void addFilterIconToToolbar() {
        super.addFilterIconToToolbar();

        if (toolbar == null) {
            return;
        }

        menuItem = toolbar.getMenu().findItem(555);

        boolean combosEnabled = FeatureConfigurationHelper.isFeatureEnabled("combosEnabled");
        if (menuItem != null && (!isAdded() || combosEnabled)) {
            menuItem.setVisible(false);
        }
    }

    /**
     * Needs adapterBookends, so it must run after configureAdapter; it attaches the wrapper and
     * applies the current filter again.
     */
    private void updateAdapter() {
        getLayout().productList.setAdapter(adapterBookends);
        getLayout().productList.setNestedScrollingEnabled(false);
        applyFilter();
        showFilterIfMoreThanTwoItem();
    }

    /**
     * Starts the loading state. If no DiscountListItem rows exist, they are built asynchronously
     * and that task finishes the loading state; otherwise the list is shown and loading finishes
     * here.
     */
    private void updateUi() {
        fetchStateHandler.start(this, ResourceStrings.getString(R.string.tab_discounts));

        // The sort does not affect this check; only whether any row exists matters.
        if (RealmTransactions.getDefaultInstance()
                .where(DiscountListItem.class).findAll().sort("listItemID").isEmpty()) {
            loadDiscountListItems();
        } else {
            updateAdapter();
            fetchStateHandler.finish(this);
        }
        // Lets later combo validation callbacks show their message.
        if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
            dealsFragmentStarted = true;
        }
    }

    public ProductOrderingFragmentBinding getLayout() {
        return layout;
    }

    /**
     * Hides no content view.
     */
    protected void hideNoContentView() {
        getLayout().productList.setVisibility(View.VISIBLE);
        getLayout().emptyView.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this call throws.
        category = CategoryDAO.find(getRealm(), getArguments().getString("categoryId"));
        localizer = ResourceStrings.getInstance();

        if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
            postViewCreationEntered = false;
        }

        // The module is loaded only once for this instance, and showDeals runs only after a
        // successful load.
        if(dealsModule == null) {
            baseDeals = new DealsModuleManager();
            dealsModule = baseDeals.loadModule(getRealm(), getDealsListener(), this,
                    getResources().getInteger(R.integer.combo_limit_threshold_to_hide), FeatureFlags.isRebrandingEnabled());

            // Without a module, no deals fragment is added and the code that checks dealsModule
            // skips its work.
            if(dealsModule == null) {
                Throwable error = new Throwable("There're no firebase configs for this zone");
                SDKLogs.INSTANCE.error(DiscountsFragment.class.getSimpleName(), error);
            } else {
                showDeals();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.product_ordering_fragment, container, false);
        RecyclerViewConfigurator.setupLinearList(layout.productList, FeatureFlags.isRebrandingEnabled());
        return layout.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unloads only a module that onCreate actually loaded.
        if(dealsModule != null) {
            dealsModule.unLoadModulesKoin();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The mode is restored only when one was saved, the activity and its window still exist
        // and the mode has since changed.
        if (mPreviousSoftInputMode == -1
                || getActivity() == null
                || getActivity().getWindow() == null
                || mPreviousSoftInputMode == getActivity().getWindow().getAttributes().softInputMode) {
        } else {
            getActivity().getWindow().setSoftInputMode(mPreviousSoftInputMode);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this means the next combo validation callback sets dealsFragmentStarted again.
        if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
            postViewCreationEntered = false;
        }
        fetchStateHandler.finish(this);
        // A load that is still running is cancelled here, and onResume starts it again.
        if (discountListTask != null && !discountListTask.isCancelled()) {
            if (isDiscountItemLoading) {
                discountListTask.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A task cancelled during onPause is dropped and the rows are prepared again.
        if (discountListTask != null && discountListTask.isCancelled()) {
            discountListTask = null;
            updateUi();
        }

        // The validation message is hidden on return and stays hidden until updateUi sets
        // dealsFragmentStarted.
        if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
            dealsFragmentStarted = false;
            getLayout().comboValidationMessage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void postViewCreation(View rootView) {
        super.postViewCreation(rootView);

        // Must come first: the steps below use the injected services and helpers.
        TapApplication.getAppComponent().initDependencies(this);

        configureFilterView();
        // configureAdapter creates adapterBookends, which updateAdapter uses, so the two must run
        // in this order.
        configureAdapter();
        updateAdapter();
        // The fetch state is reset before updateFetchRequest so that its shouldFetch check allows
        // the network chain to start.
        forceRefresh();
        updateFetchRequest();
        setupRefreshLayout();

        layout.listHeader.setVisibility(View.GONE);

        updateTruckBadgeMenu();

        if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
            dealsFragmentStarted = false;

            postViewCreationEntered = true;
        }

        // Passes the per-combo quantities from the discount provider to the deals configuration;
        // it is skipped when no module or Koin module is loaded.
        if(dealsModule != null && dealsModule.getDealsKoinModule() != null) {
            dealsModule.getDealsKoinModule().getDealsConfiguration().setQuantityPerCombo(
                baseDeals.getDiscountProvider().getComboQuantities()
            );
        }
    }

    @Override
    public List<Item> provideItems() {
        // Getting data
        Collection itemList = Collections2.filter(RealmTransactions.getDefaultInstance()
                .where(DiscountListItem.class).findAll().sort("listItemID"),
                discountListItem -> discountListItem.getViewType() == 0 ||
                (discountListItem.getItem() != null && discountListItem.getItem().isSelectable()));

        List<Item> list = new ArrayList<>();

        if (itemList != null) {
            //noinspection unchecked
            for (DiscountListItem discountListItem : (Collection<DiscountListItem>) itemList) {
                if (discountListItem.getItem() != null) {
                    list.add(discountListItem.getItem());
                }
            }
        }

        return list;
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.productOrdering_discounts);
    }

    /**
     * Shows empty view.
     *
     * @param message Empty view message to be displayed.
     */
    protected void showEmptyView(String message) {
        getLayout().emptyView.emptyMessage.setText(message);
        getLayout().productList.setVisibility(View.GONE);
        getLayout().emptyView.getRoot().setVisibility(View.VISIBLE);
        fetchStateHandler.finish(this);
    }

    /**
     * Shows no internet view.
     */
    protected void showNoInternetView() {
        showEmptyView(ResourceStrings.getString(R.string.alerts_alertLoginNoConnection));
    }

    protected void showNoResultsFilter() {
        getLayout().emptyView.emptyMessage.setText(ResourceStrings.getString(R.string.browse_noDiscountsAvailable));
        getLayout().productList.setVisibility(View.GONE);
        getLayout().emptyView.getRoot().setVisibility(View.VISIBLE);
        fetchStateHandler.finish(this);
    }

    @Override
    public void updateDisplayedProducts(List<Item> items) {
        // The data source receives the plain items, while the adapter receives the list rows built
        // from them.
        List<DiscountListItem> discountListItemList = DiscountEngine.toDiscountListItems(items);

        productOrderingDataSource.setItems(items);
        discountsAdapter.setItems(discountListItemList);

        adapterBookends.notifyDataSetChanged();
        // When Realm holds no displayable item, the empty view is shown with a blank message; the
        // branch below may then set the no-discounts text or show the list again.
        if (this.provideItems().isEmpty()) {
            showEmptyView("");
        }
        if (items.isEmpty()) {
            // With combos on, an empty product list shows the no-results message only when the
            // deals list is empty too.
            if(FeatureConfigurationHelper.isFeatureEnabled("combosEnabled")) {
                checkDealsFragmentIsEmpty();
            } else {
                showNoResultsFilter();
            }
        } else {
            hideNoContentView();
        }
    }

    /**
     * Updates fetch request.
     */
    protected void updateFetchRequest() {
        // The chain stops when discounts are not to be shown per the account preferences or the
        // fetch state forbids a fetch. A successful item fetch continues with
        // onItemRequestComplete, a missing connection shows the no-internet view, and any other
        // error ends the chain.
        if (!AccountPrefsHelper.getDiscountsShown()
                || !fetchStateHandler.shouldFetch("getAllDiscount", this, ResourceStrings.getString(R.string
                .tab_discounts))) {
            return;
        }

        itemService.fetchItems(getRealm(), new ApiCallback<ArrayList<Item>>(this) {
            @Override
            public void onResponse(ArrayList<Item> response, Throwable error, String errorMessage, ApiResponse
                    apiResponse) {

                if (error instanceof Request.NoNetworkConnection) {
                    showNoInternetView();
                } else if (error == null) {
                    onItemRequestComplete();
                }
            }

            @Override
            public void onTimeout() {
                displayTimeOutMessage();
            }
        });
    }

    @Override
    public void updateFilterView(List<String> list) {
        // A non-empty list shows the filter bar with the active filter names in a horizontal list;
        // null or empty hides the bar.
        if (list != null && !list.isEmpty()) {
            layout.filterBar.root.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            FilterNamesAdapter filterNamesAdapter = new FilterNamesAdapter(list);
            layout.filterBar.filterNames.setAdapter(filterNamesAdapter);
            layout.filterBar.filterNames.setLayoutManager(layoutManager);
            layout.filterBar.filterLabel.setText(ResourceStrings.getString(R.string.productOrdering_filterActive) + ":");
        } else {
            layout.filterBar.root.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // When nested in a parent fragment the toolbar is hidden, though its title is still set.
        if (getParentFragment() != null) {
            toolbar.setVisibility(View.GONE);
        }
        toolbar.setTitle(ResourceStrings.getString(R.string.tab_discounts));
    }

    @Override
    public void updateTruckBadgeMenu() {
        updateTruckBadgeMenuToolbar();
    }

    @Override
    public boolean enableSorting() {
        // Sorting is turned off for this screen.
        return false;
    }
}
