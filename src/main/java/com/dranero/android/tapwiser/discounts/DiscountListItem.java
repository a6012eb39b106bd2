package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.model.Item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One row of the discounts list, stored so the list keeps its order (listItemID) across screens;
 * view type 0 is a discounted item's row.
 */
public class DiscountListItem extends RealmObject {

    public static final int ITEM_ROW = 0;

    @PrimaryKey
    private int listItemID;
    private int viewType;
    private Item item;

    public DiscountListItem() {
    }

    DiscountListItem(int listItemID, int viewType, Item item) {
        this.listItemID = listItemID;
        this.viewType = viewType;
        this.item = item;
    }

    public int getListItemID() {
        return listItemID;
    }

    public int getViewType() {
        return viewType;
    }

    public Item getItem() {
        return item;
    }
}
