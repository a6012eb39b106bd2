/*
 * A product list screen that shows only items flagged as on the watch list. When the view is
 * created, it asks the watch list service to fetch the account's list, passing the screen's Realm
 * and helper. It then reapplies the list filter so accepts() runs again against the updated flags.
 * It also supplies the screen name and its navigation menu entry.
 */
package com.dranero.android.tapwiser.watchList;

import android.view.View;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.WatchListItem;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.WatchListService;

import java.util.List;

/** The products the user put on the watch list. */
public class WatchListFragment extends ProductListFragment implements NavigableFragment {

    WatchListService watchListService;

    @Override
    protected void postViewCreation(View root) {
        super.postViewCreation(root);
        // The account's watch list is fetched when the screen opens; it marks the stored items as watched.
        watchListService.fetchWatchList(getRealm(), getRealmHelper(), new ApiCallback<List<WatchListItem>>() {
            @Override
            public void onResponse(List<WatchListItem> result, Throwable error, String message, ApiResponse response) {
                // The reply can arrive after the fragment has left its activity, so the filter is
                // reapplied only while the fragment is still added. The filter runs whether or not
                // the request failed, so a failure still shows the items already flagged.
                if (isAdded()) {
                    applyFilter();
                }
            }
        });
    }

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
