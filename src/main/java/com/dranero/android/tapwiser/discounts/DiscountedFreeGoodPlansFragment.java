/*
 * Lists the products that carry at least one free-good discount. The screen is titled with the
 * name of the category the fragment was built for, saved in its arguments.
 */
package com.dranero.android.tapwiser.discounts;

import android.os.Bundle;

import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/** The products whose discount gives free goods, under the category that opened them. */
public class DiscountedFreeGoodPlansFragment extends ProductListFragment implements Sentinel {

    /**
     * Only the category's name is kept, under "categoryName". provideScreenName reads it back, so
     * the fragment must come from this factory or getArguments() returns null there.
     */
    public static DiscountedFreeGoodPlansFragment newInstance(Category category) {
        DiscountedFreeGoodPlansFragment fragment = new DiscountedFreeGoodPlansFragment();
        Bundle args = new Bundle();
        args.putString("categoryName", category.getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean accepts(Item item) {
        return hasFreeGoodDiscount(item);
    }

    /**
     * DiscountedFreeGoodSelectionFragment uses this test too. A missing price, a missing discount
     * list or an empty list gives false. Otherwise the first discount typed "FG" or "FREE_GOOD"
     * ends the scan, so a list with another type followed by "FG" returns true at the second
     * entry.
     */
    static boolean hasFreeGoodDiscount(Item item) {
        if (item.getPrice() == null || item.getPrice().getDiscounts() == null) {
            return false;
        }
        for (Discount discount : item.getPrice().getDiscounts()) {
            // The literal comes first in each equals, so a discount with a null type counts as not
            // free-good instead of throwing.
            if ("FG".equals(discount.getDiscountType()) || "FREE_GOOD".equals(discount.getDiscountType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String provideScreenName() {
        return getArguments().getString("categoryName");
    }
}
