/*
 * Applies a requested combo quantity to the current order stored in Realm and reports the change
 * to analytics. It either adds, requantifies or removes the order's combo entry, then asks the
 * order handler to refresh cost and the listener to redraw the truck badge. updateCombo does all
 * the work, and addCombo is the same call without reward points. getComboQuantities reads the same
 * order combo list back as a map. Every method reads the order fresh through truckDriver with
 * orderContext, so writes and reads only agree while both refer to the same order.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.analytics.DealsAnalyticsUtil;
import com.dranero.android.tapwiser.model.dao.ComboDAO;
import com.dranero.android.tapwiser.modelhelpers.ComboHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import io.realm.RealmList;

import java.util.HashMap;

public class ComboUpdater {
    protected TruckOrderHandler truckDriver;
    protected LocalDatabase orderContext;
    /**
     * May be null; updateCombo checks it before notifying.
     */
    private final TruckBadgeListener listener;
    private final AnalyticsTattler analyticsTracker;

    public ComboUpdater(TruckOrderHandler truckDriver, LocalDatabase orderContext, TruckBadgeListener listener, AnalyticsTattler analyticsTracker) {
        this.truckDriver = truckDriver;
        this.orderContext = orderContext;
        this.listener = listener;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Passes null reward points, so whatever points ComboHelper.toCombo copied from the deal are
     * kept.
     */
    public void addCombo(ComboDomain deal, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String analyticsSource) {
        updateCombo(deal, regularsQuantity, freeGoodsQuantity, analyticsQuantity, analyticsSource, null);
    }

    /**
     * Converts the deal to a detached Combo and looks for a stored one with the same comboId.
     * Stored with the same quantity updates only availability and returns. Stored with a nonzero
     * quantity writes the quantity and relinks it if needed. Stored with zero unlinks and deletes
     * it. Not stored with a nonzero quantity saves and appends it. Not stored with zero changes
     * nothing but still refreshes cost and badge.
     */
    public void updateCombo(ComboDomain deal, int regularsQuantity, int freeGoodsQuantity, int analyticsQuantity, String analyticsSource, Integer rewardPoints) {

        final Combo combo = ComboHelper.toCombo(deal);
        // This is the value compared against the stored combo below, so it always equals
        // regularsQuantity.
        combo.setQty(regularsQuantity);

        if (rewardPoints != null) {
            combo.setPoints(rewardPoints);
        }

        final RealmList<Combo> orderCombos = truckDriver.getOrder(orderContext).getPricing().getOrderCombos();
        final Combo currentCombo = ComboDAO.find(orderContext, combo.getComboId());

        if (currentCombo != null) {
            // Availability is copied before the unchanged-quantity check, so it is refreshed even
            // when the call returns early.
            RealmHelper.executeTransaction(realm -> currentCombo.setAvailableToday(combo.getAvailableToday()));

            // Example: stored qty 3 and request 3 returns here, skipping analytics, cost refresh
            // and the badge update.
            if (combo.getQty() == currentCombo.getQty()) {
                // Nothing changed
                return;
            }

            if (regularsQuantity != 0) {
                RealmHelper.executeTransaction(realm -> currentCombo.setQty(combo.getQty()));

                // A combo can exist in Realm without being in the order list, so it is relinked
                // here; this path reports an add (code 1) only when freeGoodsQuantity is 0.
                if (!orderCombos.contains(currentCombo)) {
                    RealmHelper.executeTransaction(realm -> orderCombos.add(currentCombo));

                    if (freeGoodsQuantity == 0) {
                        DealsAnalyticsUtil.NewProductObjectForSegmentDTO newProductObjectForSegmentDTO = new DealsAnalyticsUtil.NewProductObjectForSegmentDTO();
                        newProductObjectForSegmentDTO.setFirstParameters(1, deal, truckDriver.getOrder(orderContext).getOrderID(), null);
                        newProductObjectForSegmentDTO.setOtherParameters(analyticsQuantity, regularsQuantity, 0, null, analyticsSource);
                        analyticsTracker.trackProductAdded(DealsAnalyticsUtil.buildNewProductObjectForSegment(newProductObjectForSegmentDTO));
                    }
                } else if (freeGoodsQuantity != 0) {
                    DealsAnalyticsUtil.NewProductObjectForSegmentDTO newProductObjectForSegmentDTO = new DealsAnalyticsUtil.NewProductObjectForSegmentDTO();
                    newProductObjectForSegmentDTO.setFirstParameters(3, deal, truckDriver.getOrder(orderContext).getOrderID(), null);
                    newProductObjectForSegmentDTO.setOtherParameters(analyticsQuantity, regularsQuantity, freeGoodsQuantity, null, analyticsSource);
                    analyticsTracker.trackProductQuantityUpdated(DealsAnalyticsUtil.buildNewProductObjectForSegment(newProductObjectForSegmentDTO));
                }
            } else {
                // Unlinking happens before deleteFromRealm because the object is invalid once
                // deleted; the removal event (code 2) is also sent inside this transaction.
                RealmHelper.executeTransaction(realm -> {
                    orderCombos.remove(currentCombo);
                    currentCombo.deleteFromRealm();
                    DealsAnalyticsUtil.NewProductObjectForSegmentDTO newProductObjectForSegmentDTO = new DealsAnalyticsUtil.NewProductObjectForSegmentDTO();
                    newProductObjectForSegmentDTO.setFirstParameters(2, deal, truckDriver.getOrder(orderContext).getOrderID(), null);
                    newProductObjectForSegmentDTO.setOtherParameters(analyticsQuantity, regularsQuantity, freeGoodsQuantity, null, analyticsSource);
                    analyticsTracker.trackProductRemoved(DealsAnalyticsUtil.buildNewProductObjectForSegment(newProductObjectForSegmentDTO));
                });
            }
        } else if (regularsQuantity != 0) {
            // The object returned by copyOrUpdate, not the detached combo, is what gets linked
            // into the order list.
            final Combo finalNewSaveCombo = ComboDAO.copyOrUpdate(orderContext, combo);

            RealmHelper.executeTransaction(realm -> orderCombos.add(finalNewSaveCombo));

            DealsAnalyticsUtil.NewProductObjectForSegmentDTO newProductObjectForSegmentDTO = new DealsAnalyticsUtil.NewProductObjectForSegmentDTO();
            newProductObjectForSegmentDTO.setFirstParameters(1, deal, truckDriver.getOrder(orderContext).getOrderID(), null);
            newProductObjectForSegmentDTO.setOtherParameters(analyticsQuantity, regularsQuantity, 0, null, analyticsSource);
            analyticsTracker.trackProductAdded(DealsAnalyticsUtil.buildNewProductObjectForSegment(newProductObjectForSegmentDTO));
        }

        // Reached on every path except the unchanged-quantity return.
        truckDriver.setNeedsRefresh(true);
        truckDriver.updateOrderCost(orderContext);

        if (listener != null) {
            listener.updateTruckBadgeMenu();
        }
    }

    /**
     * Maps comboId to quantity; an empty order gives an empty map, and a repeated id keeps the
     * last entry's quantity.
     */
    public HashMap<String, Integer> getComboQuantities() {
        final RealmList<Combo> orderCombos = truckDriver.getOrder(orderContext).getPricing().getOrderCombos();
        HashMap<String, Integer> comboMap = new HashMap<>(0);

        if (!orderCombos.isEmpty()) {
            comboMap = new HashMap<>(orderCombos.size());

            for (Combo combo : orderCombos) {
                comboMap.put(combo.getComboId(), combo.getQty());
            }
        }

        return comboMap;
    }
}
