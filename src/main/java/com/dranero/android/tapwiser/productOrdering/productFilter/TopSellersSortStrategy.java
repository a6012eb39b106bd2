package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;

import java.util.Comparator;

/** Orders by sales ranking, best seller first; unranked items last. */
public class TopSellersSortStrategy extends SortStrategy {

    public TopSellersSortStrategy() {
        super(0);
    }

    @Override
    protected Comparator<Item> ascending() {
        return Comparator.comparing(Item::getSalesRanking, Comparator.nullsLast(Comparator.naturalOrder()));
    }
}
