package com.dranero.android.tapwiser.handlers;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.dao.OrderDAO;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;

import java.util.List;

import io.realm.RealmModel;

/**
 * Reads stored records for the handlers: every record of a class, the catalog's items, and the
 * selected account's truck (the order being filled, "myTruck_" and the account's customer ID),
 * which it creates, empty, the first time it is asked for.
 */
public class DataSifter {

    private static final String TRUCK_ORDER_PREFIX = "myTruck_";

    public static <E extends RealmModel> List<E> findAll(LocalDatabase database, Class<E> type) {
        return database.findAll(type);
    }

    public static <E extends RealmModel> List<E> loadList(LocalDatabase database, Class<E> type) {
        return findAll(database, type);
    }

    public List<Item> findItems(LocalDatabase database) {
        return findAll(database, Item.class);
    }

    public Order loadOrder(LocalDatabase database, OrderHelper orderHelper) {
        String truckId = TRUCK_ORDER_PREFIX + BaseUserHandler.getSelectedCustId(database);
        Order order = OrderDAO.find(database, truckId);
        if (order != null) {
            return order;
        }
        Order truck = new Order();
        truck.setOrderID(truckId);
        truck.setCustID(BaseUserHandler.getSelectedCustId(database));
        truck.setPricing(new Pricing());
        boolean ownTransaction = !database.isInTransaction();
        if (ownTransaction) {
            database.beginTransaction();
        }
        order = database.copyToRealmOrUpdate(truck);
        if (ownTransaction) {
            database.commitTransaction();
        }
        return order;
    }
}
