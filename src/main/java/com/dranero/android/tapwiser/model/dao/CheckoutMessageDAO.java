package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.mytruck.checkoutMessages.CheckoutMessage;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

/**
 * Clears the checkout messages that the last pricing left, before the order is priced again.
 */
public final class CheckoutMessageDAO {

    private CheckoutMessageDAO() {
    }

    public static void deleteCheckoutMessages() {
        RealmHelper.executeTransaction(realm -> realm.delete(CheckoutMessage.class));
    }
}
