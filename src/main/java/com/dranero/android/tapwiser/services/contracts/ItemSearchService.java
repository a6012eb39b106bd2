/*
 * Declares one item search that takes the database helper and the database but no query argument,
 * and returns an ArrayList of Item through the callback.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import java.util.ArrayList;

public interface ItemSearchService {

    void searchItems(LocalDatabaseHelper realmHelper,
                     LocalDatabase realm,
                     ApiCallback<ArrayList<Item>> callback);
}
