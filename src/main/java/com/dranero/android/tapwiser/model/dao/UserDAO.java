package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.util.RealmTransactions;
import com.dranero.android.tapwiser.model.User;

/**
 * Reads and writes the current user. Writes join an open transaction or run in their own.
 */
public final class UserDAO {

    private UserDAO() {
    }

    /**
     * The stored user marked as current, or null.
     */
    public static User getCurrentUser(LocalDatabase db) {
        return db.where(User.class).equalTo("isCurrentUser", Boolean.TRUE).findFirst();
    }

    public static void setCurrentUser(LocalDatabase db, User user, boolean isCurrentUser) {
        if (user == null) {
            return;
        }
        write(db, () -> user.setIsCurrentUser(isCurrentUser));
    }

    /**
     * Stores the new user as the current one; the previous current user, if any, is no longer.
     */
    public static User resetCurrentUser(LocalDatabase db, User newUser, User previousUser) {
        final User[] stored = new User[1];
        write(db, () -> {
            if (previousUser != null && previousUser != newUser) {
                previousUser.setIsCurrentUser(false);
            }
            newUser.setIsCurrentUser(true);
            stored[0] = db.copyToRealmOrUpdate(newUser);
        });
        return stored[0];
    }

    public static void updateMustValidateEmail(LocalDatabase db, User user, boolean mustValidateEmail) {
        if (user == null) {
            return;
        }
        write(db, () -> user.setMustValidateEmail(mustValidateEmail));
    }

    static void write(LocalDatabase db, Runnable change) {
        if (db.isInTransaction()) {
            change.run();
            return;
        }
        db.beginTransaction();
        try {
            change.run();
            db.commitTransaction();
        } catch (RuntimeException e) {
            db.cancelTransaction();
            throw e;
        }
    }

    public static void updateName(User user, String firstName, String lastName) {
        RealmTransactions.executeTransaction(realm -> {
            user.setFirstName(firstName);
            user.setLastName(lastName);
        });
    }

    /** The e-mail the user verified becomes the user's current one. */
    public static void updateVerifiedEmail(User user, String email) {
        RealmTransactions.executeTransaction(realm -> {
            user.setEmail(email);
            user.setVerifiedEmail(email);
            user.setIsVerifiedEmail(true);
        });
    }

    /** The phone number the user verified becomes the user's phone, which the account info shows. */
    public static void updateVerifiedPhone(User user, String phone) {
        RealmTransactions.executeTransaction(realm -> {
            user.setPhone(phone);
            user.setVerifiedPhone(phone);
            user.setIsVerifiedPhone(true);
        });
    }
}
