/*
 * Realm record of an item on the watch list, keyed by itemID, holding a link to the Item and an
 * observed flag.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An item on the watch list.
 */
public class WatchListItem extends RealmObject {

    @PrimaryKey
    private String itemID;
    /**
     * Set separately from itemID; nothing here checks that the two refer to the same item.
     */
    private Item item;
    private boolean observed;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public boolean isObserved() {
        return observed;
    }

    public void setObserved(boolean observed) {
        this.observed = observed;
    }
}
