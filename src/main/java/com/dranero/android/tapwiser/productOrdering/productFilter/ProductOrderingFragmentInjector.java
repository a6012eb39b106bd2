package com.dranero.android.tapwiser.productOrdering.productFilter;

import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;

/**
 * Sets the product list screens' dependencies straight into ProductOrderingFragment's fields, for
 * the app component's injectProductOrderingFragment.
 */
public final class ProductOrderingFragmentInjector {

    public static void setItemHelper(ProductOrderingFragment fragment, ItemHelper itemHelper) {
        fragment.itemHelper = itemHelper;
    }

    public static void setProductAdapterFactory(ProductOrderingFragment fragment, ProductOrderingFactory factory) {
        fragment.productAdapterFactory = factory;
    }
}
