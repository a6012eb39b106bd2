package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.model.Item;

import rx.functions.Func1;

/** One option, under the filter's title: selected, it hides the items that are out of stock. */
public class OutOfStockFilterOptionStrategy extends FilterOptionStrategy {

    public OutOfStockFilterOptionStrategy(String title) {
        super(title);
        options.add(title);
    }

    @Override
    public Func1<Item, Boolean> getPredicate() {
        return item -> !isActive() || !item.isItemOutOfStock();
    }
}
