/*
 * Implements the discount engine over the local database. loadDiscount fetches the discount.
 * refresh takes its factor list, resolves one item per factor item id and recomputes the weighted
 * total. updateItemCount adjusts that total incrementally, and every total change is pushed to
 * totalCountView. Quantities are read from the order through truckDriver. updateItemCount
 * subtracts the quantity currently in the order, so it must run before the order item itself is
 * changed.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.DiscountGroup;
import com.dranero.android.tapwiser.model.Factor;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class DiscountEngineImpl implements DiscountEngine2 {
    private TotalCountView totalCountView;
    private LocalDatabase orderContext;
    private ItemRepository engineListener;
    private ItemHelper itemHelper;
    private TruckOrderHandler truckDriver;

    private int totalCount;
    private List<Item> items;
    /**
     * recalculateTotal pairs items.get(i) with factors.get(i), so items must come back in factor
     * order and be no longer than factors.
     */
    private List<Factor> factors;
    /**
     * Null until loadDiscount succeeds.
     */
    private Discount discount;

    public DiscountEngineImpl(TotalCountView totalCountView, LocalDatabase orderContext, ItemRepository engineListener, ItemHelper itemHelper, TruckOrderHandler truckDriver) {
        this.totalCountView = totalCountView;
        this.orderContext = orderContext;
        this.engineListener = engineListener;
        this.itemHelper = itemHelper;
        this.truckDriver = truckDriver;

        this.totalCount  = 0;
    }

    /**
     * Resets totalCount and sums the order's quantities, so repeated refresh calls give the same
     * total.
     */
    private void recalculateTotal() {
        totalCount = 0;
        for (int i  = 0; i < items.size(); i++) {
            Item item = items.get(i);
            int itemFactor = factors.get(i).getFactor();
            int quantity = (int) getItemQuantity(item);

            // Quantity is truncated before weighting; for example 2.9 with factor 3 adds 6.
            totalCount += quantity * itemFactor;
        }

        totalCountView.setTotalCount(totalCount);
    }

    @Override
    public Discount getDiscount() {
        return discount;
    }

    @Override
    public String getDiscountTitle(ResourceStrings resources) {
        // The same fixed string resource is returned for every discount.
        return ResourceStrings.getString(R.string.productOrdering_comboDiscount);
    }

    @Override
    public void refresh() {
        ErrorLogger.logDiscount(discount);

        // Throws if no discount has been loaded.
        factors = discount.getFactors();
        List<String> skus = new ArrayList<>();

        for (int i  = 0; i < factors.size(); i++) {
            skus.add(factors.get(i).getItemID());
        }

        items = itemHelper.getItemsById(orderContext, engineListener, skus);

        recalculateTotal();
    }

    @Override
    public List<Item> getItems() {
        return items;
    }

    @Override
    public String getDiscountDescription(ResourceStrings resources, DiscountEngine discountEngine) {
        DiscountGroup group = discountEngine.getDiscountGroup(resources, orderContext, engineListener, discount);

        if (group != null) {
            return group.getLongDescription();
        }

        return "";
    }

    @Override
    public void loadDiscount(String discountID) {
        try {
            // When not found, discount keeps its previous value and only an error is logged.
            discount = engineListener.getDiscountById(orderContext, discountID);
        } catch (RealmObjectNotFoundException e) {
            ErrorLogger.logError("Discount: " + discountID +
                    " could not be found in the Database");
        }
    }

    @Override
    public Category getCategory(CategoryDAO categoryDAO) {
        // Looks up the category whose type is "discounts", independent of the loaded discount.
        return CategoryDAO.find(orderContext, "type", "discounts");
    }

    @Override
    public void updateItemCount(int factor, Item item, int quantity) {
        // Delta from the current order quantity, weighted: current 2, new 5, factor 3 adds 9; new
        // 0 subtracts 6.
        int itemTotal = (quantity - (int) getItemQuantity(item)) * factor;

        totalCount += itemTotal;
        totalCountView.setTotalCount(totalCount);
    }

    public float getItemQuantity(Item item) {
        // Yields 0 when the item is not in the order.
        return (truckDriver.findOrderItem(engineListener, orderContext, item) != null) ? truckDriver.findOrderItem(engineListener, orderContext, item).getItemCount() : 0.0f;
    }

    @Override
    public void setAnalyticsTracker(AnalyticsTattler analyticsTracker) {

    }
}
