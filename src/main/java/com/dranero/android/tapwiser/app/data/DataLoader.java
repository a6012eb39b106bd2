package com.dranero.android.tapwiser.app.data;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.services.BrowseService;
import com.dranero.android.tapwiser.services.contracts.ItemService;

import rx.Observable;

/**
 * The data the main screen needs before it shows: the catalog's categories (the browse tree), then
 * its items, fetched and stored in the local database. Emits true once they are stored, or the error.
 */
public class DataLoader {
    private final BrowseService browseService;
    private final ItemService itemService;

    public DataLoader(BrowseService browseService, ItemService itemService) {
        this.browseService = browseService;
        this.itemService = itemService;
    }

    public Observable<Boolean> load() {
        DataSession session = new DataSession();
        return browseService.observeBrowse(session, true)
                .flatMap(response -> itemService.observeItems(session))
                .map(items -> true);
    }
}
