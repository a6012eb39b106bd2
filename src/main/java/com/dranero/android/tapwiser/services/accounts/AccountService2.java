/*
 * Declares account operations keyed by client, account, combo and order. Every method returns
 * void, and all but selectAccount hand their result to an ApiCallback.
 */
package com.dranero.android.tapwiser.services.accounts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.respones.AccountResponse;
import com.dranero.android.tapwiser.services.respones.FreeGoodResponse;

import java.util.ArrayList;
import java.util.List;

public interface AccountService2 {

    /**
     * Takes no callback, so the caller gets no result or error back from this call.
     */
    void selectAccount(LocalDatabaseHelper realmHelper,
            LocalDatabase realm, String clientUuid);

    void updateAccount(LocalDatabase realm, Account account,
            ApiCallback<AccountResponse> callback);

    /**
     * The only method here that takes no database handle; it is keyed by the combo id alone.
     */
    void fetchFreeGoods(String comboUuid, ApiCallback<List<FreeGoodResponse>> callback);

    void fetchDeliveryWindows(LocalDatabase realm, String clientId,
            ApiCallback<ArrayList<DeliveryWindow>> callback);

    /**
     * Unlike fetchDeliveryWindows, this also takes the database helper and an Order; the last
     * parameter, named list, is the callback for the ArrayList of DeliveryWindow.
     */
    void fetchDeliveryWindowsForOrder(LocalDatabaseHelper realmHelper, LocalDatabase realm,
            String clientId, Order order,
            ApiCallback<ArrayList<DeliveryWindow>> list);
}
