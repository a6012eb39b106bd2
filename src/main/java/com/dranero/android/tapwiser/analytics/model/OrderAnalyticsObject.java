package com.dranero.android.tapwiser.analytics.model;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * One period (a week or a month) of the account's orders: its dates, how many orders were placed in
 * it and what they cost, the same period a year before, and the items ordered in it (by item ID,
 * with the quantity and the cost summed over the period's orders).
 */
public class OrderAnalyticsObject implements Serializable {

    public String title;
    public Date startDate;
    public Date endDate;
    public int orderCount;
    public float totalCost;
    public OrderAnalyticsObject previousYearObject;
    public final LinkedHashMap<String, Float> itemQuantities = new LinkedHashMap<>();
    public final LinkedHashMap<String, Float> itemCosts = new LinkedHashMap<>();

    public OrderAnalyticsObject(String title, Date startDate, Date endDate) {
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
