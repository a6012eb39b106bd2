package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;

import java.util.Comparator;

/** The default order: the server's relevance rank, lowest first; unranked items last. */
public class RelevanceSortStrategy extends SortStrategy {

    public RelevanceSortStrategy() {
        super(0);
    }

    @Override
    protected Comparator<Item> ascending() {
        return Comparator.comparing(Item::getRelevance, Comparator.nullsLast(Comparator.naturalOrder()));
    }
}
