package com.dranero.android.tapwiser.watchList;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

/** The products the user put on the watch list. */
public class WatchListFragment extends ProductListFragment implements NavigableFragment {

    @Override
    protected boolean accepts(Item item) {
        return item.isInWatchlist();
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.watchlist_title);
    }

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.WATCH_LIST;
    }
}
