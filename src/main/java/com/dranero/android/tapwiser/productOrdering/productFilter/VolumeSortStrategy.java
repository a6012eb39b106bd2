/*
 * Orders items by the litres of one unit. The smallest come first, and a sortOrder of 1 reverses
 * the order.
 */
package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;

import java.util.Comparator;

/** Orders by the litres of one unit. */
public class VolumeSortStrategy extends SortStrategy {

    public VolumeSortStrategy(int sortOrder) {
        super(sortOrder);
    }

    @Override
    protected Comparator<Item> ascending() {
        // Float.compare orders the litre values numerically, for example 0.33 before 1.0.
        return (a, b) -> Float.compare(a.getLitersForUnitSize(), b.getLitersForUnitSize());
    }
}
