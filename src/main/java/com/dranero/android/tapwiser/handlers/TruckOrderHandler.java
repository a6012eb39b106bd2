/*
 * Keeps the locally stored truck (the order being built) in step with the user's edits: it adds,
 * changes and removes item lines, combos and bonuses, then recalculates the order cost and signals
 * truck listeners. Methods read the order through getOrder, which asks the injected loader on
 * every call, so the handler holds no Order of its own. Item quantity changes pass from
 * setItemQuantity through setItemQuantityWithRecommendation into applyItemQuantity, which matches
 * lines by a case-insensitive name key and writes them inside Realm transactions. In memory it
 * keeps a few flags (needsRefresh, refreshPending, minimumOrderLoaded) and a pending order-item
 * tag for ID-based lookups. From the stored pricing it derives minimum-order progress, savings,
 * item counts and the truck button's label.
 */
package com.dranero.android.tapwiser.handlers;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dranero.android.rewards.core.RewardsProvider;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.EmptiesList;
import com.dranero.android.tapwiser.model.FreeGoodSelectionPicked;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.ItemFill;
import com.dranero.android.tapwiser.model.MinimumOrder;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.PaymentCondition;
import com.dranero.android.tapwiser.model.PaymentTerm;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.SelectedFreeGood;
import com.dranero.android.tapwiser.model.SuggestedOrderItem;
import com.dranero.android.tapwiser.model.bonus.Bonus;
import com.dranero.android.tapwiser.model.dao.ComboDAO;
import com.dranero.android.tapwiser.model.dao.OrderDAO;
import com.dranero.android.tapwiser.model.dao.OrderItemDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.mytruck.DonusPocChecker;
import com.dranero.android.tapwiser.mytruck.MyTruckFragment;
import com.dranero.android.tapwiser.mytruck.MyTruckRemoveMethod;
import com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceProductBuilder;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.dranero.android.tapwiser.util.RealmTransactions;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import shared.events.core.proxy.RequestHelper;
import timber.log.Timber;

/**
 * Built with its collaborators passed in, plus field injection from the app component; each public
 * edit ends by recalculating cost, so callers need not do it themselves.
 */
public class TruckOrderHandler {

    /**
     * Receives minimum-order progress as a value capped at 100 by getMinimumProgress, or 0 when
     * the order is cleared.
     */
    private final SnackbarHelper badgeNotifier;
    /**
     * Only ever emptied in this class, through clearDirtyKeys and release; nothing here adds to
     * it.
     */
    private final Set<String> dirtyKeys = new HashSet();
    /**
     * Set by addItemWithTag and never cleared here, so a tag stays in force for every later lookup
     * made while the remove-by-order-item-ID config is on.
     */
    private String pendingTag;
    /**
     * Starts false and becomes true only in onTruckPriced; nothing here sets it back.
     */
    private boolean minimumOrderLoaded;
    /**
     * Held by reference, so clearRecommendedQuantities empties the caller's own list in place
     * rather than replacing it.
     */
    private List<Integer> recommendedQuantities;
    private boolean refreshPending;

    FeatureFlags tapHelper;

    private final ItemHelper catalogHelper;
    private final AnalyticsTracker2 analyticsTracker;
    private final DecimalFormatter currencyFormatter;
    private final NetschedulerHandler orderRepository;
    private final ProductLabelHelper itemKeyResolver;
    private final OrderItemHelper itemPricer;
    private final OrderHelper orderCalculator;
    private final DataSifter orderLoader;
    /**
     * Starts true in the constructor, is set true after each item, combo or bonus edit, and goes
     * false only through setNeedsRefresh, which onTruckPriced calls.
     */
    private boolean needsRefresh;

    public TruckOrderHandler(NetschedulerHandler netschedulerHandler,
                             SnackbarHelper snackbarHelper,
                             AnalyticsTracker2 analyticsTracker2,
                             DataSifter dataSifter,
                             OrderItemHelper orderItemHelper,
                             ItemHelper itemHelper,
                             OrderHelper orderHelper,
                             ProductLabelHelper productLabelHelper,
                             DecimalFormatter decimalFormatter) {
        System.currentTimeMillis();
        // Injection runs before the final fields are assigned below; the constructor arguments,
        // not injection, fill those fields.
        TapApplication.getAppComponent().inject(this);
        this.orderRepository = netschedulerHandler;
        this.badgeNotifier = snackbarHelper;
        this.analyticsTracker = analyticsTracker2;
        this.orderLoader = dataSifter;
        this.itemPricer = orderItemHelper;
        this.catalogHelper = itemHelper;
        this.orderCalculator = orderHelper;
        this.itemKeyResolver = productLabelHelper;
        this.currencyFormatter = decimalFormatter;
        // A new handler reports that its truck has not been priced yet.
        this.needsRefresh = true;
    }

    @Nullable
    private float sumItemCountByKey(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, OrderItem orderItem, Item item, RealmList<OrderItem> realmList) {
        // Lines whose key is null never match, and a null key for the item itself makes every
        // comparison false, so the sum is then 0.
        String itemKey = this.itemKeyResolver.getItemNameForOrder(orderItem, item);
        float total = 0.0f;
        // Adds up every matching line, so split lines count together: lines of 3 and 2 for the
        // same key give 5.0.
        for (OrderItem candidate : realmList) {
            String candidateKey = this.itemKeyResolver.getItemNameForOrder(candidate, this.itemPricer.lookupItem(localDatabaseHelper, localDatabase, candidate));
            if (!(candidateKey == null || !candidateKey.equalsIgnoreCase(itemKey))) {
                total += candidate.getItemCount();
            }
        }
        return total;
    }

    @Nullable
    private float sumItemCountByDeal(LocalDatabaseHelper localDatabaseHelper,
                                     LocalDatabase localDatabase,
                                     OrderItem orderItem,
                                     Item item,
                                     String dealId,
                                     RealmList<OrderItem> realmList) {
        // Same key match as sumItemCountByKey, but a line also needs a deal ID equal to dealId
        // ignoring case; lines with no deal ID, or a null dealId, add nothing.
        String itemKey = this.itemKeyResolver.getItemNameForOrder(orderItem, item);
        float total = 0.0f;
        for (OrderItem candidate : realmList) {
            Item candidateItem = this.itemPricer.lookupItem(localDatabaseHelper, localDatabase, candidate);
            String candidateKey = this.itemKeyResolver.getItemNameForOrder(candidate, candidateItem);
            if (!(candidateKey == null || !candidateKey.equalsIgnoreCase(itemKey) || candidate.getDealID() == null || !candidate.getDealID().equalsIgnoreCase(dealId))) {
                total += candidate.getItemCount();
            }
        }
        return total;
    }


    private int achievementProgressOf(MinimumOrder minimumOrder) {
        return minimumOrder.getAchievementProgress();
    }

    private boolean hasDeliveryDates(MinimumOrder minimumOrder) {
        // Assumes the allowed delivery dates list is never null; an empty list counts as no dates.
        return !minimumOrder.getAllowedDeliveryDates().isEmpty();
    }

    private void applyItemQuantity(LocalDatabase localDatabase, OrderItem orderItem, Item item, int quantity, RealmList<OrderItem> realmList, boolean unusedFlag, LocalDatabaseHelper localDatabaseHelper, String recommendationId, String recommendationType, int recommendedQuantity, String recommendationSkuType) {
        // Any quantity change discards the recommended quantities held for the truck.
        clearRecommendedQuantities();
        boolean changed = true;
        // A quantity of zero means take the item out; the badge is still signalled afterwards
        // because changed stays true.
        if (quantity == 0) {
            removeItemFromTruck(localDatabaseHelper, localDatabase, item, realmList);
        } else {

            // With the config on, the line is looked up by the pending tag first and falls back to
            // a key match; otherwise only the key match is used.
            OrderItem existingItem = TruckConfigs.isRemoveItemsByOrderItemIDEnabled() ? findOrderItemById(localDatabaseHelper, localDatabase, item, this.pendingTag) : findItemInOrder(localDatabaseHelper, localDatabase, orderItem, item);
            String itemKey = this.itemKeyResolver.getItemNameForOrder(orderItem, item);
            // The new line's ID joins the item key with the order's ID prefix; it is used only
            // when no existing line is found.
            String orderItemId = this.itemPricer.combineKey(itemKey, this.orderCalculator.getIdPrefix(this.orderRepository, localDatabase));
            // The recommendation is stored against the item ID before any line is touched, for
            // every nonzero quantity.
            OrderItemDAO.updateRecommendation(localDatabase, item.getItemID(), recommendationId, recommendationType, recommendedQuantity, recommendationSkuType);
            if (existingItem != null) {
                localDatabase.beginTransaction();
                // Cost is recomputed only when the count really changes; for example 4 units at a
                // unit price of 2.5 cost 10.0.
                if (existingItem.getItemCount() != ((float) quantity)) {
                    existingItem.setItemCount((float) quantity);
                    float unitPrice = this.itemKeyResolver.getUnitPrice(this.itemPricer.lookupItem(localDatabaseHelper, localDatabase, existingItem));
                    // Lines whose ID contains "freeGood" always cost nothing, whatever the unit
                    // price.
                    if (existingItem.getOrderItemID().contains("freeGood")) {
                        existingItem.setCost(0.0f);
                    } else {
                        existingItem.setCost(((float) quantity) * unitPrice);
                    }
                } else {
                    // Same count as before: the badge is not signalled, but the recommendation
                    // fields below are still overwritten.
                    changed = false;
                }
                existingItem.setRecommendationId(recommendationId);
                existingItem.setRecommendationType(recommendationType);
                existingItem.setRecommendedQuantity(recommendedQuantity);
                existingItem.setRecommendationSkuType(recommendationSkuType);
                // Reassigns the catalog item to the line even when its count is unchanged.
                this.itemPricer.assignItem(item, existingItem);
                localDatabase.commitTransaction();
            } else {
                OrderItem newItem = new OrderItem();
                newItem.setOrderItemID(orderItemId);
                this.itemPricer.assignItem(item, newItem);
                newItem.setItemCount((float) quantity);
                newItem.setCreatedAt(new Date());
                // The new line's pricings list starts with the order's own pricing.
                newItem.setPricings(new RealmList<>(getOrder(localDatabase).getPricing()));
                float unitPrice = this.itemKeyResolver.getUnitPrice(this.itemPricer.lookupItem(localDatabaseHelper, localDatabase, newItem));
                if (newItem.getOrderItemID().contains("freeGood")) {
                    newItem.setCost(0.0f);
                } else if (orderItem == null || !this.itemPricer.isZeroCostItem(orderItem)) {
                    newItem.setCost(((float) quantity) * unitPrice);
                }
                localDatabase.beginTransaction();
                // The recommendation fields are set on the managed copy returned here, because
                // changes to the unmanaged newItem after copying would not be stored.
                OrderItem managedItem = localDatabase.copyToRealmOrUpdate(newItem);
                managedItem.setRecommendationId(recommendationId);
                managedItem.setRecommendationType(recommendationType);
                managedItem.setRecommendedQuantity(recommendedQuantity);
                managedItem.setRecommendationSkuType(recommendationSkuType);
                realmList.add(managedItem);
                localDatabase.commitTransaction();
            }
        }
        // Both branches end here: the truck needs pricing again and its cost is recalculated from
        // its lines.
        this.needsRefresh = true;
        updateOrderCost(localDatabase);
        if (changed) {
            sendTruckBadgeUpdate();
        }
    }

    private void setItemQuantity(LocalDatabase localDatabase, OrderItem orderItem, Item item, int quantity, boolean unusedFlag, LocalDatabaseHelper localDatabaseHelper) {
        // Empty recommendation values overwrite any recommendation already on an existing line.
        String empty = "";
        setItemQuantityWithRecommendation(localDatabase, orderItem, item, quantity, unusedFlag, localDatabaseHelper, empty, empty, 0, empty);
    }

    private void setItemQuantityWithRecommendation(LocalDatabase localDatabase,
                                                   OrderItem orderItem,
                                                   Item item,
                                                   int quantity, boolean unusedFlag,
                                                   LocalDatabaseHelper localDatabaseHelper,
                                                   String recommendationId, String recommendationType, int recommendedQuantity, String recommendationSkuType) {
        // Edits always target the item list inside the current order's pricing.
        applyItemQuantity(localDatabase, orderItem, item, quantity, getOrder(localDatabase).getPricing().getOrderItems(), unusedFlag, localDatabaseHelper, recommendationId, recommendationType, recommendedQuantity, recommendationSkuType);
    }

    private void resetTruckAnalytics() {
        // Clears the tracker and invalidates four named entries so the truck starts afresh after a
        // reset.
        this.analyticsTracker.reset();
        this.analyticsTracker.invalidate("getAllAwardPoints");
        this.analyticsTracker.invalidate("getRegularOrders");
        this.analyticsTracker.invalidate("getDeliveryWindows");
        this.analyticsTracker.invalidate("getAllDiscount");
    }

    private boolean needsPaymentMethodReset(Order order) {
        String custID = order.getCustID();
        // Without a customer ID the stored payment condition is kept.
        if (custID == null) {
            return false;
        }
        boolean isDonusEnabledForPoc = DonusPocChecker.isDonusEnabledForPoc(custID);
        boolean isDonusPaymentMethod = order.getPaymentCondition().isDonusPaymentMethod();
        // A reset is needed only when the order's method is the one DonusPocChecker gates and the
        // checker reports it off for this customer; the caller must have already checked that the
        // condition is not null.
        if (isDonusEnabledForPoc || !isDonusPaymentMethod) {
            return false;
        }
        return true;
    }

    private void clearOrderCombos(RealmList<Combo> realmList, LocalDatabase localDatabase) {
        // Iterates a copy because deleting a combo also removes it from the live Realm list; a
        // failure on one combo is logged and the loop goes on.
        for (Combo combo : new ArrayList<>(realmList)) {
            try {
                combo.deleteFromRealm();
            } catch (Exception e) {
                Timber.e(e, "Unable to clear order combo from order");
            }
        }
        // Also drops the rewards provider's combos and deletes every Combo object in the database,
        // not only those linked to this order.
        RewardsProvider.getRewardsInfo().setCombos(null);
        localDatabase.delete(Combo.class);
    }

    private void clearOrder(LocalDatabase localDatabase, boolean resetEmptiesQuantities) {
        Order order = getOrder(localDatabase);
        // The POC inventory list is cleared before, and outside, the transaction that empties the
        // order.
        OrderDAO.clearPocInventoryList(order);
        RealmTransactions.executeTransaction(realm -> {
            // With no order only the badge is reset; otherwise items, combos, messages, coupons,
            // bonus keys, bonus and empties are cleared in that order.
            if (order != null) {
                Pricing pricing = order.getPricing();
                clearOrderItems(pricing.getOrderItems());
                clearOrderCombos(pricing.getOrderCombos(), localDatabase);
                pricing.setCheckoutMessages(null);
                pricing.getOrderCoupons().deleteAllFromRealm();
                pricing.getBonusKeys().deleteAllFromRealm();
                pricing.setOrderBonus(null);
                pricing.setEmpties(null);
                // Empties quantities survive a clear unless the caller asks for them to be reset.
                if (resetEmptiesQuantities) {
                    pricing.setEmptiesQuantity(0);
                    pricing.setEmptiesAdditionalQuantity(0);
                }
            }
            resetBadgeCount();
        });
    }

    private void clearOrderItems(RealmList<OrderItem> realmList) {
        // Works on a copy for the same reason as clearOrderCombos; a line whose item throws is
        // logged and left in place.
        for (OrderItem orderItem : new ArrayList<>(realmList)) {
            try {
                orderItem.getItem().setCurrentPocInventory(null);
                orderItem.deleteFromRealm();
            } catch (Exception e) {
                Timber.e(e, "Unable to clear order items from order");
            }
        }
    }

    private PaymentCondition paymentConditionFor(String paymentMethod, List<PaymentTerm> paymentTerms) {
        // Only BANK_SLIP carries a payment term, and then the first one: BANK_SLIP with terms [T1,
        // T2] gives (BANK_SLIP, T1); any other method, or BANK_SLIP with no terms, gets a null
        // term.
        if (!"BANK_SLIP".equals(paymentMethod)) {
            return PaymentCondition.getWith(paymentMethod, null);
        }
        if (paymentTerms == null || paymentTerms.isEmpty()) {
            return PaymentCondition.getWith(paymentMethod, null);
        }
        return PaymentCondition.getWith(paymentMethod, paymentTerms.get(0));
    }


    private OrderItem findOrderItemById(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item, String orderItemId) {
        RealmList<OrderItem> realmList = new RealmList<>();
        // Keeps only lines whose order-item ID equals the tag ignoring case; a null tag matches
        // none, so the lookup falls through to a key match over the whole order.
        for (OrderItem orderItem : getOrder(localDatabase).getPricing().getOrderItems()) {
            if (!(orderItem == null || !orderItem.getOrderItemID().equalsIgnoreCase(orderItemId))) {
                realmList.add(orderItem);
            }
        }
        // Among the tagged lines, the first one whose name key matches the item wins.
        if (findMatchingItem(localDatabaseHelper, localDatabase, null, item, realmList) != null) {
            return findMatchingItem(localDatabaseHelper, localDatabase, null, item, realmList);
        }
        // No tagged line matches by key: the first key match across all lines is used instead.
        return findItemInOrder(localDatabaseHelper, localDatabase, null, item);
    }


    private PaymentCondition defaultPaymentCondition(LocalDatabase localDatabase) {
        boolean hasBankSlipTerms;
        List paymentTerms;
        String defaultPaymentMethod;
        Account selectedAccount = BaseUserHandler.getSelectedAccount(localDatabase);
        if (selectedAccount != null) {
            paymentTerms = selectedAccount.getPaymentTerms();
        } else {
            paymentTerms = null;
        }
        if (selectedAccount != null) {
            defaultPaymentMethod = selectedAccount.getDefaultPaymentMethod();
        } else {
            defaultPaymentMethod = null;
        }
        // With the default-selection config off, the account's default method is used as is, a
        // missing account giving a null method.
        if (!TruckConfigs.isDefaultPaymentMethodSelectEnabled()) {
            return paymentConditionFor(defaultPaymentMethod, paymentTerms);
        }
        boolean useTerms = true;
        // True only for a BANK_SLIP default that has at least one term.
        if ("BANK_SLIP".equals(defaultPaymentMethod) && paymentTerms != null && paymentTerms.size() > 0) {
            hasBankSlipTerms = true;
        } else {
            hasBankSlipTerms = false;
        }
        // An account with at most one method gets a concrete condition: the BANK_SLIP default with
        // its first term when it has terms, else the account's single method with no term.
        if (selectedAccount != null && selectedAccount.getPaymentMethods().size() <= 1) {
            if (!hasBankSlipTerms) {
                useTerms = false;
            }
            if (useTerms) {
                return paymentConditionFor(defaultPaymentMethod, paymentTerms);
            }
            return PaymentCondition.getWith(selectedAccount.getOnePaymentMethod(), null);
        }
        // No account, or two or more methods: the order is left as "UNSELECTED" so the user has to
        // choose.
        return PaymentCondition.getWith("UNSELECTED", null);
    }


    /**
     * Needs an open Realm transaction because it writes through copyToRealmOrUpdate; queueItemFill
     * makes sure of that.
     */
    private void upsertItemFill(LocalDatabase localDatabase, String itemId, int desiredAmount, int orderedAmount, String type, String orderItemId) {
        ItemFill itemFill = new ItemFill();
        itemFill.setItemID(itemId);
        itemFill.setOrderItemId(orderItemId);
        itemFill.setDesiredAmount(desiredAmount);
        itemFill.setOrderedAmount(orderedAmount);
        itemFill.setType(type);
        // The key is built from both IDs, so a second fill for the same item and line overwrites
        // the first instead of adding another.
        itemFill.buildPrimaryKey(itemId, orderItemId);
        ItemFill managedFill = localDatabase.copyToRealmOrUpdate(itemFill);
        List<ItemFill> orderFills = getOrder(localDatabase).getItemFill();
        // The fill is linked to the order only once, however often it is updated.
        if (!orderFills.contains(managedFill)) {
            orderFills.add(managedFill);
        }
    }


    private void removeOrderItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, RealmList<OrderItem> realmList, OrderItem orderItem) {
        // A null line does nothing, so removing an item that is not in the truck is harmless.
        if (orderItem != null) {
            // Fills are deleted first in their own transaction, before the line's transaction
            // opens.
            deleteItemFills(localDatabase, orderItem.getItemID(), orderItem.getOrderItemID());
            localDatabase.beginTransaction();
            // Removing from the list unlinks the line from the order; the OrderItem object itself
            // stays in the database.
            realmList.remove(orderItem);
            try {
                String categoryID = this.catalogHelper.getBrand(localDatabaseHelper, localDatabase, orderItem.getItem()).getCategoryID();
                EcommerceProductBuilder ecommerceProductBuilder = new EcommerceProductBuilder();
                ecommerceProductBuilder.setId(orderItem.getItemIDFromItem());
                ecommerceProductBuilder.setBrand(this.catalogHelper.getBrand(localDatabaseHelper, localDatabase, orderItem.getItem()).getName());
                ecommerceProductBuilder.setName(orderItem.getItem().getName());
                ecommerceProductBuilder.setCategory(categoryID);
                ecommerceProductBuilder.setQuantity("0");
                Map<String, String> product = ecommerceProductBuilder.build();
                ArrayList<Map<String, String>> products = new ArrayList<>();
                products.add(product);
            } catch (RealmObjectNotFoundException e) {
                Timber.w(e, "Error while trying to make EcommProductBuilder");
            }
            localDatabase.commitTransaction();
        }
    }

    private void removeItemFromTruck(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item, RealmList<OrderItem> realmList) {
        // The line is chosen by name key, not by the pending tag.
        removeOrderItem(localDatabaseHelper, localDatabase, realmList, findOrderItem(localDatabaseHelper, localDatabase, item));
        // Once no regular items and no combos remain, the whole order is cleared; empties
        // quantities are reset only when the request-truck-for-empties flag is off.
        if (this.orderCalculator.getRegularItems(getOrder(localDatabase)).isEmpty() && !hasOrderCombos(localDatabase)) {
            clearOrder(localDatabase, !FeatureFlags.isRequestTruckForEmptiesEnabled());
        }
    }

    @Nullable
    private OrderItem findDealItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, OrderItem orderItem, Item item, String dealId, RealmList<OrderItem> realmList) {
        // Returns the first line, in list order, whose key and deal ID both match ignoring case;
        // lines with no deal ID are skipped.
        String itemKey = this.itemKeyResolver.getItemNameForOrder(orderItem, item);
        for (OrderItem candidate : realmList) {
            Item candidateItem = this.itemPricer.lookupItem(localDatabaseHelper, localDatabase, candidate);
            String candidateKey = this.itemKeyResolver.getItemNameForOrder(candidate, candidateItem);
            if (candidateKey != null && candidateKey.equalsIgnoreCase(itemKey) && candidate.getDealID() != null && candidate.getDealID().equalsIgnoreCase(dealId)) {
                return candidate;
            }
        }
        return null;
    }

    @Nullable
    private OrderItem findMatchingItem(LocalDatabaseHelper localDatabaseHelper,
                                       LocalDatabase localDatabase,
                                       OrderItem orderItem,
                                       Item item,
                                       RealmList<OrderItem> realmList) {
        // orderItem may be null; it is passed to the label helper with the item to build the key.
        // The first line in list order with an equal key wins.
        String itemKey = this.itemKeyResolver.getItemNameForOrder(orderItem, item);
        for (OrderItem candidate : realmList) {
            String candidateKey = this.itemKeyResolver.getItemNameForOrder(candidate, this.itemPricer.lookupItem(localDatabaseHelper, localDatabase, candidate));
            if (candidateKey != null && candidateKey.equalsIgnoreCase(itemKey)) {
                return candidate;
            }
        }
        return null;
    }

    protected ArrayList<OrderItem> getOrderItemList(Order order) {
        // The helper decides which lines count as order items.
        return this.orderCalculator.getOrderItems(order);
    }

    public void updateOrderCost(LocalDatabase localDatabase) {
        // Cost is computed outside the transaction and only written inside it; the order must
        // exist.
        final Order order = getOrder(localDatabase);
        final double cost = this.orderCalculator.calculateCost(order);
        RealmTransactions.executeTransaction(realm -> {
            order.getPricing().setCost(cost);
        });
    }

    public void setFreeGoodSelections(LocalDatabase localDatabase, Order order, List<FreeGoodSelectionPicked> list) {
        RealmTransactions.executeTransaction(realm -> {
            // A fresh list replaces the order's old one, so a null or empty input leaves the order
            // with no picks.
            RealmList<FreeGoodSelectionPicked> realmList = new RealmList<>();
            localDatabase.copyToRealm(realmList);
            if (list != null && !list.isEmpty()) {
                for (FreeGoodSelectionPicked picked : list) {
                    // Each pick is recreated as a managed object with only deal ID, pricing
                    // reason, SKU and quantity copied.
                    FreeGoodSelectionPicked managedPick = localDatabase.createObject(FreeGoodSelectionPicked.class);
                    managedPick.setDealId(picked.getDealId());
                    managedPick.setPricingReason(picked.getPricingReason());
                    managedPick.setSku(picked.getSku());
                    managedPick.setQuantity(picked.getQuantity());
                    realmList.add(managedPick);
                }
            }
            order.setRealmListFreeGoodSelectionPicked(realmList);
        });
    }

    public void setEmptiesQuantity(String groupId, int quantity, LocalDatabase localDatabase) {
        Order order = getOrder(localDatabase);
        // As in clearOrder, the POC inventory list is cleared before the transaction.
        OrderDAO.clearPocInventoryList(order);
        RealmTransactions.executeTransaction(realm -> {
            if (order != null) {
                // Only the first empties group with a matching ID is updated; the return ends the
                // transaction block there. No cost update or badge signal follows.
                for (EmptiesList emptiesList : order.getPricing().getEmpty().getEmptiesList()) {
                    if (emptiesList.getGroupId().equals(groupId)) {
                        emptiesList.setQuantity(quantity);
                        return;
                    }
                }
            }
        });
    }

    public void sendTruckBadgeUpdate() {
        try {
            // Catches Throwable so a failed signal is logged and never breaks the edit that
            // triggered it.
            RequestHelper.of(TruckUpdateListener.class).dispatcher.updated();
        } catch (Throwable e) {
            Timber.e(e, "Unable to send update truck badge signal.");
        }
    }

    public List<Integer> getRecommendedQuantities() {
        // Returns the same list instance the caller set, which clearRecommendedQuantities empties
        // in place.
        return this.recommendedQuantities;
    }

    public void resetPaymentConditionIfInvalid(LocalDatabase localDatabase) {
        final Order order = getOrder(localDatabase);
        if (!(order == null || order.getPaymentCondition() == null)) {
            Account selectedAccount = BaseUserHandler.getSelectedAccount(localDatabase);
            // The condition is replaced only when an account is selected and no longer offers the
            // order's method; with no account it is kept.
            if (selectedAccount != null
                    && !selectedAccount.getPaymentMethodsStrings().contains(order.getPaymentCondition().getPaymentMethod())) {
                RealmTransactions.executeTransaction(realm -> order.setPaymentCondition(realm.copyToRealm(defaultPaymentCondition(localDatabase))));
            }
        }
    }

    public PaymentCondition getPaymentConditionOrDefault(LocalDatabase localDatabase, Order order) {
        // Fills a missing condition lazily and replaces one that needsPaymentMethodReset rejects;
        // the order must not be null.
        if (order.getPaymentCondition() == null || needsPaymentMethodReset(order)) {
            RealmTransactions.executeTransaction(realm -> {
                order.setPaymentCondition(realm.copyToRealm(defaultPaymentCondition(localDatabase)));
            });
        }
        return order.getPaymentCondition();
    }

    public void updateComboQuantity(LocalDatabase localDatabase, Combo combo, int quantity, AnalyticsTattler analyticsTattler, int previousQuantity, int position, String origin) {
        // Uses the EMPTY remove method for analytics.
        updateComboQuantityWithMethod(localDatabase, combo, quantity, analyticsTattler, previousQuantity, position, origin, MyTruckRemoveMethod.EMPTY);
    }

    public void updateComboQuantityWithMethod(LocalDatabase localDatabase, Combo combo, int quantity, AnalyticsTattler analyticsTattler, int previousQuantity, int position, String origin, MyTruckRemoveMethod myTruckRemoveMethod) {
        if (quantity == 0) {
            RealmTransactions.executeTransaction(realm -> {
                // A combo already deleted is skipped, and is then not tracked either.
                if (combo.isValid()) {
                    // Tracked before deletion because a deleted Realm object can no longer be
                    // read.
                    analyticsTattler.trackComboRemoved(combo, origin, position, quantity, previousQuantity, myTruckRemoveMethod.toString());
                    getOrder(localDatabase).getPricing().getOrderCombos().remove(combo);
                    combo.deleteFromRealm();
                }
            });
        } else {
            RealmTransactions.executeTransaction(realm -> {
                // Both quantity fields are set so they stay equal.
                combo.setQuantity(quantity).setQty(quantity);
            });
            analyticsTattler.trackComboUpdated(combo, origin, position, quantity, previousQuantity);
        }
        // Refresh, cost and badge follow every call, even when nothing was removed.
        this.needsRefresh = true;
        updateOrderCost(localDatabase);
        sendTruckBadgeUpdate();
    }

    public boolean hasOrderCombos(LocalDatabase localDatabase) {
        Order order = getOrder(localDatabase);
        // True only when an order exists and its pricing has at least one combo.
        return (order == null || order.getPricing().getOrderCombos() == null || order.getPricing().getOrderCombos().isEmpty()) ? false : true;
    }

    public void updateCombo(LocalDatabase localDatabase, Combo combo, int quantity, String recommendationId, String recommendationType, int recommendedQuantity, String skuType) {
        // The passed combo is updated first and then compared with the stored copy found by combo
        // ID.
        combo.setQty(quantity);
        combo.setRecommendationId(recommendationId);
        combo.setRecommendationType(recommendationType);
        combo.setRecommendedQuantity(recommendedQuantity);
        combo.setSkuType(skuType);
        final RealmList orderCombos = getOrder(localDatabase).getPricing().getOrderCombos();
        final Combo storedCombo = ComboDAO.find(localDatabase, combo.getComboId());
        if (storedCombo != null) {
            // Equal quantities end the call with nothing stored, no cost update and no badge, even
            // if the recommendation fields differ.
            if (combo.getQty() == storedCombo.getQty()) {
                return;
            }
            if (quantity != 0) {
                RealmTransactions.executeTransaction(realm -> {
                    storedCombo.setQty(combo.getQty());
                    storedCombo.setRecommendationId(combo.getRecommendationId());
                    storedCombo.setRecommendationType(combo.getRecommendationType());
                    storedCombo.setRecommendedQuantity(combo.getRecommendedQuantity());
                    storedCombo.setSkuType(combo.getSkuType());
                });
                // If the stored combo is no longer linked to the order, the passed combo is added
                // to the order's list.
                if (!orderCombos.contains(storedCombo)) {
                    RealmTransactions.executeTransaction(realm -> {
                        orderCombos.add(combo);
                    });
                }
            } else {
                // A zero quantity unlinks the stored combo and deletes it.
                RealmTransactions.executeTransaction(realm -> {
                    orderCombos.remove(storedCombo);
                    storedCombo.deleteFromRealm();
                });
            }
        } else if (quantity != 0) {
            final Combo savedCombo = ComboDAO.copyOrUpdate(localDatabase, combo);
            RealmTransactions.executeTransaction(realm -> orderCombos.add(savedCombo));
        }
        this.needsRefresh = true;
        updateOrderCost(localDatabase);
        sendTruckBadgeUpdate();
    }

    public boolean needsMinimumOrderTopUp(LocalDatabase localDatabase) {
        MinimumOrder minimumOrder = getOrder(localDatabase).getPricing().getMinimumOrder();
        // True when a minimum order exists, its progress is below 100 and it has delivery dates:
        // progress 60 with dates gives true, 100 gives false.
        return (minimumOrder == null || achievementProgressOf(minimumOrder) >= 100 || !hasDeliveryDates(minimumOrder)) ? false : true;
    }

    public boolean hasOrderContent(LocalDatabase localDatabase) {
        Order order = getOrder(localDatabase);
        // Item lines are read from the order itself here, while combos come from its pricing.
        return order != null && ((order.getPricing().getOrderCombos() != null && !order.getPricing().getOrderCombos().isEmpty()) || (order.getOrderItems() != null && !order.getOrderItems().isEmpty()));
    }

    public boolean getRefreshPending() {
        return this.refreshPending;
    }

    public void updateBadgeCount(LocalDatabase localDatabase) {
        // Shows getMinimumProgress, 0 to 100, on the badge.
        this.badgeNotifier.setProgress(getMinimumProgress(localDatabase));
    }

    public void removeBonus(LocalDatabase localDatabase, Bonus bonus) {
        RealmTransactions.executeTransaction(realm -> {
            // An already deleted bonus is skipped, but refresh, cost and badge still run.
            if (bonus.isValid()) {
                bonus.deleteFromRealm();
            }
        });
        this.needsRefresh = true;
        updateOrderCost(localDatabase);
        sendTruckBadgeUpdate();
    }

    public void addItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item, int quantity) {
        // The quantity is the new total for the item, not an increment; 0 takes it out.
        setItemQuantity(localDatabase, null, item, quantity, true, localDatabaseHelper);
    }

    public void addItemWithTag(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item, int quantity, String orderItemId) {
        // The tag outlives this call and steers later lookups while the ID config is on.
        this.pendingTag = orderItemId;
        setItemQuantity(localDatabase, null, item, quantity, true, localDatabaseHelper);
    }

    public boolean isTruckEmpty(LocalDatabase localDatabase) {
        Order order = getOrder(localDatabase);
        List<Combo> orderCombos = order.getPricing().getOrderCombos();
        // Only the lines getSortedRegularOrderItems returns count here; the order must exist.
        List<OrderItem> sortedRegularOrderItems = order.getSortedRegularOrderItems();
        if (sortedRegularOrderItems.isEmpty() && (orderCombos == null || orderCombos.isEmpty())) {
            return true;
        }
        return false;
    }

    public void addRecommendedItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item, int quantity, String recommendationId, String recommendationType, int recommendedQuantity, String recommendationSkuType) {
        setItemQuantityWithRecommendation(localDatabase, null, item, quantity, false, localDatabaseHelper, recommendationId, recommendationType, recommendedQuantity, recommendationSkuType);
    }

    public void addSuggestedItems(LocalDatabaseHelper localDatabaseHelper,
                                  LocalDatabase localDatabase,
                                  List<SuggestedOrderItem> list,
                                  EcommerceTracker ecommerceTracker) {
        for (SuggestedOrderItem suggestedItem : list) {
            OrderItem suggestedOrderItem = suggestedItem.getOrderItem();
            Item item = suggestedOrderItem.getItem();
            // Out-of-stock items are skipped with no event and no write.
            if (!item.isItemOutOfStock()) {
                OrderItem existingItem = findOrderItem(localDatabaseHelper, localDatabase, item);
                int currentCount = 0;
                if (existingItem != null) {
                    // The new total is the current key-matched count plus the suggestion: 2
                    // already in the truck and 3 suggested give addItem with 5.
                    currentCount = (int) existingItem.getItemCount();
                }
                int itemCount = (int) suggestedOrderItem.getItemCount();
                EcommerceProductBuilder ecommerceProductBuilder = new EcommerceProductBuilder();
                ecommerceProductBuilder.setId(item.getItemID());
                ecommerceProductBuilder.setBrand(item.getValidBrandName());
                ecommerceProductBuilder.setName(item.getName());
                ecommerceProductBuilder.setVariant(item.getItemID());
                ecommerceProductBuilder.setQuantity(String.valueOf(itemCount));
                ecommerceProductBuilder.setPrice(String.valueOf(item.getProductUnitPrice()));
                Category category = item.getCategory();
                if (category != null) {
                    ecommerceProductBuilder.setCategory(category.getName());
                }
                List<Map<String, String>> products = new ArrayList<>();
                products.add(ecommerceProductBuilder.build());
                // The add-to-cart event carries only the suggested count and is sent before the
                // item is written.
                ecommerceTracker.sendAddToCart(products);
                // Each item triggers its own cost recalculation and badge signal.
                addItem(localDatabaseHelper, localDatabase, item, currentCount + itemCount);
            }
        }
    }

    public void syncOnlineTruck(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, List<OrderItem> list) {
        // A null list changes nothing; stored lines missing from the list are not removed here.
        if (list != null) {
            final RealmList<OrderItem> orderItems = getOrder(localDatabase).getPricing().getOrderItems();
            for (OrderItem orderItem : list) {
                Item catalogItem = this.itemPricer.resolveItem(localDatabaseHelper, localDatabase, orderItem);
                // Incoming lines that resolve to no catalog item are skipped.
                if (catalogItem != null) {
                    for (OrderItem storedItem : orderItems) {
                        // Recommendation fields come from stored lines with the same item ID; if
                        // several match, the last one wins.
                        if (storedItem.getItemID().equals(orderItem.getItemID())) {
                            orderItem.setRecommendationId(storedItem.getRecommendationId());
                            orderItem.setRecommendationType(storedItem.getRecommendationType());
                            orderItem.setRecommendedQuantity(storedItem.getRecommendedQuantity());
                        }
                    }
                    try {
                        localDatabase.beginTransaction();
                        // The catalog item is saved in its own transaction so the quantity step
                        // below works with a managed item.
                        Item managedItem = localDatabase.copyToRealmOrUpdate(catalogItem);
                        localDatabase.commitTransaction();
                        // The incoming count is truncated to a whole number before it is set.
                        setItemQuantity(localDatabase, orderItem, managedItem, (int) orderItem.getItemCount(), false, localDatabaseHelper);
                    } catch (Exception e) {
                        // A failure cancels any transaction left open and the sync goes on with
                        // the next line.
                        if (localDatabase.isInTransaction()) {
                            localDatabase.cancelTransaction();
                        }
                        Timber.d(e, "Unable to update truck from online truck.");
                    }
                }
            }
        }
    }

    public void resetOrder(LocalDatabase localDatabase) {
        // Empties quantities are reset as well.
        clearOrder(localDatabase, true);
    }

    private void onOrderReset(LocalDatabase localDatabase) {
    }

    public void clearRecommendedQuantities() {
        List<Integer> list = this.recommendedQuantities;
        if (list != null) {
            list.clear();
        }
    }

    public void clearDirtyKeys() {
        Set<String> set = this.dirtyKeys;
        // dirtyKeys is final and set at construction, so this always clears it.
        if (set != null) {
            set.clear();
        }
    }

    public boolean isMinimumOrderMet(LocalDatabase localDatabase) {
        MinimumOrder minimumOrder = getOrder(localDatabase).getPricing().getMinimumOrder();
        // True when a minimum order exists and its progress is exactly 100 or it has delivery
        // dates.
        return minimumOrder != null && (achievementProgressOf(minimumOrder) == 100 || hasDeliveryDates(minimumOrder));
    }

    public OrderItem findOrderItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item) {
        // Matches by item key alone across all the order's lines.
        return findMatchingItem(localDatabaseHelper, localDatabase, null, item, getOrder(localDatabase).getPricing().getOrderItems());
    }


    public OrderItem findItemInOrder(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, OrderItem orderItem, Item item) {
        // Like findOrderItem, but the given line also shapes the key.
        return findMatchingItem(localDatabaseHelper, localDatabase, orderItem, item, getOrder(localDatabase).getPricing().getOrderItems());
    }

    public OrderItem findDealOrderItem(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item, String dealId) {
        // First line matching both the item's key and the deal ID.
        return findDealItem(localDatabaseHelper, localDatabase, null, item, dealId, getOrder(localDatabase).getPricing().getOrderItems());
    }

    public void deleteOrder(LocalDatabase localDatabase, String orderId) {
        OrderDAO.deleteOrder(localDatabase, orderId);
    }

    public void setPaymentCondition(PaymentCondition paymentCondition, LocalDatabase localDatabase) {
        final Order order = getOrder(localDatabase);
        // Stores a managed copy; the passed object is not itself attached to the order.
        RealmTransactions.executeTransaction(realm -> order.setPaymentCondition(realm.copyToRealm(paymentCondition)));
    }

    public void resetTruck(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase) {
        // Order matters: analytics and note first, then PO number and fills, then the full clear,
        // then keg pick-up off.
        resetTruckAnalytics();
        setOrderNote(localDatabase, "");
        RealmTransactions.executeTransaction(realm -> {
            Order order = getOrder(new LocalDatabase());
            order.setPoNumber("");
            order.clearItemFillList();
        });
        resetOrder(localDatabase);
        OrderDAO.setKegPickUpState(getOrder(localDatabase), false);
        // The helper is optional here.
        if (localDatabaseHelper != null) {
            localDatabaseHelper.refresh();
        }
        onOrderReset(localDatabase);
    }

    // When the item is in the truck twice, the discounted copy is removed.
    @Nullable
    public void removeDuplicateItem(LocalDatabaseHelper localDatabaseHelper,
                                    LocalDatabase localDatabase,
                                    Item item) {
        // Counts lines whose key matches and collects those with a discount; only exactly two
        // matches remove the first discounted one, so three matches remove nothing. Removal goes
        // through removeOrderItem, so no cost update or badge follows.
        int matchCount = 0;
        String itemKey = this.itemKeyResolver.getItemNameForOrder(null, item);
        RealmList discountedItems = new RealmList();
        for (OrderItem orderItem : getOrder(localDatabase).getPricing().getOrderItems()) {
            Item orderItemItem = this.itemPricer.lookupItem(localDatabaseHelper, localDatabase, orderItem);
            String orderItemKey = this.itemKeyResolver.getItemNameForOrder(orderItem, orderItemItem);
            if (!(orderItemKey == null || !orderItemKey.equalsIgnoreCase(itemKey))) {
                matchCount++;
                if (orderItem.getDiscountAmount() > 0.0) {
                    discountedItems.add(orderItem);
                }
            }
        }
        if (matchCount == 2 && !discountedItems.isEmpty()) {
            removeOrderItem(localDatabaseHelper, localDatabase, getOrder(localDatabase).getPricing().getOrderItems(), (OrderItem) discountedItems.first());
        }
    }

    public double calculateOrderSavings(LocalDatabase localDatabase, Order order) {
        // Sums the estimated price of each product; a zero total returns 0.0 instead of a negative
        // figure.
        float total = 0.0f;
        for (Product product : order.getPricing().getOrderProducts()) {
            total += this.itemPricer.estimateProductPrice(localDatabase, product);
        }
        if (total != 0.0f) {
            // Savings are the estimate minus the charged cost: an estimate of 120 against a cost
            // of 100 gives 20.0.
            return (double) (total - order.getPricing().getCost());
        }
        return 0.0;
    }

    public void deleteItemFills(LocalDatabase localDatabase, String itemId, String orderItemId) {
        RealmTransactions.executeTransaction(realm -> {
            // Deletes every fill matching both IDs; none matching is fine.
            RealmQuery query = localDatabase.where(ItemFill.class);
            query.equalTo("itemID", itemId);
            query.equalTo("orderItemId", orderItemId);
            query.findAll().deleteAllFromRealm();
        });
    }

    public String getPlacementDate(LocalDatabase localDatabase) {
        return getOrder(localDatabase).getPlacementDate();
    }

    protected int getItemLevelMinimumProgress(LocalDatabase localDatabase) {
        // Starts at the largest int so the first counted line sets the minimum.
        int minimumQuantity = Integer.MAX_VALUE;
        int totalCount = 0;
        for (OrderItem orderItem : this.orderCalculator.getOrderItems(getOrder(localDatabase))) {
            boolean isRegularItem = !orderItem.isFreeGoodItem();
            boolean isBillable = !this.itemPricer.isZeroCostItem(orderItem);
            // Only non-free, billable lines set the minimum and add to the count.
            if (isRegularItem && isBillable) {
                if (this.itemPricer.getMinimumQuantity(orderItem) <= minimumQuantity) {
                    minimumQuantity = this.itemPricer.getMinimumQuantity(orderItem);
                }
                // Fractional counts are floored per line: 2.7 adds 2.
                totalCount = (int) (totalCount + Math.floor(orderItem.getItemCount()));
            }
            // A zero minimum means the goal is met, so 100 is returned at once.
            if (minimumQuantity == 0) {
                return 100;
            }
        }
        // Uses the smallest minimum among counted lines: minimums 10 and 6 with counts 3 and 2.7
        // give 5 × 100 / 6 = 83. With no counted lines the result is 0; it is capped at 100.
        return (int) Math.min(((float) (totalCount * 100)) / ((float) minimumQuantity), 100.0f);
    }

    public void addInventoryFill(LocalDatabase localDatabase, String itemId, int orderedAmount, String orderItemId) {
        // Inventory fills carry a desired amount of 0.
        queueItemFill(localDatabase, itemId, 0, orderedAmount, "Inventory", orderItemId);
    }

    public Order getOrder(LocalDatabase localDatabase) {
        // Loads the order afresh on each call, handing over the order helper.
        return this.orderLoader.loadOrder(localDatabase, this.orderCalculator);
    }

    /** The truck (the order being filled), under the name the main screen uses. */
    public Order getCurrentTruck(LocalDatabase localDatabase) {
        return getOrder(localDatabase);
    }

    // The truck screen's names for the calls above.

    public boolean hasItems(LocalDatabase localDatabase) {
        return hasOrderContent(localDatabase);
    }

    public void setTruckRefreshNeeded(boolean needsRefresh) {
        setNeedsRefresh(needsRefresh);
    }

    public boolean isTruckRefreshNeeded() {
        return getNeedsRefresh();
    }

    public void saveOrderNote(LocalDatabase localDatabase, String note) {
        setOrderNote(localDatabase, note);
    }

    public void clearTruck(LocalDatabase localDatabase) {
        resetOrder(localDatabase);
    }

    public double getDiscountAmount(LocalDatabase localDatabase, Order order) {
        return calculateOrderSavings(localDatabase, order);
    }

    public PaymentCondition getPaymentCondition(LocalDatabase localDatabase, Order order) {
        return getPaymentConditionOrDefault(localDatabase, order);
    }

    /** After a pricing call: a priced truck is current (see onTruckPriced). */
    public void setPricingSucceeded(boolean succeeded) {
        if (succeeded) {
            onTruckPriced();
        }
    }

    /** A line taken out of the truck (out of stock): its fills go, and the cost and badge follow. */
    public void removeItem(LocalDatabase localDatabase, String itemId, int count, String orderItemId) {
        // The line and its count are left alone; only fills keyed by both IDs are removed.
        deleteItemFills(localDatabase, itemId, orderItemId);
        updateOrderCost(localDatabase);
        sendTruckBadgeUpdate();
    }

    /**
     * The truck's prices are current: it needs no refresh, its minimum order came with the prices,
     * and its badge is updated.
     */
    public void onTruckPriced() {
        setNeedsRefresh(false);
        // Once set, this stays true for the handler's life.
        minimumOrderLoaded = true;
        sendTruckBadgeUpdate();
    }

    /** Whether the truck has been priced since the handler was made, so its minimum order is known. */
    public boolean isMinimumOrderLoaded() {
        return minimumOrderLoaded;
    }

    public Order getCurrentOrder(LocalDatabase localDatabase) {
        return getOrder(localDatabase);
    }

    public float getItemCount(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item) {
        return getItemCount2(localDatabaseHelper, localDatabase, item);
    }

    /** The item's count in the truck; with lines kept by order-item ID, in the line last tagged. */
    public float getItemCountByOrderItemId(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item) {
        if (TruckConfigs.isRemoveItemsByOrderItemIDEnabled()) {
            OrderItem orderItem = findOrderItemById(localDatabaseHelper, localDatabase, item, this.pendingTag);
            // Because findOrderItemById falls back to a key match, an unknown tag still returns a
            // key-matched line's count; with no line at all the result is 0.
            return orderItem != null ? orderItem.getItemCount() : 0;
        }
        return getItemCount2(localDatabaseHelper, localDatabase, item);
    }

    public int getPointsEarned(LocalDatabase localDatabase) {
        return getPointsEarned2(localDatabase);
    }

    /** A truck of free items only is priced locally: its cost is the sum of its lines. */
    public void priceFreeItems(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase) {
        // No request is made: cost comes from the stored lines and the truck is then marked
        // priced.
        updateOrderCost(localDatabase);
        onTruckPriced();
    }

    /** The truck's lines as "itemID:count" pairs, for the checkout-started event. */
    public String getTruckSummary(LocalDatabase localDatabase) {
        StringBuilder summary = new StringBuilder();
        for (OrderItem orderItem : getOrderItemList(getOrder(localDatabase))) {
            if (summary.length() > 0) {
                summary.append(',');
            }
            // Counts are truncated, so lines of A1 × 3 and B2 × 1.5 give "A1:3,B2:1".
            summary.append(orderItem.getItemIDFromItem()).append(':').append((int) orderItem.getItemCount());
        }
        return summary.toString();
    }

    /** Whether the selected account has delivery windows of its own. */
    public boolean hasAccountDeliveryWindows(LocalDatabase localDatabase) {
        Account account = BaseUserHandler.getSelectedAccount(localDatabase);
        // Needs a selected account with a non-empty list of windows.
        return account != null && account.getDeliveryWindows() != null && !account.getDeliveryWindows().isEmpty();
    }

    /** The truck screen stops: drops what it tracked while shown. */
    public void release() {
        clearDirtyKeys();
    }

    /** Brings the stored truck's cost in line with its lines before the app starts on it. */
    public void syncOrders(LocalDatabase localDatabase) {
        updateOrderCost(localDatabase);
    }

    protected int getCaseMinimumProgress(LocalDatabase localDatabase) {
        Account selectedAccount = BaseUserHandler.getSelectedAccount(localDatabase);
        if (selectedAccount == null) {
            return 0;
        }
        float minimumCaseOrderRequirement = selectedAccount.getMinimumCaseOrderRequirement();
        float caseTotal = 0.0f;
        // A requirement of zero or below counts as met.
        if (minimumCaseOrderRequirement <= 0.0f) {
            return 100;
        }
        for (OrderItem orderItem : getOrderItemList(getOrder(localDatabase))) {
            Item item = orderItem.getItem();
            // Lines with no item or packaging add nothing.
            if (!(item == null || item.getPackaging() == null)) {
                caseTotal += item.getPackaging().getAdjustedCaseEquivalency() * orderItem.getItemCount();
            }
        }
        // Case equivalents over the requirement: a requirement of 20 with 10 × 1.0 and 4 × 0.5
        // gives 12 / 20 = 60; capped at 100 and floored.
        return Math.min(100, (int) Math.floor((double) ((caseTotal / selectedAccount.getMinimumCaseOrderRequirement()) * 100.0f)));
    }

    public int getPointsEarned2(LocalDatabase localDatabase) {
        return getOrder(localDatabase).getPricing().getPointsEarned();
    }

    public void setOrderNote(LocalDatabase localDatabase, String note) {
        OrderDAO.setOrderNote(localDatabase, getOrder(localDatabase), note);
    }

    public String getAchievementLabel(LocalDatabase localDatabase) {
        // String.format uses only the first argument, so progress 75 yields "75%".
        return String.format(Locale.getDefault(), "%s%%", new Object[]{Integer.valueOf(getMinimumProgress(localDatabase)), MyTruckFragment.CREDIT_AVAILABLE});
    }

    public void resetBadgeCount() {
        // Clearing the order puts the badge back to 0.
        this.badgeNotifier.setProgress(0);
    }

    public float getItemCount2(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item) {
        // Totals every line sharing the item's key, discounted copies included.
        return sumItemCountByKey(localDatabaseHelper, localDatabase, null, item, getOrder(localDatabase).getPricing().getOrderItems());
    }

    public void setReviewOrder(Order order, LocalDatabase localDatabase) {
        boolean reviewRequired = true;
        Order currentOrder = getOrder(localDatabase);
        localDatabase.beginTransaction();
        String reviewOrderKey = null;
        // A null order clears the review ID and key and sets review required to false.
        if (order == null) {
            currentOrder.setReviewOrderId(null);
        } else {
            currentOrder.setReviewOrderId(order.getOrderID());
        }
        if (order != null) {
            reviewOrderKey = order.getReviewOrderKey();
        }
        currentOrder.setReviewOrderKey(reviewOrderKey);
        if (order == null || !order.isReviewRequired()) {
            reviewRequired = false;
        }
        currentOrder.setReviewRequired(reviewRequired);
        localDatabase.commitTransaction();
    }

    public float getDealItemCount(LocalDatabaseHelper localDatabaseHelper, LocalDatabase localDatabase, Item item, String dealId) {
        // Totals only lines sharing both key and deal ID.
        return sumItemCountByDeal(localDatabaseHelper, localDatabase, null, item, dealId, getOrder(localDatabase).getPricing().getOrderItems());
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    public int getMinimumProgress(LocalDatabase localDatabase) {
        // The app config chooses item-level minimums or case-based minimums.
        if (AppConfig.isEnabled("TAP_ITEM_LEVEL_MINIMUM_SUPPORTED")) {
            return getItemLevelMinimumProgress(localDatabase);
        }
        return getCaseMinimumProgress(localDatabase);
    }

    public void setRecommendedQuantities(List<Integer> list) {
        this.recommendedQuantities = list;
    }

    public int countTruckItems(LocalDatabase localDatabase) {
        Pricing pricing = getOrder(localDatabase).getPricing();
        int count = 0;
        if (pricing != null) {
            int total = 0;
            // The running total is truncated after each addition, so counts of 1.5 and 1.5 give 2,
            // not 3.
            if (AppInfo.isNotEmpty(pricing.getOrderItems())) {
                for (OrderItem orderItem : pricing.getOrderItems()) {
                    total = (int) (total + orderItem.getItemCount());
                }
            }
            if (AppInfo.isNotEmpty(pricing.getSelectedFreeGoods())) {
                for (SelectedFreeGood selectedFreeGood : pricing.getSelectedFreeGoods()) {
                    for (OrderItem selectedItem : selectedFreeGood.getSelectedItems()) {
                        total = (int) (total + selectedItem.getItemCount());
                    }
                }
                // Each selected free good adds its items' counts plus one for the group: lines of
                // 3 and 2, a group with one item of 2 and a combo of 1 give 9.
                total += pricing.getSelectedFreeGoods().size();
            }
            // Combos are summed without a null check, so the pricing must have a combo list.
            for (Combo combo : pricing.getOrderCombos()) {
                total += combo.getQty();
            }
            count = total;
        }
        return count;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public int countOutOfStockProducts(LocalDatabase localDatabase, Order order) {
        Pricing pricing = order.getPricing();
        int count = 0;
        if (pricing != null) {
            for (Product product : order.getPricing().getOrderProducts()) {
                // A product counts as out of stock when its estimated price is exactly 0.
                if (this.itemPricer.estimateProductPrice(localDatabase, product) == 0.0f) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean getNeedsRefresh() {
        return this.needsRefresh;
    }

    public void bindTruckButton(LocalDatabase localDatabase, Order order, @NonNull TextView textView) {
        String label;
        int colorRes;
        Context context = textView.getContext();
        int countOutOfStockProducts = countOutOfStockProducts(localDatabase, order);
        // When every product is out of stock, or there are no products at all, the set-up label is
        // shown.
        if (countOutOfStockProducts == order.getPricing().getOrderProducts().size()) {
            label = ResourceStrings.getString(R.string.myTruck_setUp);
            colorRes = R.color.hyperLinkColor;
        } else if (countOutOfStockProducts > 0) {
            label = ResourceStrings.getString(R.string.myTruck_update);
            colorRes = R.color.lighting_yellow;
        } else {
            double calculateOrderSavings = calculateOrderSavings(localDatabase, order);
            label = this.currencyFormatter.format(calculateOrderSavings);
            // Otherwise savings are shown, coloured grey at zero, the primary colour when negative
            // and green when positive.
            if (calculateOrderSavings == 0.0) {
                colorRes = R.color.grey01;
            } else if (calculateOrderSavings < 0.0) {
                colorRes = com.dranero.android.pdp.R.color.primary;
            } else {
                colorRes = R.color.money_green;
            }
        }
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void queueItemFill(LocalDatabase localDatabase, String itemId, int desiredAmount, int orderedAmount, String type, String orderItemId) {
        // Joins the caller's open transaction when one exists and otherwise opens its own, so it
        // works from either context.
        if (localDatabase.isInTransaction()) {
            upsertItemFill(localDatabase, itemId, desiredAmount, orderedAmount, type, orderItemId);
        } else {
            RealmTransactions.executeTransaction(realm -> {
                upsertItemFill(localDatabase, itemId, desiredAmount, orderedAmount, type, orderItemId);
            });
        }
    }
}
