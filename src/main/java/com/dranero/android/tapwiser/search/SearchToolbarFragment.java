package com.dranero.android.tapwiser.search;

import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.common.TruckToolbarFragment;

/**
 * Base of the screens whose toolbar always carries the search action, which opens
 * SearchParentFragment, with the truck after it; ScreenFragment adds search on its own only to Marker screens.
 */
public abstract class SearchToolbarFragment extends TruckToolbarFragment {

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        createSearchView(toolbar);
    }
}
