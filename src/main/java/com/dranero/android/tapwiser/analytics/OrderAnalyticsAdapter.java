/*
 * List adapter that shows one row per period summary: a period label and a line with the order
 * count and formatted total cost. getView reuses a recycled row when given one and rebinds both
 * text views each time. The showDateRange flag chosen at construction picks between a day-range
 * label and a month-and-year label for every row.
 */
package com.dranero.android.tapwiser.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranero.android.tapwiser.analytics.model.OrderAnalyticsObject;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import java.text.SimpleDateFormat;

public class OrderAnalyticsAdapter extends ArrayAdapter<OrderAnalyticsObject> {

    private final boolean showDateRange;
    private final DecimalFormatter decimalFormatter;

    /**
     * The layout passed to super is not what draws rows; getView inflates the same layout itself
     * with the parent so its layout parameters apply.
     */
    public OrderAnalyticsAdapter(Context context, boolean showDateRange, DecimalFormatter decimalFormatter) {
        super(context, R.layout.order_analytics);
        this.showDateRange = showDateRange;
        this.decimalFormatter = decimalFormatter;
    }

    private void bindPeriodName(View view, OrderAnalyticsObject item) {
        TextView periodName = (TextView) view.findViewById(R.id.periodName);
        String rangeString;
        if (showDateRange) {
            // The start date gives month name and day with a trailing dash, and the end date gives
            // day and year, so a range crossing months shows only the start month's name.
            SimpleDateFormat formatFirst = new SimpleDateFormat("MMMM dd-", LocaleHelper2.getLocale());
            SimpleDateFormat formatSecond = new SimpleDateFormat("dd, yyyy", LocaleHelper2.getLocale());
            rangeString = formatFirst.format(item.startDate) + formatSecond.format(item.endDate);
        } else {
            // Month mode ignores the end date and labels the row by the start date's month and
            // year.
            SimpleDateFormat formatFirst = new SimpleDateFormat("MMMM yyyy", LocaleHelper2.getLocale());
            rangeString = formatFirst.format(item.startDate);
        }
        periodName.setText(rangeString);
    }

    private void bindPeriodStats(View view, OrderAnalyticsObject item) {
        TextView periodStats = (TextView) view.findViewById(R.id.periodStats);
        // The periodStats string must take the order count first and the formatted total cost
        // second, matching this argument order.
        periodStats.setText(String.format(getContext().getString(R.string.periodStats), item.orderCount,  decimalFormatter.format(item.totalCost)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available, so a new one is inflated without
        // attaching it to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_analytics, parent, false);
        }

        OrderAnalyticsObject item = getItem(position);

        bindPeriodName(convertView, item);
        bindPeriodStats(convertView, item);

        return convertView;
    }

}
