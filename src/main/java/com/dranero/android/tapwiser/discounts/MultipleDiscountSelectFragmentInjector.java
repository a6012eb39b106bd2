/*
 * Assigns the item helper and image loader fields of MultipleDiscountSelectFragment from outside,
 * one static setter each. These are the same helper and loader types that MultipleDiscountAdapter
 * takes.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;

public final class MultipleDiscountSelectFragmentInjector {
    public static void setItemHelper(MultipleDiscountSelectFragment multipleDiscountSelectFragment, ItemHelper itemHelper) {
        multipleDiscountSelectFragment.itemHelper = itemHelper;
    }

    public static void setTapImageLoader(MultipleDiscountSelectFragment multipleDiscountSelectFragment, TapImageLoader tapImageLoader) {
        multipleDiscountSelectFragment.tapImageLoader = tapImageLoader;
    }
}
