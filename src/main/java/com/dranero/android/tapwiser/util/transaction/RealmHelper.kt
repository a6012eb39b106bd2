package com.dranero.android.tapwiser.util.transaction

import io.realm.Realm
import io.realm.RealmAsyncTask
import okhttp3.internal.closeQuietly

object RealmHelper {

    private var defaultInstance: Realm? = null

    /**
     * Closes only the instance cached by getDefaultInstance; the reference is kept, and the next
     * call reopens it.
     */
    @JvmStatic
    fun closeDefaultInstance() {
        defaultInstance?.closeQuietly()
    }

    @JvmStatic
    fun executeTransaction(perform: Realm.Transaction) {
        // The instance is closed when the block ends; if a transaction is already open on it,
        // perform is silently skipped.
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction(perform)
            }
        }
    }

    /**
     * The default instance is closed as soon as the async call is scheduled; the returned task can
     * still be used to cancel it.
     */
    @JvmStatic
    fun executeAsyncWithCallbacks(
        perform: Realm.Transaction,
        onSuccess: Realm.Transaction.OnSuccess,
        onError: Realm.Transaction.OnError
    ): RealmAsyncTask =
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync(perform, onSuccess, onError)
        }

    /**
     * No callbacks, so failures of the async write are not reported here; skipped when a
     * transaction is already open.
     */
    @JvmStatic
    fun executeAsync(perform: Realm.Transaction) {
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransactionAsync(perform)
            }
        }
    }

    /**
     * Same as executeTransaction but takes a lambda, adapted through RealmTransactionAdapter.
     */
    @JvmStatic
    fun executeTransactionBlock(perform: (Realm) -> Unit) {
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction)
                realm.executeTransaction(RealmTransactionAdapter(perform))
        }
    }

    // Reuses the cached instance and reopens it once it has been closed
    @Synchronized
    @JvmStatic
    fun getDefaultInstance(): Realm {
        // Any exception while checking the cached instance (it belongs to another thread) falls
        // back to a fresh one for this call, which may itself throw; the cached one is kept.
        try {
            if (defaultInstance != null) {
                if (defaultInstance!!.isClosed) {
                    defaultInstance = Realm.getDefaultInstance()
                }
            } else {
                defaultInstance = Realm.getDefaultInstance()
            }
        } catch (e: Exception) {
            return Realm.getDefaultInstance()
        }
        return defaultInstance!!
    }
}
