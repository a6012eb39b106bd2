package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.Comparator;

/** Orders by the item's displayed name. */
public class AlphabeticalSortStrategy extends SortStrategy {

    public AlphabeticalSortStrategy(int sortOrder) {
        super(sortOrder);
    }

    @Override
    protected Comparator<Item> ascending() {
        return (a, b) -> StringUtils2.stringComparator().compare(a.getValidName(), b.getValidName());
    }

    /** The plain name, used when the fetched list is sorted before it is stored. */
    public Comparator<Item> getNameComparator() {
        Comparator<Item> byName = (a, b) -> StringUtils2.stringComparator().compare(a.getName(), b.getName());
        return sortOrder == 1 ? byName.reversed() : byName;
    }
}
