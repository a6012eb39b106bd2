/*
 * Reorders a category's products so that items of the same brand stand together, the brands in
 * order of first appearance. group is shared with the packaging screen, which keys on packaging
 * container instead of brand.
 */
package com.dranero.android.tapwiser.browse.categories;

import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A category whose products stand together by brand, the brands in the order they first appear. */
public class GroupedItemsFragment extends DefaultItemsFragment {

    public static GroupedItemsFragment newInstance(Category category) {
        return withCategory(new GroupedItemsFragment(), category.getCategoryID());
    }

    @Override
    protected List<Item> arrange(List<Item> items) {
        return group(items, false);
    }

    static List<Item> group(List<Item> items, boolean byPackaging) {
        // LinkedHashMap keeps the groups in the order their keys first appear, and each group
        // keeps its items' original order; brands A, B, A, C give A, A, B, C.
        Map<String, List<Item>> groups = new LinkedHashMap<>();
        for (Item item : items) {
            String key = byPackaging ? item.getPackagingContainer() : item.getValidBrandName();
            // A null key is filed under the empty string, so all items without a brand or
            // container form one group.
            groups.computeIfAbsent(key == null ? "" : key, k -> new ArrayList<>()).add(item);
        }
        List<Item> arranged = new ArrayList<>();
        for (List<Item> group : groups.values()) {
            arranged.addAll(group);
        }
        return arranged;
    }
}
