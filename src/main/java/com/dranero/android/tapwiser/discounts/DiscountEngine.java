package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.DiscountGroup;
import com.dranero.android.tapwiser.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the discounts list from the stored catalog: one row per item whose price carries a
 * discount, in catalog order; and finds a discount's group for its long description.
 */
public class DiscountEngine {

    /** Rebuilds the stored discount rows; runs inside the caller's transaction. */
    public static void prepare(DataSession session) {
        session.delete(DiscountListItem.class);
        session.copyToRealm(toDiscountListItems(discountedItems(session)));
    }

    static List<Item> discountedItems(DataSession session) {
        List<Item> discounted = new ArrayList<>();
        for (Item item : session.findAll(Item.class)) {
            if (item.getPrice() != null && item.getPrice().getDiscounts() != null
                    && !item.getPrice().getDiscounts().isEmpty()) {
                discounted.add(item);
            }
        }
        return discounted;
    }

    public static List<DiscountListItem> toDiscountListItems(List<Item> items) {
        List<DiscountListItem> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            rows.add(new DiscountListItem(i, DiscountListItem.ITEM_ROW, items.get(i)));
        }
        return rows;
    }

    public DiscountGroup getDiscountGroup(ResourceStrings resources, LocalDatabase db, ItemRepository repository, Discount discount) {
        return repository.findDiscountGroup(db, discount.getDiscountGroupID());
    }
}
