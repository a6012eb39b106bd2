/*
 * Static setters that assign each of the fragment's injected fields directly, one setter per
 * field. They are meant for an injector to call after the fragment is created. None of them checks
 * for null, and a field stays unset until its setter runs.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;

public final class DiscountDetailComboFragmentInjector {

    public static void injectCategoryDAO(DiscountDetailComboFragment discountDetailComboFragment, CategoryDAO categoryDAO) {
        discountDetailComboFragment.categoryDAO = categoryDAO;
    }

    public static void injectDiscountEngine(DiscountDetailComboFragment discountDetailComboFragment, DiscountEngine discountEngine) {
        discountDetailComboFragment.discountEngine = discountEngine;
    }

    public static void injectItemHelper(DiscountDetailComboFragment discountDetailComboFragment, ItemHelper itemHelper) {
        discountDetailComboFragment.itemHelper = itemHelper;
    }

    public static void injectProductAdapterFactory(DiscountDetailComboFragment discountDetailComboFragment, ProductOrderingFactory productOrderingFactory) {
        // The factory is stored in the field named productAdapterFactory.
        discountDetailComboFragment.productAdapterFactory = productOrderingFactory;
    }

    public static void injectTruckDriver(DiscountDetailComboFragment discountDetailComboFragment, TruckOrderHandler truckOrderHandler) {
        discountDetailComboFragment.truckDriver = truckOrderHandler;
    }
}
