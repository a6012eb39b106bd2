package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;

import java.util.Comparator;

/**
 * One way of ordering a product list. The sort order (0 ascending, 1 descending) is what the
 * preferences keep beside the strategy's class name.
 */
public abstract class SortStrategy {

    protected final int sortOrder;

    protected SortStrategy(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    protected abstract Comparator<Item> ascending();

    public Comparator<Item> getComparator() {
        return sortOrder == 1 ? ascending().reversed() : ascending();
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
