/*
 * Contract for an engine that loads one discount by id, resolves the items it covers, and keeps a
 * factor-weighted count of those items in the order.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import java.util.List;

public interface DiscountEngine2 {
    Discount getDiscount();

    String getDiscountTitle(ResourceStrings resources);

    void setAnalyticsTracker(AnalyticsTattler analyticsTracker);

    void refresh();

    List<Item> getItems();

    String getDiscountDescription(ResourceStrings resources, DiscountEngine discountEngine);

    /**
     * In DiscountEngineImpl, refresh dereferences the discount set here, so this must succeed
     * first.
     */
    void loadDiscount(String discountID);
    
    Category getCategory(CategoryDAO categoryDAO);


    /**
     * itemFactor weights the change in count for this item.
     */
    void updateItemCount(int itemFactor, Item item, int newCount);
}
