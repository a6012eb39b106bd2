package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import java.util.List;

import io.realm.RealmList;

/**
 * Writes the user's accounts and the selected one.
 */
public final class AccountDAO {

    private AccountDAO() {
    }

    public static void setSelectedAccount(LocalDatabase db, User user, Account account) {
        if (user == null) {
            return;
        }
        UserDAO.write(db, () -> user.setSelectedAccount(account));
    }

    /**
     * Gives the account with the custID these delivery windows: in place of its own ones when
     * replace, else after them. Nothing changes when no account has the custID.
     */
    public static void updateDeliveryWindows(LocalDatabase db, List<DeliveryWindow> windows, String custID, boolean replace) {
        Account account = db.where(Account.class).equalTo("custID", custID).findFirst();
        if (account == null) {
            return;
        }
        UserDAO.write(db, () -> {
            RealmList<DeliveryWindow> stored = account.getDeliveryWindows();
            if (stored == null) {
                stored = new RealmList<>();
                account.setDeliveryWindows(stored);
            }
            if (replace) {
                stored.clear();
            }
            stored.addAll(windows);
        });
    }

    /**
     * Stores the account and puts it in the user's accounts in place of the one with its custID.
     */
    public static void saveAccount(User user, Account account) {
        RealmHelper.executeTransaction(realm -> {
            Account stored = realm.copyToRealmOrUpdate(account);
            if (user == null) {
                return;
            }
            RealmList<Account> accounts = user.getAccounts();
            if (accounts == null) {
                accounts = new RealmList<>();
                user.setAccounts(accounts);
            }
            for (int i = 0; i < accounts.size(); i++) {
                String custId = accounts.get(i).getCustID();
                if (custId != null && custId.equals(account.getCustID())) {
                    accounts.set(i, stored);
                    return;
                }
            }
            accounts.add(stored);
        });
    }
}
