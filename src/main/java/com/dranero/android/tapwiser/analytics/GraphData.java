/*
 * Immutable holder for one chart's data: the highest value to scale the axis, the plotted points,
 * the matching previous-year costs and the orders behind them. GraphDataGenerator builds it, and
 * EMPTY stands in when there is nothing to plot. The constructor keeps the list references it is
 * given, so callers who mutate those lists afterwards change this object too. Equality and hashing
 * cover all four fields and treat null lists as equal to each other.
 */
package com.dranero.android.tapwiser.analytics;

import com.dranero.android.tapwiser.analytics.model.OrderAnalyticsObject;

import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;

public class GraphData {

    /**
     * Zero max value and three empty immutable lists; it is returned for null or empty input and
     * before any data has been built.
     */
    public static final GraphData EMPTY = new GraphData(0, Collections.<PointValue>emptyList(), Collections.<Float>emptyList(), Collections.<OrderAnalyticsObject>emptyList());
    private final float maxValue;
    /**
     * Holds only orders whose start date minus seven days is before now, so it can be shorter than
     * orderAnalyticsObjects.
     */
    private final List<PointValue> pointsOnTheLine;
    private final List<Float> previousYearCost;
    private final List<OrderAnalyticsObject> orderAnalyticsObjects;

    public GraphData(float maxValue, List<PointValue> pointsOnTheLine, List<Float> previousYearCost, List<OrderAnalyticsObject> orderAnalyticsObjects) {
        this.maxValue = maxValue;
        this.pointsOnTheLine = pointsOnTheLine;
        this.previousYearCost = previousYearCost;
        this.orderAnalyticsObjects = orderAnalyticsObjects;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Counts the kept orders, not the plotted points, so it can exceed
     * getPointsOnTheLine().size().
     */
    public int getOrderCount() {
        return orderAnalyticsObjects.size();
    }

    public List<OrderAnalyticsObject> getOrderAnalyticsObjects() {
        return orderAnalyticsObjects;
    }

    public List<PointValue> getPointsOnTheLine() {
        return pointsOnTheLine;
    }

    public List<Float> getPreviousYearCost() {
        return previousYearCost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GraphData.class != o.getClass()) {
            return false;
        }

        GraphData graphData = (GraphData) o;

        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(graphData.maxValue, maxValue) != 0) {
            return false;
        }
        if (pointsOnTheLine != null ? !pointsOnTheLine.equals(graphData.pointsOnTheLine) : graphData.pointsOnTheLine != null) {
            return false;
        }
        if (previousYearCost != null ? !previousYearCost.equals(graphData.previousYearCost) : graphData.previousYearCost != null) {
            return false;
        }
        return orderAnalyticsObjects != null ? orderAnalyticsObjects.equals(graphData.orderAnalyticsObjects) : graphData.orderAnalyticsObjects == null;

    }

    @Override
    public int hashCode() {
        // Both zeros compare equal to +0.0f here and hash to 0; equal objects still always share a
        // hash, since equal floats have equal bits.
        int result = (maxValue != +0.0f ? Float.floatToIntBits(maxValue) : 0);
        result = 31 * result + (pointsOnTheLine != null ? pointsOnTheLine.hashCode() : 0);
        result = 31 * result + (previousYearCost != null ? previousYearCost.hashCode() : 0);
        result = 31 * result + (orderAnalyticsObjects != null ? orderAnalyticsObjects.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GraphData{" +
               "maxValue=" + maxValue +
               ", pointsOnTheLine=" + pointsOnTheLine +
               ", previousYearCost=" + previousYearCost +
               ", orderAnalyticsObjects=" + orderAnalyticsObjects +
               '}';
    }
}
