package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;

/**
 * Looks up stored Items.
 */
public final class ItemDAO {

    public ItemDAO() {
    }

    /**
     * The Item stored under the id; its callers handle an id that is not stored.
     */
    public static Item find(LocalDatabase db, String id) throws RealmObjectNotFoundException {
        Item item = db.where(Item.class).equalTo("itemID", id).findFirst();
        if (item == null) {
            throw new RealmObjectNotFoundException("No item " + id);
        }
        return item;
    }
}
