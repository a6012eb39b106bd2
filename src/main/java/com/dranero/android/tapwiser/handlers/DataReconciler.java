/*
 * Links realm objects that arrive from the server only as ids to the objects stored locally. It
 * adds discounts to item prices through each discount's item ids, points order items at their
 * items, and pairs items with their brands in both directions. After the discounts are linked,
 * updateMultipleDiscountFlags deletes the discount list and group records and recomputes each
 * item's multiple-discount flag from its price. All work goes through the LocalDatabase session
 * the caller passes in, and the DataSifter given at construction supplies the items to flag.
 */
package com.dranero.android.tapwiser.handlers;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.discounts.DiscountListItem;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.DiscountGroup;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Price;
import com.dranero.android.tapwiser.model.RealmString;
import com.dranero.android.tapwiser.model.Trend;
import com.dranero.android.tapwiser.model.dao.BrandDAO;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a way to reconcile different related realm objects.
 */
public class DataReconciler {

    /**
     * Used only to list the items whose multiple-discount flag is recomputed.
     */
    private final DataSifter repository;

    public DataReconciler(final DataSifter repository) {
        this.repository = repository;
    }

    private void addDiscountToItem(final LocalDatabase database,
                                   final Discount discount,
                                   final String itemId) {

        // Any exception, such as a missing item or price, is caught and ignored, so one bad id
        // does not stop the reconciling loop.
        try {
            final Item item = ItemDAO.find(database, itemId);
            final Price itemPrice = item.getPrice();

            // The contains check keeps a discount from being attached twice to the same price.
            if (!itemPrice.getDiscounts().contains(discount)) {
                itemPrice.getDiscounts().add(discount);
            }
        } catch (final Exception e) {
        }
    }

    private void clearDiscountRecords(final LocalDatabase session) {
        session.deleteAll(DiscountListItem.class);
        session.deleteAll(DiscountGroup.class);
    }

    /**
     * @param orderItem The orderItem to update
     * @param itemId    The item id
     */
    private void setOrderItemFromId(LocalDatabase database, final OrderItem orderItem,
                                    final String itemId) {

        try {
            // Sets the item without opening a transaction, unlike linkOrderItemToItem. A missing
            // item is logged and the order item keeps its old item.
            orderItem.setItem(
                    ItemDAO.find(database, itemId));
        } catch (final RealmObjectNotFoundException e) {
            SDKLogs.instance.wtfWithTag("DataReconciler", e,
                    String.format("The itemid %s was not found within realm. " +
                                    "This might cause problems later.",
                            itemId));
            e.printStackTrace();
        }
    }

    private void linkOrderItemToItem(
            final OrderItem orderItem,
            final LocalDatabase database,
            final String itemId) {

        try {
            // The lookup runs before the transaction opens, so a missing item is logged without
            // starting a transaction.
            final Item item = ItemDAO.find(database, itemId);
            database.beginTransaction();
            orderItem.setItem(item);
            database.commitTransaction();
        } catch (RealmObjectNotFoundException e) {
            SDKLogs.instance.errorWithTag("DataReconciler",
                    "Unable to reconcile item for orderItem=%s", e, orderItem);
        }

    }

    /**
     * reconciles brands with realm objects.
     */
    public void reconcileBrands(final LocalDatabase database, final ArrayList<Item> items) {

        for (final Item item : items) {

            // Only items without a brand and with a non-empty brand id are linked. The brand's
            // item list is updated as well, so both sides refer to each other.
            if (item.getBrand() == null) {
                final String brandId = item.getBrandID();
                if (StringUtils2.isNotEmpty(brandId)) {
                    final Brand brand = BrandDAO.find(database, brandId);
                    if (brand != null) {
                        if (!brand.getItems().contains(item)) {
                            item.setBrand(brand);
                            brand.getItems().add(item);
                        }
                    }
                }
            }
            // The displayed brand name is refreshed for every item, including items whose brand
            // was already linked.
            item.setDisplayedBrandName(item.getValidBrandName());
        }
    }


    /**
     * wrapper of multiple discount updates.
     */
    public void reconcileAllDiscounts(final LocalDatabase database) {

        reconcileDiscountItems(database, true);
    }

    /**
     * Tries connecting each item with each discount, via the discount's item ids.
     *
     * @param database     The current database in use.
     * @param setMultiples If true, discount multiples will be updated.
     */
    public void reconcileDiscountItems(final LocalDatabase database, final boolean setMultiples) {

        // All discounts in the session are walked, and each one is added to the price of every
        // item it names.
        for (final Discount discount : DataSifter.findAll(database, Discount.class)) {

            final List<RealmString> itemIds = discount.getItemIDs();

            // a set of all itemIds that have been added to this discount.
            final Set<String> addedIds = new HashSet<>();

            for (final RealmString itemId : itemIds) {

                final String id = itemId.getVal();

                // Ids repeated within one discount are attached once. For example, ids [A, A, B]
                // make two calls.
                if (!addedIds.contains(id)) {
                    addedIds.add(id);
                    addDiscountToItem(database, discount, id);
                }
            }
        }

        // The flags must be recomputed after linking, because they count the discounts now on each
        // price.
        if (setMultiples) {
            updateMultipleDiscountFlags(database);
        }
    }

    public void reconcileSingleOrderItem(
            final LocalDatabase session,
            final OrderItem orderItem) {

        // Does nothing when the order item already has an item. Otherwise it links by itemID in
        // its own transaction, and without an itemID it logs the error.
        if (orderItem.getItem() == null) {
            if (StringUtils2.isNotEmpty(orderItem.getItemID())) {
                linkOrderItemToItem(orderItem, session, orderItem.getItemID());
            } else if (orderItem.getItem() != null && orderItem.getItem().getPackaging() == null) {
                linkOrderItemToItem(orderItem, session, orderItem.getItem().getItemID());
            } else {
                Exception ex = new Exception("Order items may not be reconciled against items " +
                        "without itemIDs");
                SDKLogs.instance.wtfWithTag("DataReconciler", ex,
                        ex.getMessage());
            }
        }
    }

    /** One line (reconcileSingleOrderItem under the estimated-profit screen's name). */
    public void reconcileOrderItem(final LocalDatabase session, final OrderItem orderItem) {
        reconcileSingleOrderItem(session, orderItem);
    }

    /**
     * takes invalid orderItem response, and reorganizes it to a more usable format by
     * the app.
     */
    public void reconcileOrderItems(final LocalDatabase database,
                                    final List<OrderItem> allOrderItems) {

        if (allOrderItems == null) {
            return;
        }

        // Each order item either gets its item from its itemID or copies the id from an item it
        // already holds; one with neither is logged and left as it is.
        for (OrderItem orderItem : allOrderItems) {

            final String itemId = orderItem.getItemID();

            if (StringUtils2.isNotEmpty(orderItem.getItemID())) {
                setOrderItemFromId(database, orderItem, itemId);
            } else if (orderItem.getItem() != null) {
                orderItem.setItemID(orderItem.getItem().getItemID());
            } else {
                Exception ex = new Exception("Invalid orderItems are being returned because they " +
                        "do not contain items nor itemIDs.");
                SDKLogs.instance.errorWithTag("DataReconciler",
                        ex.getMessage(), ex);
            }

            // fall back to the item id when the order item id is missing.
            if (StringUtils2.isNullOrEmpty(orderItem.getOrderItemID())) {
                // For example, an order item with itemID "I1" and no orderItemID gets orderItemID
                // "I1".
                orderItem.setOrderItemID(orderItem.getItemID());
            }
        }
    }

    /**
     * Looks up the brand of each trend.
     *
     * @param customerHelper The current customer helper.
     * @param database       The current session.
     * @param trendingBrands All the trends returning from the server.
     */
    public void reconcileTrends(
            final LocalDatabaseHelper customerHelper,
            final LocalDatabase database,
            final List<Trend> trendingBrands) {

        final ArrayList<Brand> trendingBrandsCopy = new ArrayList<>();

        for (final Trend trend : trendingBrands) {

            try {
                // A trend whose brand cannot be found is logged and skipped, and the loop goes on
                // with the next trend.
                trendingBrandsCopy.add(trend.getBrand(customerHelper, database));
            } catch (final RealmObjectNotFoundException e) {
                SDKLogs.instance.errorWithTag("DataReconciler",
                        "could not find trend.", e);
            }
        }
    }

    public void updateMultipleDiscountFlags(final LocalDatabase session) {
        // The discount list and group records are deleted before the flags are recomputed.
        clearDiscountRecords(session);

        for (final Item item : repository.findItems(session)) {

            // The flag is true only for more than one discount. For example, two discounts give
            // true, while one discount or no price gives false.
            item.setHasMultipleDiscountGroups(
                    item.getPrice() != null &&
                            item.getPrice().getDiscounts().size() > 1);
        }
    }

}
