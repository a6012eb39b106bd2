/*
 * Stateless helpers for order lines. They resolve a line's Item, either from the line itself or
 * from the local Realm database, and estimate a line's price from the item's packaging and price
 * estimate. They also decide whether a line is zero-cost or a free good, and apply small updates
 * to a line. The class has no fields, so nothing is shared between calls, and Realm writes go
 * through RealmHelper transactions.
 */
package com.dranero.android.tapwiser.modelhelpers;

import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.FreeGood;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.model.Price;
import com.dranero.android.tapwiser.model.PriceEstimate;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import io.realm.RealmQuery;

public class OrderItemHelper {

    /**
     * Sums the counts of every line in the order's pricing whose item ID matches this line's,
     * ignoring case, then subtracts this line's own count to get the quantity of the same item
     * held by other lines. For example, lines of 3 and 2 for one ID, with orderItem being the
     * 2-line, give 5 - 2 = 3. A null orderItem gives 0. If orderItem is not itself in the list,
     * its count is still subtracted.
     */
    public int getOtherItemCount(Order order, OrderItem orderItem) {
        int numberOfItems = 0;
        for (OrderItem tempOrderItem : order.getPricing().getOrderItems()) {
            if (orderItem != null && orderItem.getItemID().equalsIgnoreCase(tempOrderItem.getItemID())) {
                numberOfItems += tempOrderItem.getItemCount();
            }
        }
        return (int) (numberOfItems - (orderItem != null ? orderItem.getItemCount() : 0.0f));
    }

    public float estimateProductPrice(LocalDatabase localDatabase, Product product) {
        if (product == null) {
            return 0;
        }
        // Combos are priced from their own estimate times their quantity, with no database lookup.
        if (product instanceof Combo) {
            Combo proposedCombo = (Combo) product;
            return proposedCombo.getEstimatedPrice() * proposedCombo.getQty();
        }

        // Stays 0 for any Product that is neither a Combo nor an OrderItem, and for OrderItems
        // whose price cannot be estimated.
        float productPrice = 0;
        if (product instanceof OrderItem) {
            OrderItem orderItem = (OrderItem) product;
            Item item = orderItem.getItem();
            float quantityBeingAdded = orderItem.getItemCount();

            // Fall back to the local database when the order item has no attached item
            if (item == null && StringUtils2.isNotEmpty(orderItem.getItemIDFromItem())) {
                RealmQuery<Item> query = localDatabase.where(Item.class);
                query.equalTo("itemID", orderItem.getItemIDFromItem());
                item = query.findFirst();
            }
            if (item == null) {
                return 0;
            }

            Packaging packaging = item.getPackaging();
            Price price = item.getPrice();
            String containerName = packaging != null ? packaging.getContainerName() : null;

            // Without both a price and a container name the line cannot be classified, so it is
            // priced at 0.
            if (!(price != null && containerName != null)) {
                return productPrice;
            }

            PriceEstimate priceEstimate = price.getEstimate();
            float estimatedPrice = priceEstimate != null ? priceEstimate.getEstimatedPrice() : 0;
            float servingSize = priceEstimate != null ? priceEstimate.getServingSize() : 0;

            // Keg detection compares the container name, ignoring case, with the text of the
            // global_keg string resource.
            boolean isKeg = containerName.equalsIgnoreCase(ResourceStrings.getString(R.string.global_keg));
            boolean hasPriceEstimate = priceEstimate != null && estimatedPrice > 0;

            boolean isKegWithPrice = isKeg && hasPriceEstimate && servingSize > 0;

            float quantityPerContainer;
            float costMultiplier;

            // Kegs are priced per serving: servings = line count × package quantity ÷ serving
            // size. For example, 2 kegs of 50 with a 0.5 serving give 200 servings, which at an
            // estimate of 1.5 give 300. A positive serving size is required, so the division is
            // defined.
            if (isKegWithPrice) {
                quantityPerContainer = item.getPackageQuantity();
                costMultiplier = quantityBeingAdded;
                costMultiplier *= quantityPerContainer / servingSize;
            } else if (hasPriceEstimate) {
                quantityPerContainer = packaging.getUnitCount();
                costMultiplier = quantityBeingAdded * quantityPerContainer * packaging.getItemCount();
            } else {
                return productPrice;
            }
            productPrice = costMultiplier * estimatedPrice;
        }

        return productPrice;
    }

    @Nullable
    public Item lookupItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, OrderItem orderItem) {
        if (orderItem == null) {
            return null;
        }

        Item item = orderItem.getItem();
        if (item != null) {
            return item;
        } else {
            String itemID = orderItem.getItemID();
            if (StringUtils2.isEmpty(itemID)) {
                return null;
            }

            return localDatabaseHelper.findItem(localDatabase, itemID);
        }
    }

    /**
     * Returns the first FreeGood whose freeGoodID equals the given ID, or null when Realm finds
     * none.
     */
    public FreeGood findFreeGood(LocalDatabase localDatabase, String freeGoodId) {
        RealmQuery<FreeGood> query = localDatabase.where(FreeGood.class);
        query.equalTo("freeGoodID", freeGoodId);
        return query.findFirst();
    }

    /**
     * Free-good lines, zero-cost lines and lines without an attached Item get Integer.MAX_VALUE
     * instead of the item's minimum order quantity. orderItem must be non-null.
     */
    public int getMinimumQuantity(OrderItem orderItem) {
        if (orderItem.isFreeGoodItem() || isZeroCostItem(orderItem) || orderItem.getItem() == null) {
            return Integer.MAX_VALUE;
        }
        return orderItem.getItem().getMinimumOrderQuantity();
    }

    /**
     * Uses the same attached-then-database order as lookupItem, but the fallback ID comes from
     * getItemIDFromItem() rather than getItemID(), and a null orderItem is not accepted.
     */
    public Item resolveItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, OrderItem orderItem) {
        if (orderItem.getItem() != null) return orderItem.getItem();
        if (StringUtils2.isNotEmpty(orderItem.getItemIDFromItem())) return localDatabaseHelper.findItem(localDatabase, orderItem.getItemIDFromItem());
        return null;
    }

    /**
     * True only for a line with an attached Item, a cost of exactly 0.0 and an item not flagged as
     * a free good. A line without an Item is never zero-cost.
     */
    public boolean isZeroCostItem(OrderItem orderItem) {
        return orderItem.getItem() != null && orderItem.getCost() == 0.0f && !orderItem.getItem().isFreeGood();
    }

    /**
     * Joins the two keys with a single hyphen, e.g. ("12", "7") gives "12-7".
     */
    public String combineKey(String leftKey, String rightKey) {
        return leftKey + "-" + rightKey;
    }

    /**
     * Realm only allows changes to managed objects inside a write transaction, so the count is set
     * within one.
     */
    public void updateItemCount(OrderItem orderItem, int itemCount) {
        RealmHelper.executeTransaction(realm -> orderItem.setItemCount(itemCount));
    }

    /**
     * Keeps the linked Item and the stored item ID in step. item must be non-null.
     */
    public void assignItem(Item item, OrderItem orderItem) {
        orderItem.setItem(item);
        orderItem.setItemID(item.getItemID());
    }

    /** The truck screen's name for lookupItem. */
    @Nullable
    public Item findProduct(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, OrderItem orderItem) {
        return lookupItem(localDatabaseHelper, localDatabase, orderItem);
    }

    /** A line that belongs to a deal: it is changed with its deal, not on its own. */
    public boolean isBundle(OrderItem orderItem) {
        return StringUtils2.isNotEmpty(orderItem.getDealID());
    }
}
