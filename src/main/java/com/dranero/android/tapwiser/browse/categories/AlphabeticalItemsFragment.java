/*
 * Shows a category's products in A-to-Z order: the alphabetical strategy is installed right after
 * the base class prepares its data source, and the screen reports sorting as not enabled.
 */
package com.dranero.android.tapwiser.browse.categories;

import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.productFilter.AlphabeticalSortStrategy;

import java.util.List;

/** A category whose products are listed from A to Z. */
public class AlphabeticalItemsFragment extends DefaultItemsFragment {

    public static AlphabeticalItemsFragment newInstance(Category category) {
        return withCategory(new AlphabeticalItemsFragment(), category.getCategoryID());
    }

    @Override
    protected void initializeDataSource(List<Item> items, boolean preSort) {
        super.initializeDataSource(items, preSort);
        // Set after the super call so it is applied to the data source that call prepared.
        productOrderingDataSource.setSortStrategy(new AlphabeticalSortStrategy(0));
    }

    @Override
    public boolean enableSorting() {
        // Fixed at false for this screen; the order comes from the strategy set in code above.
        return false;
    }
}
