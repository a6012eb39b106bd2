package com.dranero.android.tapwiser.search;

import androidx.appcompat.widget.Toolbar;

import com.dranero.android.tapwiser.common.ScreenFragment;

/**
 * Base of the screens whose toolbar always carries the search action, which opens
 * SearchParentFragment; ScreenFragment adds it on its own only to Marker screens.
 */
public abstract class SearchToolbarFragment extends ScreenFragment {

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        createSearchView(toolbar);
    }
}
