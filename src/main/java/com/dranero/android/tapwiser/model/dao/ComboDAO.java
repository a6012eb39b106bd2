package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Combo;

/**
 * Looks up stored Combos.
 */
public final class ComboDAO {

    private ComboDAO() {
    }

    /**
     * The Combo stored under the id, or null.
     */
    public static Combo find(LocalDatabase db, String id) {
        return db.where(Combo.class).equalTo("comboId", id).findFirst();
    }

    /**
     * Stores the combo, or updates the one stored under its id; joins an open transaction.
     */
    public static Combo copyOrUpdate(LocalDatabase db, Combo combo) {
        final Combo[] stored = new Combo[1];
        UserDAO.write(db, () -> stored[0] = db.copyToRealmOrUpdate(combo));
        return stored[0];
    }

    /** Stores the shop's estimated price of the combo; returns the combo. */
    public static Combo setEstimatedPrice(LocalDatabase db, Combo combo, float estimatedPrice) {
        UserDAO.write(db, () -> combo.setEstimatedPrice(estimatedPrice));
        return combo;
    }
}
