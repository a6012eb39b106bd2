package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.FreeGood;
import com.dranero.android.tapwiser.model.Item;

import java.util.List;

/**
 * The account's free goods: how many of each the truck holds against the balance.
 */
public final class FreeGoodDAO {

    private FreeGoodDAO() {
    }

    /**
     * Puts the new quantity of the free good in the truck when its balance allows it; false (and
     * nothing changed) when the free good is unknown or the balance is too small.
     */
    public static boolean updateRemainingAmount(LocalDatabase db, Item item, int newQuantity) {
        FreeGood freeGood = db.where(FreeGood.class).equalTo("freeGoodID", item.getFreeGoodID()).findFirst();
        if (freeGood == null || newQuantity > freeGood.getBalance()) {
            return false;
        }
        db.executeTransaction(realm -> freeGood.setAmountInTruck(newQuantity));
        return true;
    }

    /** Empties the truck's share of each free good (the order was placed). */
    public static void clearAmountInTruck(LocalDatabase db, List<FreeGood> freeGoods) {
        if (freeGoods == null) {
            return;
        }
        db.executeTransaction(realm -> {
            for (FreeGood freeGood : freeGoods) {
                freeGood.setAmountInTruck(0);
            }
        });
    }
}
