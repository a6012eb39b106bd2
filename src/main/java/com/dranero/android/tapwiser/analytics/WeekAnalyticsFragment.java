/*
 * Supplies Monday-to-Sunday weeks to the base analytics screen. A date snaps to midnight on its
 * week's Monday (day 1 in Joda-Time), and the next week starts seven days later. Titles and rows
 * show the range, as short month and day, from start to end.
 */
package com.dranero.android.tapwiser.analytics;

import com.dranero.android.tapwiser.util.LocaleHelper2;

import org.joda.time.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The order analytics by week (Monday to Sunday). */
public class WeekAnalyticsFragment extends BaseAnalyticsFragment {

    @Override
    protected DateTime periodStart(DateTime date) {
        return date.withTimeAtStartOfDay().withDayOfWeek(1);
    }

    @Override
    protected DateTime nextPeriodStart(DateTime start) {
        return start.plusWeeks(1);
    }

    @Override
    protected String periodTitle(Date start, Date end) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd", LocaleHelper2.getLocale());
        return format.format(start) + " - " + format.format(end);
    }

    @Override
    protected boolean showDateRange() {
        return true;
    }
}
