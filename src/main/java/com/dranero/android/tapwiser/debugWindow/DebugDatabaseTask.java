package com.dranero.android.tapwiser.debugWindow;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.common.LocalDatabase;

/**
 * Debug aid run before an invalid session is cleared: logs the local database's state.
 */
public class DebugDatabaseTask {
    private final LocalDatabase database;

    public DebugDatabaseTask(LocalDatabase database) {
        this.database = database;
    }

    public void run() {
        SDKLogs.INSTANCE.verboseWithTag("DebugDatabaseTask", "Local database in transaction: %s", database.isInTransaction());
    }
}
