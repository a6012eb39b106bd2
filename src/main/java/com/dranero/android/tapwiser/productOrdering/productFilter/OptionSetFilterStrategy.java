package com.dranero.android.tapwiser.productOrdering.productFilter;

import java.util.Set;

/** A filter whose options come from the values of the listed items; a vanished option is unselected. */
abstract class OptionSetFilterStrategy extends FilterOptionStrategy {

    OptionSetFilterStrategy(String title, Set<String> options) {
        super(title);
        updateOptions(options);
    }

    public void updateOptions(Set<String> newOptions) {
        options.clear();
        options.addAll(newOptions);
        selectedOptions.retainAll(newOptions);
    }
}
