/*
 * Offers items as a callback fetch of all items, as an rx Observable list, or as a single Item
 * looked up by uuid.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface ItemService {

    void fetchItems(LocalDatabase realm, ApiCallback<ArrayList<Item>> callback);

    Observable<List<Item>> observeItems(LocalDatabase realm);

    void fetchItem(LocalDatabase realm, String itemUuid, ApiCallback<Item> callback);
}
