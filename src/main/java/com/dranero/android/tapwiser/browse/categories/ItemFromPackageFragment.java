package com.dranero.android.tapwiser.browse.categories;

import com.dranero.android.tapwiser.model.Item;

/** The products of a category in one packaging container (argument "packaging"). */
public class ItemFromPackageFragment extends DefaultItemsFragment {

    @Override
    protected boolean accepts(Item item) {
        String packaging = getArguments().getString("packaging");
        return super.accepts(item) && (packaging == null || packaging.equals(item.getPackagingContainer()));
    }
}
