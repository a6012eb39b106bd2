/*
 * Filters the shared product list for the deals page by the "tab" argument. For each item, accepts
 * keeps it when it has a free-good discount on the "freegoods" tab. On any other tab, or with no
 * arguments, it keeps items whose price carries at least one discount.
 */
package com.dranero.android.tapwiser.discounts;

import android.os.Bundle;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/**
 * The deals page: the discounted products; the tab a link asks for (combos, discounts, free goods)
 * is kept in the arguments under "tab".
 */
public class BaseDealsFragment extends ProductListFragment implements NavigableFragment {

    /**
     * Without arguments, accepts sees a null tab and uses the general discount check.
     */
    public static BaseDealsFragment newInstance() {
        return new BaseDealsFragment();
    }

    public static BaseDealsFragment newInstance(String tab) {
        BaseDealsFragment fragment = new BaseDealsFragment();
        Bundle args = new Bundle();
        args.putString("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean accepts(Item item) {
        // The tab is read from the arguments on each call.
        String tab = getArguments() != null ? getArguments().getString("tab") : null;
        if ("freegoods".equals(tab)) {
            return DiscountedFreeGoodPlansFragment.hasFreeGoodDiscount(item);
        }
        // The price and its discount list must both be present and the list must not be empty; the
        // combos and discounts tabs get this same filter.
        return item.getPrice() != null && item.getPrice().getDiscounts() != null
                && !item.getPrice().getDiscounts().isEmpty();
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.tab_discounts);
    }

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.DISCOUNTS;
    }
}
