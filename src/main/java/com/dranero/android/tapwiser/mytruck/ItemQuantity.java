/*
 * Pairs an item with a quantity; both fields are final, set once by the constructor and only read
 * afterwards.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.model.Item;

public class ItemQuantity {

    private final Item item;
    private final int quantity;

    public ItemQuantity(Item item, int quantity) {
        this.item = item;
        this.quantity = quantity;
    }

    public Item getItem() {
        return item;
    }

    public int getQuantity() {
        return quantity;
    }
}
