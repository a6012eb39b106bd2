/*
 * Shows a combo discount's detail with no item, because its factory stores a null item id, so the
 * item line stays empty.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;

/** The detail of a discount earned by combo. */
public class DiscountDetailComboFragment extends DiscountDetailFragment {

    CategoryDAO categoryDAO;
    DiscountEngine discountEngine;
    ItemHelper itemHelper;
    ProductOrderingFactory productAdapterFactory;
    TruckOrderHandler truckDriver;

    /**
     * The null item id makes onCreate skip the item lookup.
     */
    public static DiscountDetailComboFragment newInstance(Brand brand, Discount discount) {
        return withArguments(new DiscountDetailComboFragment(), brand, discount, null);
    }
}
