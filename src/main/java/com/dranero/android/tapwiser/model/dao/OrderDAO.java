package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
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
}
