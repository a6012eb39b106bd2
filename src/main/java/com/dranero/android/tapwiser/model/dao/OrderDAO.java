package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.util.RealmTransactions;
import com.dranero.android.tapwiser.model.Order;

/**
 * Looks up stored Orders.
 */
public final class OrderDAO {

    private OrderDAO() {
    }

    /**
     * The Order stored under the id, or null.
     */
    public static Order find(LocalDatabase db, String id) {
        return db.where(Order.class).equalTo("orderID", id).findFirst();
    }

    /** Deletes the placed orders (those with a placement date) that the history stored; the truck stays. */
    public static void deleteRecentOrders(LocalDatabase db) {
        UserDAO.write(db, () -> db.where(Order.class).isNotNull(Order.PLACEMENT_DATE).findAll().deleteAllFromRealm());
    }

    public static void deleteOrder(LocalDatabase db, String orderId) {
        UserDAO.write(db, () -> {
            Order order = find(db, orderId);
            if (order != null) {
                order.deleteFromRealm();
            }
        });
    }

    public static void setOrderNote(LocalDatabase db, Order order, String note) {
        UserDAO.write(db, () -> order.setNote(note));
    }

    /** Empties the order's list of the shop's inventory items. */
    public static void clearPocInventoryList(Order order) {
        if (order == null || order.getPocInventoryItems().isEmpty()) {
            return;
        }
        RealmTransactions.executeTransaction(realm -> order.getPocInventoryItems().clear());
    }

    /** The order is the account's (custID) order. */
    public static void setCustID(Order order, String custID) {
        RealmTransactions.executeTransaction(realm -> order.setCustID(custID));
    }

    /** Whether the order asks for the kegs to be picked up. */
    public static void setKegPickUpState(Order order, boolean pickUp) {
        if (order == null) {
            return;
        }
        RealmTransactions.executeTransaction(realm -> order.setRequestedKegReturn(pickUp));
    }
}
