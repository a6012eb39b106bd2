/*
 * Assigns seven of SteppedDiscountDetailFragment's fields from outside, one static setter per
 * field, writing each field directly with no null checks.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

public final class SteppedDiscountDetailFragmentInjector {
    public static void setDiscountEngine(SteppedDiscountDetailFragment steppedDiscountDetailFragment, DiscountEngine discountEngine) {
        steppedDiscountDetailFragment.discountEngine = discountEngine;
    }

    public static void setItemHelper(SteppedDiscountDetailFragment steppedDiscountDetailFragment, ItemHelper itemHelper) {
        steppedDiscountDetailFragment.itemHelper = itemHelper;
    }

    public static void setDecimalFormatter(SteppedDiscountDetailFragment steppedDiscountDetailFragment, DecimalFormatter decimalFormatter) {
        // The formatter goes into the field named myDecimalFormatter.
        steppedDiscountDetailFragment.myDecimalFormatter = decimalFormatter;
    }

    public static void setPresenter(SteppedDiscountDetailFragment steppedDiscountDetailFragment, DiscountLookupPresenter discountLookupPresenter) {
        // Only stores the presenter; its init must still receive a session and repository before
        // any lookup.
        steppedDiscountDetailFragment.presenter = discountLookupPresenter;
    }

    public static void setProductAdapterFactory(SteppedDiscountDetailFragment steppedDiscountDetailFragment, ProductOrderingFactory productOrderingFactory) {
        // A ProductOrderingFactory is stored in the field named productAdapterFactory.
        steppedDiscountDetailFragment.productAdapterFactory = productOrderingFactory;
    }

    public static void setTapImageLoader(SteppedDiscountDetailFragment steppedDiscountDetailFragment, TapImageLoader tapImageLoader) {
        steppedDiscountDetailFragment.tapImageLoader = tapImageLoader;
    }

    public static void setTruckDriver(SteppedDiscountDetailFragment steppedDiscountDetailFragment, TruckOrderHandler truckOrderHandler) {
        steppedDiscountDetailFragment.truckDriver = truckOrderHandler;
    }
}
