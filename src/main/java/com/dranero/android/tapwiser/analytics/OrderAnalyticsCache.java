package com.dranero.android.tapwiser.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The order analytics fetched in this session, per period; emptied when the user logs out so that
 * the next user never sees them.
 */
public class OrderAnalyticsCache {

    private final Map<String, Object> byPeriod = new HashMap<>();

    public void clear() {
        byPeriod.clear();
    }
}
