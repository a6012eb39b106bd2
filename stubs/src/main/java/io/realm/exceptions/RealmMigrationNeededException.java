// Replacement for Realm's exception for a stored schema that needs a migration. The in-memory
// replacement (io.realm.RealmStore) keeps nothing between runs, so it never needs one.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
