/*
 * Filters items by style. The options come from the set given at construction, and the title comes
 * from a string resource.
 */
package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.Item;

import java.util.Set;

import rx.functions.Func1;

/** Keeps the items whose style is selected. */
public class StyleFilterOptionStrategy extends OptionSetFilterStrategy {

    public StyleFilterOptionStrategy(Set<String> options) {
        super(ResourceStrings.getString(R.string.productFilter_styleFilter), options);
    }

    @Override
    public Func1<Item, Boolean> getPredicate() {
        // An item passes only when its style equals a selected option; with nothing selected, no
        // item passes this predicate.
        return item -> selectedOptions.contains(item.getStyle());
    }
}
