/*
 * Turns a list of period summaries into the GraphData for the chart and keeps the last result so
 * getGraphData can return it later. buildGraphData must run first; until then getGraphData logs an
 * error and returns GraphData.EMPTY. Only periods ending within one year of the last period's end
 * date are kept.
 */
package com.dranero.android.tapwiser.analytics;

import com.dranero.android.tapwiser.analytics.model.OrderAnalyticsObject;
import com.dranero.android.tapwiser.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;

import org.joda.time.DateTime;

public class GraphDataGenerator implements GraphDataSource {

    /**
     * Last value built by buildGraphData; null until it has run with a non-empty list.
     */
    private GraphData graphData;

    public GraphDataGenerator(GraphDataDependencies dependencies) {
        
    }

    @Override
    public GraphData getGraphData() {
        if (graphData == null) {
            ErrorLogger.logError("We should only call this method if we have already generated the graph data.");
            return GraphData.EMPTY;
        }
        return graphData;
    }

    @Override
    public GraphData buildGraphData(List<OrderAnalyticsObject> orders) {
        if (orders == null || orders.isEmpty()) {
            return GraphData.EMPTY;
        }

        int index = 0;
        ArrayList<PointValue> pointsOnTheLine = new ArrayList<>();
        List<Float> previousYearCost = new ArrayList<>();
        List<OrderAnalyticsObject> orderAnalyticsObjects = new ArrayList<>();
        // The last element's end date is taken as the reference, so the one-year window is
        // measured back from it.
        Date lastDate = orders.get(orders.size() - 1).endDate;
        Date oneYearAgo = new DateTime(lastDate).minusYears(1).toDate();
        float maxValue = 0;
        for (OrderAnalyticsObject order : orders) {
            // Updated before the year filter, so periods dropped as too old can still raise the
            // chart's maximum.
            maxValue = Math.max(maxValue, order.totalCost);
            if (order.endDate.before(oneYearAgo)) {
                continue;
            }

            // A period is plotted once its start date is less than seven days away or past; one
            // starting ten days from now is kept in the list but gets no point.
            if (new DateTime(order.startDate).minusDays(7).isBefore(new Date().getTime())) {
                // The x index advances only when a point is added, giving consecutive x values 0,
                // 1, 2 while previousYearCost gets an entry for every kept period.
                pointsOnTheLine.add(new PointValue(index++, order.totalCost));
            }

            orderAnalyticsObjects.add(order);

            // Periods without a previous-year object contribute 0, keeping previousYearCost the
            // same length as orderAnalyticsObjects.
            float previousYearValue = order.previousYearObject == null ? 0 : order.previousYearObject.totalCost;
            maxValue = Math.max(maxValue, previousYearValue);
            previousYearCost.add(previousYearValue);
        }

        graphData = new GraphData(maxValue, pointsOnTheLine, previousYearCost, orderAnalyticsObjects);
        return graphData;
    }
}
