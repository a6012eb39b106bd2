/*
 * Filters items by packaging container. The options come from the set given at construction, and
 * the title comes from a string resource.
 */
package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.Item;

import java.util.Set;

import rx.functions.Func1;

/** Keeps the items whose packaging container is selected. */
public class PackagingFilterOptionStrategy extends OptionSetFilterStrategy {

    public PackagingFilterOptionStrategy(Set<String> options) {
        super(ResourceStrings.getString(R.string.productFilter_packagingFilter), options);
    }

    @Override
    public Func1<Item, Boolean> getPredicate() {
        // An item passes only when its packaging container equals a selected option, so with no
        // option selected the predicate itself passes no item.
        return item -> selectedOptions.contains(item.getPackagingContainer());
    }
}
