package com.dranero.android.tapwiser.app.data;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.services.BrowseService;

import rx.Observable;

/**
 * The data the main screen needs before it shows: the catalog's categories (the browse tree),
 * fetched and stored in the local database. Emits true once they are stored, or the error.
 */
public class DataLoader {
    private final BrowseService browseService;

    public DataLoader(BrowseService browseService) {
        this.browseService = browseService;
    }

    public Observable<Boolean> load() {
        return browseService.observeBrowse(new DataSession(), true).map(response -> true);
    }
}
