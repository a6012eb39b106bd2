package com.dranero.android.tapwiser.deliveryWindow;

import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Pricing;

/**
 * What the delivery-date presenter asks of its screen.
 */
public interface DeliveryDateView {

    void showLoading();

    void hideLoading();

    void setTotal(double currentTotal);

    /** Makes a calendar day selectable; hasTimeSlots also marks it as having time slots. */
    void enableDay(int calendarItemIndex, boolean hasTimeSlots);

    void setDescriptionText(String descriptionText);

    void onDeliveryDateUpdate(Pricing pricing, DeliveryWindow currentDeliveryWindow, String currentDeliveryDate,
                              String currentDeliveryWindowInformation);

    void refreshDeliveryDateState(DeliveryWindow deliveryWindow);

    void updateDeliveryDateCalendarDayViewStyle(int calendarItemIndex);

    void showPriceConfirmationError();

    void hidePriceConfirmationError();

    void disableOrderButton();

    void enableSubmitOrderIfConditionsHaveBeenMet();

    void setCurrentlySelectedDate(int selectedDateIndex, boolean updatePrice);
}
