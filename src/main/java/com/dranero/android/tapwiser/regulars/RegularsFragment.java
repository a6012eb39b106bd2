package com.dranero.android.tapwiser.regulars;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/** The account's regulars: the products it has had delivered before. */
public class RegularsFragment extends ProductListFragment {

    @Override
    protected boolean accepts(Item item) {
        return item.getLastQtyDelivered() > 0;
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.regulars_title);
    }
}
