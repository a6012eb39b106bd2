/*
 * Filters the shared product list down to products that carry discounts and takes its title from a
 * string resource.
 */
package com.dranero.android.tapwiser.discountsInformation;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/** The products that carry a discount, each row with its discount label. */
public class DiscountsInformationFragment extends ProductListFragment {

    @Override
    protected boolean accepts(Item item) {
        // The same test DiscountEngine uses to pick discounted items: a null price, a null
        // discount list or an empty one each exclude the item.
        return item.getPrice() != null && item.getPrice().getDiscounts() != null
                && !item.getPrice().getDiscounts().isEmpty();
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.productOrdering_discounts);
    }
}
