/*
 * Builds display labels and prices for items, taking names from ItemHelper and reading price and
 * brand from the Item itself. Order-line names get a "free_" prefix when OrderItemHelper reports
 * the line as zero-cost.
 */
package com.dranero.android.tapwiser.modelhelpers;

import androidx.annotation.NonNull;

import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;

public class ProductLabelHelper {

    private final ItemHelper itemNames;

    private final OrderItemHelper orderHelper;

    public ProductLabelHelper(ItemHelper itemNames, OrderItemHelper orderHelper) {
        this.itemNames = itemNames;
        this.orderHelper = orderHelper;
    }

    public String getDisplayName(Item item) {
        return itemNames.getDisplayName(item);
    }

    public float getUnitPrice(Item item) {
        return item.getProductUnitPrice();
    }

    /**
     * A null orderItem gives the plain item name. For example, a zero-cost line for an item named
     * "Lager" gives "free_Lager".
     */
    public String getItemNameForOrder(OrderItem orderItem, Item item) {
        String itemName = itemNames.getItemName(item);
        if (orderItem != null && orderHelper.isZeroCostItem(orderItem)) {
            itemName = addFreeGoodPrefix(itemName);
        }
        return itemName;
    }

    public String getBrandName(Item item) {
        return item.getValidBrandName();
    }

    @NonNull
    private String addFreeGoodPrefix(String itemName) {
        return "free_" + itemName;
    }

}
