/*
 * Forwards three Realm operations one-to-one to RealmHelper: running a transaction, getting the
 * default Realm, and running a transaction asynchronously with callbacks. It keeps no state, and
 * arguments and results pass through as they are.
 */
package com.dranero.android.tapwiser.util;

import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

/**
 * util.transaction.RealmHelper under the name that its callers use here.
 */
public final class RealmTransactions {

    private RealmTransactions() {
    }

    public static void executeTransaction(Realm.Transaction transaction) {
        RealmHelper.executeTransaction(transaction);
    }

    public static Realm getDefaultInstance() {
        return RealmHelper.getDefaultInstance();
    }

    /**
     * The task comes straight from RealmHelper; a caller that may need to cancel the transaction
     * keeps it.
     */
    public static RealmAsyncTask executeAsyncWithCallbacks(Realm.Transaction transaction,
                                                           Realm.Transaction.OnSuccess onSuccess,
                                                           Realm.Transaction.OnError onError) {
        return RealmHelper.executeAsyncWithCallbacks(transaction, onSuccess, onError);
    }
}
