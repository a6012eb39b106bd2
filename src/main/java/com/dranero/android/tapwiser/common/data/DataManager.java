package com.dranero.android.tapwiser.common.data;

import com.dranero.android.tapwiser.common.DataSession;

/**
 * The local data layer at process start: opens the local database once, so that a schema the
 * stored data no longer fits shows at start and not in the middle of a screen.
 */
public class DataManager {

    public void initialize() {
        new DataSession().close();
    }
}
