package com.dranero.android.tapwiser.productOrdering.productFilter;

import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.discounts.SearchableFragment;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.productOrdering.ProductFilterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the product list screens: it keeps the screen's items in a ProductFilterManager (the
 * data source), and shows what its filters and sort leave through updateDisplayedProducts. The
 * toolbar's filter action (menu item 555) opens the sort and filter choices.
 */
public abstract class ProductOrderingFragment extends TruckToolbarFragment implements SearchableFragment {

    static final int FILTER_MENU_ITEM = 555;

    protected List<Item> items = new ArrayList<>();
    protected ProductFilterManager productOrderingDataSource;
    /** True once this screen's view was destroyed with the fragment kept (it went to the back stack). */
    protected boolean mIsRestoredFromBackstack;
    ItemHelper itemHelper;

    public abstract List<Item> provideItems();

    public abstract String provideScreenName();

    public abstract void updateDisplayedProducts(List<Item> items);

    /** Shows the names of the selected filter options; screens without a filter bar ignore it. */
    public void updateFilterView(List<String> list) {
    }

    public boolean enableSorting() {
        return true;
    }

    protected void initializeDataSource(List<Item> items, boolean preSortFetchedItems) {
        this.items = items != null ? items : new ArrayList<>();
        productOrderingDataSource = new ProductFilterManager(
                itemHelper, userHandler, null);
        productOrderingDataSource.initialize(this.items, !isConnectedToWifiOrMobileNetwork(), preSortFetchedItems);
    }

    /** Reloads the screen's items into the data source and shows them through its filters. */
    protected void applyFilter() {
        if (productOrderingDataSource == null) {
            initializeDataSource(provideItems(), false);
        } else {
            items = provideItems();
            productOrderingDataSource.setItems(items);
            productOrderingDataSource.updateOutOfStockFilter(items);
        }
        updateDisplayedProducts(productOrderingDataSource.getFilteredItems());
        updateFilterView(productOrderingDataSource.getFilterNames());
    }

    /** The filter action is offered only when there are more than two items to choose from. */
    protected void showFilterIfMoreThanTwoItem() {
        if (toolbar == null) {
            return;
        }
        MenuItem filter = toolbar.getMenu().findItem(FILTER_MENU_ITEM);
        if (filter != null) {
            filter.setVisible(items.size() > 2);
        }
    }

    protected void resetFilter() {
        initializeDataSource(provideItems(), false);
        updateDisplayedProducts(productOrderingDataSource.getFilteredItems());
        updateFilterView(productOrderingDataSource.getFilterNames());
    }

    protected void resetFilterAndSort() {
        resetFilter();
        productOrderingDataSource.resetSortStrategy();
        applyFilter();
    }

    public void addFilterIconToToolbar() {
        if (toolbar == null || toolbar.getMenu().findItem(FILTER_MENU_ITEM) != null) {
            return;
        }
        toolbar.getMenu()
                .add(0, FILTER_MENU_ITEM, 5, ResourceStrings.getString(R.string.productOrdering_filter))
                .setIcon(R.drawable.ic_filter)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    showFilterDialog();
                    return true;
                });
    }

    /** One list of choices: the sorts (when the screen sorts) and then every filter's options. */
    void showFilterDialog() {
        if (productOrderingDataSource == null) {
            initializeDataSource(provideItems(), false);
        }
        final List<String> labels = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        if (enableSorting()) {
            for (SortStrategy sort : productOrderingDataSource.getSortStrategies()) {
                labels.add(sort.getClass().getSimpleName().replace("SortStrategy", "")
                        + (sort.getSortOrder() == 1 ? " \u2193" : " \u2191"));
                actions.add(() -> productOrderingDataSource.setSortStrategy(sort));
            }
        }
        List<FilterOptionStrategy> filters = productOrderingDataSource.getFilterStrategies();
        if (filters != null) {
            for (FilterOptionStrategy filter : filters) {
                for (String option : filter.getOptions()) {
                    boolean selected = filter.getSelectedOptions().contains(option);
                    labels.add(filter.getTitle() + ": " + option + (selected ? " \u2713" : ""));
                    actions.add(() -> filter.setSelected(option, !selected));
                }
            }
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(ResourceStrings.getString(R.string.productOrdering_filter))
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    actions.get(which).run();
                    applyFilter();
                })
                .show();
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        addFilterIconToToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsRestoredFromBackstack = true;
    }

    @Override
    public void updateTruckBadgeMenu() {
        updateTruckBadgeMenuToolbar();
    }
}
