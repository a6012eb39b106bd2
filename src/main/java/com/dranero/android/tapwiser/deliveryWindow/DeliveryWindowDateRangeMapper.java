package com.dranero.android.tapwiser.deliveryWindow;

import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.util.DateUtils;

import org.joda.time.DateTime;

/**
 * The span of one delivery window, from its start date to its end date.
 */
public final class DeliveryWindowDateRangeMapper {

    private DeliveryWindowDateRangeMapper() {
    }

    public static DateRange toDateRange(DeliveryWindow window) {
        return new DateRange(new DateTime(DateUtils.parseDate(window.getStartDate())),
                new DateTime(DateUtils.parseDate(window.getEndDate())));
    }
}
