/*
 * Keeps the watch list in sync with the server. It fetches one item's JSON, posts an item with a
 * count, and reconciles the full list with the local Realm store. The full fetch first records
 * which watch-list IDs are already stored. A post-processor then saves the fetched entries, links
 * each to its item, and deletes entries whose item can't be found. It also clears and deletes
 * stored entries that the server no longer returns. Items found on the list are flagged as in the
 * watch list, and removed ones are unflagged.
 */
package com.dranero.android.tapwiser.services;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.WatchListItem;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ListRequest;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchListService extends ApiRequestHelper implements com.dranero.android.tapwiser.services.contracts.WatchListService {

    public WatchListService(ApiClient apiClient, DataReconciler dataReconciler, AccountPrefsHelper accountPrefsHelper) {
        super(apiClient);
    }

    @Override
    public void fetchWatchListJson(String itemId, ApiCallback<JSONObject> callback) {
        // Gives "watchlist/items/<itemId>?<client id>&<client secret>".
        String url = buildUrl(String.format("%s/%s", "watchlist/items", itemId));
        apiClient.requestJsonObject(url, callback);
    }

    @Override
    public void fetchWatchList(final LocalDatabase session, final LocalDatabaseHelper itemRepository, final ApiCallback<List<WatchListItem>> handler) {
        // Snapshot of the stored IDs taken before the request. It lets the post-processor find
        // entries that were removed on the server.
        final List<String> currentWatchListItemIDs = new ArrayList<>();
        // Filled during post-processing with every fetched ID, including entries deleted there for
        // lacking an item. Those are therefore not handled again in the second loop.
        final List<String> existingItemIDs = new ArrayList<>();

        for (WatchListItem watchlistItem : session.findAll(WatchListItem.class)){
            currentWatchListItemIDs.add(watchlistItem.getItemID());
        }

        String url = buildUrl("watchlist/items");
        ListRequest<WatchListItem> request = new ListRequest<>(WatchListItem.class, handler, session);

        request.setPostProcessor(data -> {
            // Stores the fetched entries and works on the returned store copies, not on the parsed
            // data.
            List<WatchListItem> watchListItems = session.copyOrUpdate(data);

            for (Iterator<WatchListItem> iterator = watchListItems.iterator(); iterator.hasNext(); ) {
                WatchListItem watchListItem = iterator.next();
                existingItemIDs.add(watchListItem.getItemID());
                // Uses the entry's linked item, or else looks the item up in the store. An entry
                // with no item found is dropped from the list and deleted from Realm.
                Item item = watchListItem.getItem() == null ? itemRepository.getItem(session, watchListItem.getItemID()) : watchListItem.getItem();
                if (item != null) {
                    item.setInWatchlist(true);
                    watchListItem.setItem(item);

                    // The new-item icon preference is set to true when any entry is unobserved and
                    // in stock. It is never set back to false here.
                    boolean shouldDisplayNewWatchListIcon = (!watchListItem.isObserved() && !item.isItemOutOfStock());
                    if (shouldDisplayNewWatchListIcon) {
                        AccountPrefsHelper.setDisplayNewWatchListIcon(true);
                    }
                }else {
                    iterator.remove();
                    watchListItem.deleteFromRealm();
                }
            }

            for (int i = 0; i < currentWatchListItemIDs.size(); i++) {
                // Handles IDs that were stored before but missing from the response. For example,
                // with A, B and C stored and A and C returned, B's item is unflagged and B is
                // deleted.
                if (!existingItemIDs.contains(currentWatchListItemIDs.get(i))) {
                    // Get the item from db
                    RealmQuery<WatchListItem> query = session.where(WatchListItem.class);
                    query.equalTo("itemID", currentWatchListItemIDs.get(i));
                    WatchListItem wlItem = query.findFirst();

                    if (wlItem != null) {
                        // Toggle item is in watch list only if item exists
                        Item item = wlItem.getItem();
                        if (item != null) {
                            item.setInWatchlist(false);
                        }

                        // Since the item was removed from watchlist on backend then it should be removed locally
                        data.remove(wlItem);
                        wlItem.deleteFromRealm();
                    }
                }
            }
            // Saves the list again after the removals above: the stored entries, whose items carry the
            // watch list flag (the parsed data would put the items back unflagged).
            session.copyOrUpdate(watchListItems);
        });


        // The ListRequest serves as the callback, so the post-processor runs on the fetched data
        // before the handler sees it.
        apiClient.requestList(url, request, WatchListItem.class, true);
    }

    @Override
    public void fetchWatchListItem(final String itemId, final int count, final ApiCallback<WatchListItem> callback) {
        String url = buildUrl("watchlist/items");

        JSONObject data = new JSONObject();

        try {
            // The body is {"itemID": itemId, "count": count}, posted to the watch-list items URL.
            // The server's reply goes straight to the callback.
            data.put("itemID", itemId);
            data.put("count", count);
        } catch (JSONException e) {
            callback.onResult(null, e, e.toString(), null);
        }

        apiClient.post(url, data, callback);

    }
}
