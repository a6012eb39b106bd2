/*
 * A discount detail screen for stepped discounts. It is built through the shared
 * DiscountDetailFragment.withArguments from a brand, the discount and an item ID.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

/** The detail of a stepped discount or stepped free good. */
public class SteppedDiscountDetailFragment extends DiscountDetailFragment {

    /**
     * These collaborators are package-visible, and newInstance leaves them all null.
     */
    DiscountEngine discountEngine;
    ItemHelper itemHelper;
    DecimalFormatter myDecimalFormatter;
    DiscountLookupPresenter presenter;
    ProductOrderingFactory productAdapterFactory;
    TapImageLoader tapImageLoader;
    TruckOrderHandler truckDriver;

    public static SteppedDiscountDetailFragment newInstance(Brand brand, Discount discount, Item item) {
        // Only the item's ID is passed on, and item must not be null because getItemID is called
        // on it.
        return withArguments(new SteppedDiscountDetailFragment(), brand, discount, item.getItemID());
    }
}
