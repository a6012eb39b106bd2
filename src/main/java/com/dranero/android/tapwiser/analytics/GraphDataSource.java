/*
 * Contract for building chart data from period summaries and reading back the last built result.
 */
package com.dranero.android.tapwiser.analytics;

import com.dranero.android.tapwiser.analytics.model.OrderAnalyticsObject;

import java.util.List;

public interface GraphDataSource {

    GraphData getGraphData();

    GraphData buildGraphData(List<OrderAnalyticsObject> orders);

}
