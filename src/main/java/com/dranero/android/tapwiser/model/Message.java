package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * A message to the shop kept in the local database; My Account counts the unread ones.
 */
public class Message extends RealmObject {

    private boolean read;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
