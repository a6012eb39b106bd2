/*
 * Orders items by unit price. The cheapest come first unless sortOrder is 1, which SortStrategy
 * reverses.
 */
package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;

import java.util.Comparator;

/** Orders by unit price. */
public class PriceSortStrategy extends SortStrategy {

    public PriceSortStrategy(int sortOrder) {
        super(sortOrder);
    }

    @Override
    protected Comparator<Item> ascending() {
        // Compares the float prices directly, so equal prices keep no set order between them.
        return (a, b) -> Float.compare(a.getUnitPrice(), b.getUnitPrice());
    }
}
