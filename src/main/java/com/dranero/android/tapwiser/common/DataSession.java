package com.dranero.android.tapwiser.common;

import io.realm.Realm;

/**
 * LocalDatabase under the name that most callers use.
 */
public class DataSession extends LocalDatabase {

    public DataSession() {
        super();
    }

    public DataSession(Realm realm) {
        super(realm);
    }
}
