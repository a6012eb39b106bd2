/*
 * Declares watch-list reads. One returns the raw JSONObject for a client, one returns parsed
 * WatchListItem rows, and one returns a single item looked up by list uuid and numeric item id.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.WatchListItem;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import java.util.List;

import org.json.JSONObject;

public interface WatchListService {

    /**
     * Returns the raw JSON rather than model objects.
     */
    void fetchWatchListJson(String clientUuid, ApiCallback<JSONObject> watchListObject);

    void fetchWatchList(LocalDatabase realm, LocalDatabaseHelper realmHelper,
            ApiCallback<List<WatchListItem>> callback);

    /**
     * The item is addressed by two keys together, the watch list's uuid and an int item id.
     */
    void fetchWatchListItem(String watchListUuid, int watchListItemId,
            ApiCallback<WatchListItem> watchListItem);

}
