/*
 * Two factories for the free-good discount detail. The one-argument form passes a null item ID,
 * and both pass no brand to DiscountDetailFragment.withArguments.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.model.Discount;

/** The detail of a free-good discount. */
public class DiscountedFreeGoodDiscountFragment extends DiscountDetailFragment {

    public static DiscountedFreeGoodDiscountFragment newInstance(Discount discount) {
        return newInstance(discount, null);
    }

    public static DiscountedFreeGoodDiscountFragment newInstance(Discount discount, String itemId) {
        return withArguments(new DiscountedFreeGoodDiscountFragment(), null, discount, itemId);
    }
}
