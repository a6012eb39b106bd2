package com.dranero.android.tapwiser.deliveryWindow;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * A span of time from start to end, such as the one all delivery windows together cover.
 */
public class DateRange {
    private final DateTime start;
    private final DateTime end;

    public DateRange(DateTime start, DateTime end) {
        this.start = start;
        this.end = end;
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }

    public DateTime getStartDate() {
        return start;
    }

    public Period getPeriod() {
        return new Period(start, end);
    }
}
