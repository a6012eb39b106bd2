package com.dranero.android.tapwiser.discounts;

import android.os.Bundle;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/**
 * Before the order goes out, the products with free-good discounts the truck can still take; the
 * truck's empty cases travel on in the arguments.
 */
public class DiscountedFreeGoodSelectionFragment extends ProductListFragment implements Sentinel {

    public static DiscountedFreeGoodSelectionFragment newInstance(int emptyCases) {
        DiscountedFreeGoodSelectionFragment fragment = new DiscountedFreeGoodSelectionFragment();
        Bundle args = new Bundle();
        args.putInt("emptyCasesValueKey", emptyCases);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean accepts(Item item) {
        return DiscountedFreeGoodPlansFragment.hasFreeGoodDiscount(item);
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.freeGoods_title);
    }
}
