/*
 * Chooses one item to feature in a discount banner and remembers its id across calls.
 * pickDiscountItem draws a random candidate from getDiscountCandidates when nothing is selected or
 * the selected item is already in the order, then loads that item from the database by id.
 * clearSelection forces a fresh draw on the next pick.
 */
package com.dranero.android.tapwiser.modelhelpers;

import androidx.annotation.Nullable;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.exceptions.DiscountNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiscountItemSelector {

    private final TruckOrderHandler orderHandler;

    private ItemHelper discountLookup;
    /**
     * The only state kept between calls; null means no item has been chosen yet.
     */
    private String selectedItemId;

    public DiscountItemSelector(TruckOrderHandler orderHandler, ItemHelper discountLookup, OrderHelper orderHelper) {
        this.orderHandler = orderHandler;
        this.discountLookup = discountLookup;
    }

    /**
     * Scans every order item, not only regular ones, comparing their valid item ids with the
     * selection; returns false when nothing is selected.
     */
    private boolean hasSelectedItemInOrder(LocalDatabase realm) {

        for (OrderItem orderItem : orderHandler.getOrder(realm).getOrderItems()) {

            String orderItemId = orderItem.getValidItemID();

            if (orderItemId != null && selectedItemId != null && orderItemId.equals(selectedItemId)) {
                return true;
            }

        }

        return false;
    }

    /**
     * Throws DiscountNotFoundException when the remembered id no longer resolves to an item.
     */
    private Item getSelectedDiscountItem(LocalDatabaseHelper dbHelper, LocalDatabase realm) throws DiscountNotFoundException {
        Item item = dbHelper.findItemById(realm, selectedItemId);

        if (item == null) {
            throw new DiscountNotFoundException();
        } else {
            return item;
        }
    }

    /**
     * A candidate has a price, a VOL discount, is not among the order's regular items, is in stock
     * and has a non-zero unit price.
     */
    public List<Item> getDiscountCandidates(LocalDatabase realm) {
        List<Item> discountItems = new ArrayList<>();

        List<Item> orderedItems = new ArrayList<>();
        for (OrderItem orderItem : orderHandler.getOrder(realm).getSortedRegularOrderItems()) {
            if (orderItem.getItem() != null) {
                orderedItems.add(orderItem.getItem());
            }
        }

        for (Item item : realm.findAll(Item.class)) {

            if (item.getPrice() != null) {
                try {
                    // A lookup failure only logs and skips that item, so one bad discount does not
                    // empty the whole list.
                    if (discountLookup.getDiscountValue(item, "VOL") != null && !orderedItems.contains(item)) {
                        /*GIVEN both out-of-stock items and free items should be excluded from the candidates for
                         * this banner.*/
                        if (!item.isItemOutOfStock() && item.getUnitPrice() != 0) {
                            discountItems.add(item);
                        }

                    }
                } catch (DiscountNotFoundException e) {
                    SDKLogs.INSTANCE.errorWithTag("DiscountHelper", "Unable to find a discount associated "
                            + "with item=%s", e, item);
                }

            }
        }

        return discountItems;
    }

    /**
     * Pick a random item for the banner display and keep it until it is added to the order or the selection is
     * cleared.
     */
    @Nullable
    public Item pickDiscountItem(LocalDatabaseHelper dbHelper, LocalDatabase realm) throws DiscountNotFoundException {

        if (selectedItemId == null || hasSelectedItemInOrder(realm)) { //pick a new item if none is selected or the selected one is already ordered
            List<Item> itemCandidates = getDiscountCandidates(realm);

            // An empty candidate list throws rather than returning null.
            if (itemCandidates.isEmpty()) {
                throw new DiscountNotFoundException();
            }

            // With four candidates, nextInt(4) returns 0 to 3, and the item at that index stays
            // selected until it is ordered or the selection is cleared.
            Item item = itemCandidates.get(new Random().nextInt(itemCandidates.size()));
            selectedItemId = item.getItemID();
        }

        // Also reached when a kept selection is reused, so a stale id surfaces here as
        // DiscountNotFoundException.
        return getSelectedDiscountItem(dbHelper, realm);
    }

    public void clearSelection() {
        selectedItemId = null;
    }

    /** The banner's item (pickDiscountItem under the truck screen's name). */
    @Nullable
    public Item getDiscountItem(LocalDatabaseHelper dbHelper, LocalDatabase realm) throws DiscountNotFoundException {
        return pickDiscountItem(dbHelper, realm);
    }

    /** Drops the banner's item, so the next pick chooses another. */
    public void changeDiscountedItem() {
        clearSelection();
    }


}
