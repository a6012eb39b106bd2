/*
 * Keeps a list of items together with filter and sort strategies, and produces the visible subset
 * in sorted order. initialize must run first: it stores the items, builds a fresh strategy list
 * with packaging and style filters taken from the items' values, adds an out-of-stock filter when
 * enabled, and restores any saved sort. getFilteredItems then passes each item through four
 * predicates in turn and sorts the survivors. setItems and setSortStrategy change the inputs
 * between calls, and sort choices are written to lifetime preferences.
 */
package com.dranero.android.tapwiser.productOrdering;

import androidx.annotation.NonNull;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.productOrdering.productFilter.AlphabeticalSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.FilterOptionStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.OutOfStockFilterOptionStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.PackagingFilterOptionStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.PriceSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.RelevanceSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.SortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.StyleFilterOptionStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.TopSellersSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.VolumeSortStrategy;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ProductFilterManager {
    private List<Item> items;
    private List<FilterOptionStrategy> filterStrategies;
    private boolean filtersInitialized = false;
    private OutOfStockFilterOptionStrategy outOfStockFilter;
    /**
     * Relevance is the default until initialize restores a saved sort or setSortStrategy replaces
     * it.
     */
    private SortStrategy sortStrategy = new RelevanceSortStrategy();
    private ItemHelper itemHelper;
    private NetschedulerHandler preferenceHandler;
    /**
     * Set by initialize. When true, getFilteredItems uses the name comparator for alphabetical
     * sorts and reports the sorted list to itemHelper.
     */
    private boolean sortOnFetch;

    public ProductFilterManager(ItemHelper itemHelper, NetschedulerHandler preferenceHandler,
                                EntireLifetimePrefsHelper lifetimePrefs) {
        this.itemHelper = itemHelper;
        this.preferenceHandler = preferenceHandler;
    }


    /**
     * The out-of-stock filter is skipped here because passesOutOfStock applies it as a separate
     * stage.
     */
    private boolean noActiveFilters() {
        for (FilterOptionStrategy filter : nullSafeFilterStrategies()) {
            if (!(filter instanceof OutOfStockFilterOptionStrategy) && filter.isActive()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Any-match rule across non-stock filters: if the style filter's predicate accepts a Lager
     * bottle, the item passes even if the packaging predicate rejects it. When nothing is active,
     * every item passes.
     */
    @NonNull
    private Boolean matchesFilters(Item item) {
        if (noActiveFilters()) {
            return Boolean.TRUE;
        }
        for (FilterOptionStrategy filterStrategy : nullSafeFilterStrategies()) {
            if (!(filterStrategy instanceof OutOfStockFilterOptionStrategy)
                    && filterStrategy.getPredicate().call(item)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }


    /**
     * Collects the distinct non-empty style and packaging values, sorted with StringUtils2's
     * comparator. Existing packaging and style filters get their option sets refreshed. A missing
     * filter is added only for two or more distinct values, so items that all share one packaging
     * value get no packaging filter.
     */
    private void rebuildFilterOptions() {
        Set<String> styleOptions = new TreeSet<>(StringUtils2.stringComparator());
        Set<String> packagingOptions = new TreeSet<>(StringUtils2.stringComparator());
        // items must be non-null; initialize and setItems both replace null with an empty list.
        for (Item item : items) {
            if (StringUtils2.isNotEmpty(item.getStyle())) {
                styleOptions.add(item.getStyle());
            }
            if (StringUtils2.isNotEmpty(item.getPackagingContainer())) {
                packagingOptions.add(item.getPackagingContainer());
            }
        }

        boolean hasPackagingFilter = false;
        boolean hasStyleFilter = false;
        if (filterStrategies != null) {

            for (FilterOptionStrategy filter : filterStrategies) {
                if (filter instanceof PackagingFilterOptionStrategy) {
                    PackagingFilterOptionStrategy packagingFilterOption = (PackagingFilterOptionStrategy) filter;
                    packagingFilterOption.updateOptions(packagingOptions);
                    hasPackagingFilter = true;
                } else if (filter instanceof StyleFilterOptionStrategy) {
                    StyleFilterOptionStrategy styleFilterOption = (StyleFilterOptionStrategy) filter;
                    styleFilterOption.updateOptions(styleOptions);
                    hasStyleFilter = true;
                }
            }
        } else {
            // A null list is replaced here so the add calls below have a list to append to.
            filterStrategies = new ArrayList<>();
        }


        if (!hasPackagingFilter && packagingOptions.size() > 1) {
            filterStrategies.add(new PackagingFilterOptionStrategy(packagingOptions));
        }


        if (!hasStyleFilter && styleOptions.size() > 1) {
            filterStrategies.add(new StyleFilterOptionStrategy(styleOptions));
        }
    }

    private Boolean isNotHidden(Item item) {
        return item.isNotHidden();
    }


    /**
     * Only the first OutOfStockFilterOptionStrategy found decides; with none present, every item
     * passes. This method reads filterStrategies directly, so the field must be non-null.
     */
    private Boolean passesOutOfStock(Item item) {
        for (FilterOptionStrategy filterStrategy : filterStrategies) {
            if (filterStrategy instanceof OutOfStockFilterOptionStrategy) {
                return filterStrategy.getPredicate().call(item);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * All-match rule across the two lists, applied only when both filters exist and both have
     * selections. For example, packaging [Can] with style [Lager] keeps only Lager cans. If either
     * selection is empty, the item passes this stage.
     */
    private Boolean matchesPackagingAndStyle(Item item) {
        PackagingFilterOptionStrategy packagingFilterOption = null;
        StyleFilterOptionStrategy styleFilterOption = null;
        for (FilterOptionStrategy filterStrategy : nullSafeFilterStrategies()) {
            if (filterStrategy instanceof PackagingFilterOptionStrategy) {
                packagingFilterOption = (PackagingFilterOptionStrategy) filterStrategy;
            } else if (filterStrategy instanceof StyleFilterOptionStrategy) {
                styleFilterOption = (StyleFilterOptionStrategy) filterStrategy;
            }
        }
        if (styleFilterOption == null || packagingFilterOption == null) {
            return Boolean.TRUE;
        }
        List<String> packagingEvaluators = packagingFilterOption.getSelectedOptions();
        List<String> styleEvaluators = styleFilterOption.getSelectedOptions();
        if (packagingEvaluators.isEmpty() || styleEvaluators.isEmpty()) {
            return Boolean.TRUE;
        }

        return packagingEvaluators.contains(item.getPackagingContainer()) && styleEvaluators.contains(item.getStyle());
    }

    /**
     * Marks filters as initialized and starts a new list. It refills packaging and style from the
     * current items, then appends the stock filter only if the feature flag is on and a stock-out
     * was found.
     */
    private List<FilterOptionStrategy> createDefaultFilters() {
        filtersInitialized = true;
        filterStrategies = new ArrayList<>();
        rebuildFilterOptions();
        if (AppConfig.isEnabled("IS_OUT_OF_STOCK_SUPPORTED") && outOfStockFilter != null) {
            filterStrategies.add(outOfStockFilter);
        }
        return filterStrategies;
    }

    private List<FilterOptionStrategy> nullSafeFilterStrategies() {
        return filterStrategies == null ? new ArrayList<FilterOptionStrategy>() : filterStrategies;
    }

    /**
     * A filter is created only when some item is out of stock; otherwise outOfStockFilter keeps
     * its previous value, which initialize first sets to null.
     */
    private void initOutOfStockFilter(List<Item> list) {
        String title = ResourceStrings.getString(R.string.productFilter_availabilityFilter);
        for (Item item : list) {
            if (item.isItemOutOfStock()) {
                outOfStockFilter = new OutOfStockFilterOptionStrategy(title);
                break;
            }
        }
    }

    /**
     * Creates the stock filter from the given list when the flag is on and none exists yet. It
     * then appends it unless the list already holds one, so repeated calls add it at most once.
     * filterStrategies must be non-null here.
     */
    public void updateOutOfStockFilter(List<Item> list) {
        if (AppConfig.isEnabled("IS_OUT_OF_STOCK_SUPPORTED") && outOfStockFilter == null) {
            initOutOfStockFilter(list);
        }

        if (outOfStockFilter == null) {
            return;
        }

        for (FilterOptionStrategy filter : filterStrategies) {
            if (filter instanceof OutOfStockFilterOptionStrategy) {
                return;
            }
        }
        filterStrategies.add(outOfStockFilter);
    }

    /**
     * Flattens each filter's selected options in strategy order. For example, packaging [Can]
     * followed by style [Lager, Stout] gives [Can, Lager, Stout].
     */
    public List<String> getFilterNames() {
        List<String> tags = new ArrayList<>();
        for (FilterOptionStrategy filter : nullSafeFilterStrategies()) {
            tags.addAll(filter.getSelectedOptions());
        }

        return tags;
    }

    public SortStrategy getSortStrategy() {
        return sortStrategy;
    }

    public List<FilterOptionStrategy> getFilterStrategies() {
        return filterStrategies;
    }

    public boolean isFilterInitialized() {
        return filtersInitialized;
    }

    /**
     * Returns new instances on every call. The constructor argument 0 or 1 gives two variants each
     * of the alphabetical, volume and price sorts.
     */
    public List<SortStrategy> getSortStrategies() {
        return Arrays.asList(
                new RelevanceSortStrategy(),
                new TopSellersSortStrategy(),
                new AlphabeticalSortStrategy(0),
                new AlphabeticalSortStrategy(1),
                new VolumeSortStrategy(0),
                new VolumeSortStrategy(1),
                new PriceSortStrategy(0),
                new PriceSortStrategy(1)
        );
    }

    /**
     * Requires items to be set through initialize or setItems. toBlocking().single() collects the
     * filtered stream synchronously into one list.
     */
    public List<Item> getFilteredItems() {
        List<Item> filteredItems = rx.Observable.from(this.items)
                .filter(this::matchesFilters)
                .filter(this::passesOutOfStock)
                .filter(this::matchesPackagingAndStyle)
                .filter(this::isNotHidden)
                .toList().toBlocking().single();

        // With sortOnFetch, an alphabetical strategy sorts by its name comparator instead of
        // getComparator, and the result is passed to itemHelper.updateSortedItems. Without it, the
        // strategy's own comparator is used and itemHelper is not called.
        if (sortOnFetch) {
            if (sortStrategy instanceof AlphabeticalSortStrategy) {
                Collections.sort(filteredItems, ((AlphabeticalSortStrategy) sortStrategy).getNameComparator());
            } else {
                Collections.sort(filteredItems, sortStrategy.getComparator());
            }
            itemHelper.updateSortedItems(filteredItems);
        } else {
            Collections.sort(filteredItems, sortStrategy.getComparator());
        }


        return filteredItems;
    }

    /**
     * Resets all per-list state: null items become an empty list, and the strategies, the
     * sort-on-fetch flag and the stock filter are replaced. The saved sort replaces the current
     * one only when the saved type string is non-empty.
     */
    public void initialize(List<Item> items, boolean isOffline, boolean preSortFetchedItems) {
        this.items = items != null ? items : new ArrayList<Item>();
        this.filterStrategies = new ArrayList<>();
        this.sortOnFetch = preSortFetchedItems;
        this.outOfStockFilter = null;
        initOutOfStockFilter(this.items);
        if (StringUtils2.isNotEmpty(preferenceHandler.getSavedSortType())) {
            sortStrategy = preferenceHandler.getSavedSortStrategy();
        }
        createDefaultFilters();
    }

    /**
     * Records the relevance class's simple name as the selected sort type so the reset persists.
     */
    public void resetSortStrategy() {
        sortStrategy = new RelevanceSortStrategy();
        EntireLifetimePrefsHelper.setSortTypeSelected(RelevanceSortStrategy.class.getSimpleName());
    }

    /**
     * Replaces the list by reference. passesOutOfStock and updateOutOfStockFilter iterate this
     * field directly, so it should be non-null when those run.
     */
    public void setFilterStrategies(List<FilterOptionStrategy> filterStrategies) {
        this.filterStrategies = filterStrategies;
    }

    /**
     * Swaps the items without resetting the strategies. Existing packaging and style filters get
     * new options, and new ones may be added if they now have two or more values.
     */
    public void setItems(List<Item> items) {
        this.items = items != null ? items : new ArrayList<Item>();
        rebuildFilterOptions();
    }

    /**
     * Null is ignored. Otherwise the strategy's simple class name and sort order are saved to
     * lifetime preferences alongside the in-memory change.
     */
    public void setSortStrategy(SortStrategy sortStrategy) {
        if (sortStrategy == null) {
            return;
        }
        this.sortStrategy = sortStrategy;
        EntireLifetimePrefsHelper.setSortTypeSelected(sortStrategy.getClass().getSimpleName());
        EntireLifetimePrefsHelper.setSortOrderSelected(sortStrategy.getSortOrder());
    }
}
