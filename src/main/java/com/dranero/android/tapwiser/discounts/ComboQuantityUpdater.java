/*
 * Applies a new quantity for one combo to the current order. The stored copy of the combo is
 * updated, added to or removed from the order's combo list inside Realm transactions, and the
 * listener hears about non-zero changes. The truck is then flagged and its cost recalculated
 * before the badge menu is refreshed. When the stored quantity already equals the new one, only
 * the badge is refreshed.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.discounts.Combo.ComboNavigator;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.dao.ComboDAO;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import io.realm.RealmList;

/**
 * Updates the combo quantities of the current order.
 */
public class ComboQuantityUpdater {
    protected TruckOrderHandler truckDriver;
    protected DataSession session;
    protected ComboNavigator menuUpdater;
    protected ComboQuantityListener listener;

    public ComboQuantityUpdater(TruckOrderHandler truckDriver, DataSession session, ComboNavigator menuUpdater, ComboQuantityListener listener) {

        this.truckDriver = truckDriver;
        this.session = session;
        this.menuUpdater = menuUpdater;
        this.listener = listener;
    }

    /**
     * Updates a combo quantity on the order and refreshes the truck badge menu.
     */
    public void updateComboQuantity(final Combo combo, final int qty) {

        // Set first so that the comparison below and the copy saved for a new combo both carry the
        // new quantity.
        combo.setQty(qty);
        final RealmList<Combo> combos = truckDriver.getOrder(session).getPricing().getOrderCombos();
        //Get an updated combo that exists in the order
        Combo orderCombo = ComboDAO.find(session, combo.getComboId());
        if (orderCombo != null) {
            // For example, stored 3 and new 3 means no write, no listener call and no cost
            // recalculation.
            if (combo.getQty() == orderCombo.getQty()) {//Avoid recalculation
                if (menuUpdater != null) {
                    menuUpdater.updateTruckBadgeMenu();
                }
                return;
            }
            if (qty != 0) {
                RealmHelper.executeTransaction(backgroundRealm -> orderCombo.setQty(combo.getQty()));
                listener.onQuantityChanged(qty);

                if (!combos.contains(orderCombo)){
                    RealmHelper.executeTransaction(backgroundRealm -> combos.add(orderCombo));
                }
            } else {
                // Quantity 0 removes the combo from the order list and deletes it in one
                // transaction, without notifying the listener.
                RealmHelper.executeTransaction(backgroundRealm -> {
                    combos.remove(orderCombo);
                    orderCombo.deleteFromRealm();
                });
            }
        } else {
            // A combo not yet stored with quantity 0 writes nothing but still falls through to the
            // recalculation below.
            if (qty != 0) {
                final Combo newCombo = ComboDAO.copyOrUpdate(session, combo);
                RealmHelper.executeTransaction(backgroundRealm -> combos.add(newCombo));
                listener.onQuantityChanged(qty);
            }

        }


        truckDriver.setNeedsRefresh(true);
        //Recalculate order
        truckDriver.updateOrderCost(session);

        if (menuUpdater != null) {
            menuUpdater.updateTruckBadgeMenu();
        }
    }

}
