/*
 * Shows a category's products grouped by packaging container, reusing the brand screen's grouping
 * with the packaging key.
 */
package com.dranero.android.tapwiser.browse.categories;

import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;

import java.util.List;

/** A category whose products stand together by packaging container. */
public class PackagingItemsFragment extends DefaultItemsFragment {

    public static PackagingItemsFragment newInstance(Category category) {
        return withCategory(new PackagingItemsFragment(), category.getCategoryID());
    }

    @Override
    protected List<Item> arrange(List<Item> items) {
        // true makes getPackagingContainer the key; groups keep first-appearance order, as for
        // brands.
        return GroupedItemsFragment.group(items, true);
    }
}
