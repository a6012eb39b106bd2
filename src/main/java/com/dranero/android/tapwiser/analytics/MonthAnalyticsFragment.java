/*
 * Supplies calendar-month periods to the base analytics screen. A date snaps to midnight on the
 * 1st of its month, and the next period starts one month later. Rows show the start only, titled
 * with the full month name and year in the app's locale.
 */
package com.dranero.android.tapwiser.analytics;

import com.dranero.android.tapwiser.util.LocaleHelper2;

import org.joda.time.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The order analytics by calendar month. */
public class MonthAnalyticsFragment extends BaseAnalyticsFragment {

    @Override
    protected DateTime periodStart(DateTime date) {
        return date.withTimeAtStartOfDay().withDayOfMonth(1);
    }

    @Override
    protected DateTime nextPeriodStart(DateTime start) {
        return start.plusMonths(1);
    }

    @Override
    protected String periodTitle(Date start, Date end) {
        return new SimpleDateFormat("MMMM yyyy", LocaleHelper2.getLocale()).format(start);
    }

    @Override
    protected boolean showDateRange() {
        return false;
    }
}
