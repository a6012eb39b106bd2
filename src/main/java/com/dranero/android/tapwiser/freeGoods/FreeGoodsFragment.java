/*
 * Narrows the shared product list screen to free goods and gives it the screen name used for
 * tracking.
 */
package com.dranero.android.tapwiser.freeGoods;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/** The negotiated free products of the account. */
public class FreeGoodsFragment extends ProductListFragment implements Sentinel {

    public static FreeGoodsFragment newInstance() {
        return new FreeGoodsFragment();
    }

    /**
     * An item passes this filter only when its isFreeGood flag is true.
     */
    @Override
    protected boolean accepts(Item item) {
        return item.isFreeGood();
    }

    /**
     * Read from the string resources on each call, so it follows the current locale.
     */
    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.freeGoods_title);
    }
}
