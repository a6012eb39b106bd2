package com.dranero.android.tapwiser.model;

import com.dranero.android.tapwiser.util.DateUtils;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A window in which an account's orders can be delivered.
 */
public class DeliveryWindow extends RealmObject {

    @PrimaryKey
    private String deliveryWindowID;
    private String startDate;
    private String endDate;
    private String displayDay;
    private String validStartTime;
    private String validEndTime;
    private boolean alternative;
    private double cost;

    public String getDeliveryWindowID() {
        return deliveryWindowID;
    }

    public void setDeliveryWindowID(String deliveryWindowID) {
        this.deliveryWindowID = deliveryWindowID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public void setDisplayDay(String displayDay) {
        this.displayDay = displayDay;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public boolean isAlternative() {
        return alternative;
    }

    public void setAlternative(boolean alternative) {
        this.alternative = alternative;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * True when the window has both a start and an end time to show beside its day.
     */
    public boolean displayTime() {
        return validStartTime != null && !validStartTime.isEmpty() && validEndTime != null && !validEndTime.isEmpty();
    }

    /** The day (and time) the window starts, or null. */
    public Date getDate() {
        return DateUtils.parseDate(startDate);
    }

    /** The start as getDate(); the API's dates do not depend on the locale. */
    public Date getDate(Locale locale) {
        return getDate();
    }

    /** Whether the window starts on the calendar's day. */
    public boolean hasDate(Calendar calendar) {
        Calendar start = DateUtils.parseCalendar(startDate);
        return calendar != null && start != null && DateUtils.compareDays(start, calendar) == 0;
    }

    /** Whether the window ended before the time (milliseconds since the epoch). */
    public boolean endedBeforeDate(long time) {
        Date end = DateUtils.parseDate(endDate);
        return end != null && end.getTime() < time;
    }
}
