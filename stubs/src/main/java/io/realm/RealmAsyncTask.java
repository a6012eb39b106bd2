// Replacement for Realm's handle on an asynchronous transaction (see RealmStore).
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
