package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Item;

/**
 * Looks up stored Items.
 */
public final class ItemDAO {

    public ItemDAO() {
    }

    /**
     * The Item stored under the id, or null.
     */
    public static Item find(LocalDatabase db, String id) {
        return db.where(Item.class).equalTo("itemID", id).findFirst();
    }
}
