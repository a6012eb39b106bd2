package com.dranero.android.tapwiser.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The order analytics (graph data by period) kept for the signed-in account; log out clears it so
 * that the next account does not see them.
 */
public class OrderAnalyticsCache {

    private final Map<String, GraphData> graphData = new HashMap<>();

    public GraphData get(String period) {
        return graphData.get(period);
    }

    public void put(String period, GraphData data) {
        graphData.put(period, data);
    }

    public void clear() {
        graphData.clear();
    }
}
