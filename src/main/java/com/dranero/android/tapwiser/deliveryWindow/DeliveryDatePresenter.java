package com.dranero.android.tapwiser.deliveryWindow;

import androidx.annotation.NonNull;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deliverydateselection.DeliveryDateSelectionConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.RealmString;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.respones.PricingService;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.google.common.collect.Collections2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import java8.util.function.Supplier;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import rx.Observable;

/**
 * Keeps the delivery-date screen's state: which calendar days fall in a delivery window, which
 * window is selected, the pricing for the chosen date and whether any alternative window was met.
 */
public class DeliveryDatePresenter {
    private final DeliveryDateView view;
    //data
    private final List<DeliveryWindow> windows;
    private final RealmList<RealmString> dateStrings;
    private DeliveryWindow selectedWindow;
    private Pricing pricing;
    private Locale locale;
    private final FeatureFlags settings;
    private List<Calendar> dates;
    private final String dateFormat;
    private boolean hasAlternative;

    public DeliveryDatePresenter(List<Calendar> dates,
                                 DeliveryDateView view,
                                 List<DeliveryWindow> windows,
                                 RealmList<RealmString> dateStrings,
                                 FeatureFlags settings,
                                 Locale locale,
                                 String dateFormat) {
        this.dates = dates;
        this.view = view;
        this.windows = windows;
        this.dateStrings = dateStrings;
        this.settings = settings;
        this.locale = locale;
        this.dateFormat = dateFormat;
    }

    /**
     * Keeps the first match: once selectedIndex is above -1 it is returned as is, so the earliest
     * qualifying day wins. With no current window the day is chosen by the pricing date; otherwise
     * by the window's own dates or the stored user delivery day.
     */
    private int resolveSelectedIndex(int selectedIndex,
                                     int dayIndex,
                                     DeliveryWindow currentWindow,
                                     Calendar userDeliveryCal,
                                     Calendar calendar,
                                     Calendar startCal,
                                     Calendar endCal,
                                     Calendar pricingCal) {
        boolean isSelected;
        if (selectedIndex > -1) {
            return selectedIndex;
        }
        if (currentWindow == null) {
            if (pricingCal != null) {
                isSelected = isDateInWindow(pricingCal, startCal, endCal);
                if (isSelected) {
                    return dayIndex;
                }
            }
        } else {
            // Matching the stored user delivery day needs both an exact Calendar match with this
            // day and that day lying inside the span.
            isSelected = currentWindow.hasDate(startCal)
                    || currentWindow.hasDate(endCal)
                    || (calendar.compareTo(userDeliveryCal) == 0 && isDateInWindow(userDeliveryCal, startCal, endCal));
            if (isSelected) {
                return dayIndex; // save selected date
            }
        }
        return selectedIndex;
    }

    private boolean isCalendarEnabled() {
        return FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration() != null
                && FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration().isEnabled();
    }

    private void disableDay(int dayIndex) {
        view.enableDay(dayIndex, false);
    }

    @NonNull
    private String formatDateRange(Calendar startDate, Calendar endDate) {
        if (FeatureFlags.isLongDateFormatEnabled()) {
            String rangeString = String.format("%s - %s", DateUtils.formatDate(startDate.getTime(), dateFormat), DateUtils.formatDate(endDate.getTime(), dateFormat));
            // The capitalize flag keeps the formatted case; when it is off the whole range is
            // lowercased with the device locale, not this.locale.
            return FeatureFlags.isLongDateFormatCapitalizeEnabled() ? rangeString : rangeString.toLowerCase(Locale.getDefault());
        } else {
            return String.format("%s - %s", DateUtils.formatCalendar(startDate), DateUtils.formatCalendar(endDate));
        }
    }

    private void showPriceError() {
        view.showPriceConfirmationError();
        view.disableOrderButton();
    }

    /**
     * checks if a date (usually today or the selected one) is within a given span of dates.
     *
     * @param date      the date that we are checking against the span.
     * @param startDate the start of the span.
     * @param endDate   the end of the span.
     * @return true if date is within range, false otherwise.
     */
    private boolean isDateInWindow(Calendar date, Calendar startDate, Calendar endDate) {
        final boolean isStartDate = DateUtils.compareDays(date, startDate) == 0;
        final boolean isEndDate = DateUtils.compareDays(date, endDate) == 0;
        // Day-level equality covers the ends, so a date on the start or end day counts even when
        // its time of day falls outside the span.
        final boolean isBetweenDates = date.after(startDate) && date.before(endDate);
        return isBetweenDates || isStartDate || isEndDate;
    }

    public void refreshDeliveryDate() {
        if (selectedWindow == null) {
            return;
        }

        view.refreshDeliveryDateState(selectedWindow);
    }

    void setDates(List<Calendar> dates) {
        this.dates = dates;
    }

    /**
     * method updates the description text with the range from the first date to an end date
     * chosen by the flags.
     *
     * @param isCurrentDay  boolean value. True ends the range three weeks before the last date
     *                      (when the other flags are false).
     * @param isNextWeek    boolean value. True ends the range one week before the last date.
     * @param isLastWeekDay boolean value. True ends the range at the last date.
     */
    void updateDescriptionText(boolean isCurrentDay, boolean isNextWeek, boolean isLastWeekDay) {
        if (dates == null || dates.isEmpty()) {
            return;
        }
        // The range always begins at the first date; only the end index depends on the flags, and
        // isLastWeekDay takes precedence over isNextWeek, which takes precedence over
        // isCurrentDay.
        Calendar dateString = dates.get(0);

        int weekIndex;
        if (isLastWeekDay) {
            weekIndex = dates.size() - 1;
        } else if (isNextWeek) {
            // With 28 dates this gives index 20; the current-day case gives 13 and the default 6.
            // With fewer than 8, 15 or 22 dates the index goes negative and get throws.
            weekIndex = dates.size() - 7 - 1;
        } else if (isCurrentDay) {
            weekIndex = dates.size() - 14 - 1;
        } else {
            weekIndex = dates.size() - 21 - 1;
        }

        Calendar dateStringEnd = dates.get(weekIndex);

        String dateRangeString = formatDateRange(dateString, dateStringEnd);

        view.setDescriptionText(dateRangeString);
    }

    /**
     * select the windows for the delivery date.
     *
     * @param date the position of the selected date.
     */
    List<DeliveryWindow> getWindowsForDate(int date) {
        final int selectedDatePosition = date;
        Calendar calendar = dates.get(selectedDatePosition);
        // Windows are kept when the chosen day is their start day, end day, or strictly between
        // them; null and incomplete entries are dropped, as in updateSelectedDate.
        Collection<DeliveryWindow> streamOfWindows = Collections2.filter(windows, window -> {
            if (window == null || StringUtils2.isEmpty(window.getStartDate()) || StringUtils2.isEmpty(window.getEndDate())) {
                return false;
            }
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(DateUtils.parseDate(window.getStartDate()));
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(DateUtils.parseDate(window.getEndDate()));

            boolean isStartDate = DateUtils.compareDays(calendar, startCal) == 0;
            boolean isEndDate = DateUtils.compareDays(calendar, endCal) == 0;
            boolean isBetweenDates = calendar.after(startCal) && calendar.before(endCal);
            return isBetweenDates || isEndDate || isStartDate;
        });

        // Copied into a new list because Collections2.filter returns a live view over windows.
        return new ArrayList<>(streamOfWindows);
    }

    void priceOrder(@NonNull PricingService pricingService,
                    @NonNull ItemRepository itemRepository,
                    @NonNull DataSession dataSession,
                    @NonNull Order order,
                    @NonNull NetschedulerHandler netschedulerHandler,
                    int earlyIndex,
                    int pickUpIndex) {
        // Negative indexes mean no date chosen; those dates are then sent on as empty strings.
        String earlyPickUpDate = "";

        if (earlyIndex >= 0) {
            earlyPickUpDate = formatDate(earlyIndex);
        }

        String pickUpDate = pickUpIndex >= 0 ? formatDate(pickUpIndex) : "";

        pricing = order.getPricing();
        // The handler gets the pick-up date before any repricing, so it is set even when the
        // priced call later fails.
        netschedulerHandler.setDeliveryDate(pickUpDate);

        // Without cost-by-date the order's existing pricing is reported at once and no request is
        // made.
        if (!TruckConfigs.isOrderCostByDateEnabled()) {
            view.onDeliveryDateUpdate(order.getPricing(), selectedWindow, earlyPickUpDate, pickUpDate);
            return;
        }

        view.showLoading();

        // Copied into an effectively final local so the callback below can capture it.
        String finalEarlyPickUpDate = earlyPickUpDate;
        pricingService.priceOrderDated(itemRepository, dataSession, order, pickUpDate, new ApiCallback<Pricing>() {
            @Override
            public void onFailure() {
                view.hideLoading();
                showPriceError();
            }

            @Override
            public void onResult(Pricing pricing, Throwable throwable, String message, ApiResponse response) {
                view.hideLoading();
                // Any throwable, message or missing pricing counts as failure and leaves the
                // previous pricing field in place.
                if (throwable != null || message != null || pricing == null) {
                    showPriceError();
                    return;
                }

                DeliveryDatePresenter.this.pricing = pricing;
                view.setTotal(DeliveryDatePresenter.this.pricing.getCost());
                view.hidePriceConfirmationError();
                view.enableSubmitOrderIfConditionsHaveBeenMet();
                view.onDeliveryDateUpdate(DeliveryDatePresenter.this.pricing, selectedWindow, finalEarlyPickUpDate, pickUpDate);
            }
        });
    }

    public void selectDeliveryWindow(DeliveryWindow window) {
        AccountPrefsHelper.setUserDeliveryTime(window);
        selectedWindow = window;
        view.refreshDeliveryDateState(window);
    }

    /**
     * methods updates the disabled days on calendar.
     */
    public void updateDayStyles() {
        if (dateStrings == null) {
            return;
        }

        boolean hasSelectedAlternativeDate = false;
        // Each day is checked against every listed string; the inner break stops at the first
        // match, so a day is disabled and styled at most once.
        for (int dayIndex = 0; dayIndex < dates.size(); dayIndex++) {
            Calendar day = dates.get(dayIndex);
            for (RealmString dayString : dateStrings) {
                Calendar disabledDay = Calendar.getInstance();
                disabledDay.setTime(DateUtils.parseDate(dayString.getVal()));

                if (DateUtils.compareDays(disabledDay, day) != 0) {
                    // not a disabled day
                    continue;
                }

                disableDay(dayIndex);
                // Picks the window whose start string contains this day's string, falling back to
                // an empty DeliveryWindow when none matches.
                DeliveryWindow window = Observable.from(windows)
                        .toBlocking()
                        .firstOrDefault(new DeliveryWindow(), deliveryWindow -> deliveryWindow.getStartDate().contains(dayString.getVal()));

                if (!hasSelectedAlternativeDate) {
                    // if the current window is alternative, this method returns true.
                    // And if we have this result at least once, we want to store this result.
                    hasSelectedAlternativeDate = window.isAlternative();
                }

                boolean shouldUpdateStyle = shouldUpdateStyle(isFlexDeliveryEnabled(), window.isAlternative());
                if (shouldUpdateStyle) {
                    // save the changes to the background and color of the day.
                    view.updateDeliveryDateCalendarDayViewStyle(dayIndex);
                }
                break;
            }
        }
        // Overwritten on every run, so a later run with no alternative day clears an earlier true.
        hasAlternative = hasSelectedAlternativeDate;
    }

    public void updatePricing(Pricing orderPricing) {
        updateSelectedDate(orderPricing, true);
    }

    /**
     * marks the days that fall inside a delivery window, styles the days of alternative windows
     * and selects the matching day.
     *
     * @param orderPricing chosen pricing option. can be null.
     */
    public void updateSelectedDate(Pricing orderPricing, boolean notifyPriceUpdate) {
        Date now = Calendar.getInstance().getTime();
        pricing = orderPricing;

        // A null pricing passes null here, which then only matters through resolveSelectedIndex
        // when no window is selected.
        Calendar pricingCal = DateUtils.parseCalendar(orderPricing != null ? orderPricing.getDeliveryDate() : null);

        int selectedIndex = -1;
        boolean hasSelectedAlternativeDate = false;
        Calendar userDelivery = Calendar.getInstance();
        userDelivery.setTimeInMillis(AccountPrefsHelper.getUserDeliveryTimeExact());

        for (int dayIndex = 0; dayIndex < dates.size(); dayIndex++) {
            final Calendar calendar = dates.get(dayIndex);

            for (DeliveryWindow window : windows) {
                // An incomplete window is skipped, so windows after it are still checked for
                // that day.
                if (StringUtils2.isEmpty(window.getStartDate()) || StringUtils2.isEmpty(window.getEndDate())) {
                    continue;
                }

                if (now.after(window.getDate())) {
                    // date is in the past
                    continue;
                }

                Calendar startCal = Calendar.getInstance();
                startCal.setTime(DateUtils.parseDate(window.getStartDate()));

                Calendar endCal = Calendar.getInstance();
                endCal.setTime(DateUtils.parseDate(window.getEndDate()));

                boolean isDateInWindow = isDateInWindow(calendar, startCal, endCal);
                if (!isDateInWindow) {
                    continue;
                }

                if (!hasSelectedAlternativeDate) {
                    hasSelectedAlternativeDate = window.isAlternative();
                }

                // Days inside a window are passed to disableDay like listed days; the first
                // matching window alone decides style and selection.
                disableDay(dayIndex);
                boolean shouldUpdateStyle = shouldUpdateStyle(isFlexDeliveryEnabled(), window.isAlternative());
                if (shouldUpdateStyle) {
                    view.updateDeliveryDateCalendarDayViewStyle(dayIndex);
                }

                selectedIndex = resolveSelectedIndex(selectedIndex, dayIndex, selectedWindow, userDelivery, calendar, startCal, endCal, pricingCal);
                break;
            }
        }
        hasAlternative = hasSelectedAlternativeDate;
        // When no day matched, the view's current selection is left unchanged.
        if (selectedIndex != -1) {
            view.setCurrentlySelectedDate(selectedIndex, notifyPriceUpdate);
        }
    }

    DateRange getDateRange() {
        // A supplier is used because a stream can be consumed only once and both min and max are
        // needed.
        Supplier<Stream<DateRange>> streamSupplier = () -> StreamSupport.stream(windows).map(DeliveryWindowDateRangeMapper::toDateRange);

        // Throws when windows is empty, since min yields an empty optional.
        DateTime startingDate = streamSupplier.get()
                .min((first, second) -> first.getStart().compareTo(second.getStart()))
                .get()
                .getStart();

        DateTime endDate = streamSupplier.get()
                .max((first, second) -> first.getEnd().compareTo(second.getEnd()))
                .get()
                .getEnd();

        return new DateRange(startingDate, endDate);
    }

    String formatDate(int selectedIndex) {
        final Calendar calendar = dates.get(selectedIndex);
        return DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    @NonNull
    public List<DeliveryWindow> filterWindows(boolean isAlphaFeatureEnable, @NonNull Date selectedDate, @NonNull List<DeliveryWindow> dates) {
        // Keeps the result under the same name as a list of dates although the parameter holds
        // windows; a window is judged against the selectedDate passed in and this.locale.
        return Observable.from(dates)
                .filter(window -> selectedDate.after(window.getDate(this.locale)) || (!isAlphaFeatureEnable && window.isAlternative()))
                .toList()
                .defaultIfEmpty(Collections.emptyList())
                .toSingle()
                .toBlocking()
                .value();
    }

    /**
     * counts the number of weeks in the days range.
     *
     * @return number of weeks.
     */
    int countWeeks() {
        DateRange dateRange = getDateRange();

        // Starts at one week and adds one for each Sunday after the start up to and including the
        // end day; e.g. Wednesday to the next Tuesday gives 2.
        DateTime dateTime = dateRange.getStart().plusDays(1);
        int numOfWeeks = 1;
        while (dateTime.isBefore(dateRange.getEnd().plusDays(1))) {
            if (dateTime.getDayOfWeek() == DateTimeConstants.SUNDAY) {
                // a Sunday starts a new week.
                numOfWeeks++;
            }

            dateTime = dateTime.plusDays(1);
        }

        return numOfWeeks;
    }

    public boolean hasAlternativeSelected() {
        return hasAlternative;
    }

    public void loadSelectedWindow(NetschedulerHandler netschedulerHandler, ItemRepository realm) {
        selectedWindow = netschedulerHandler.getSelectedDeliveryWindow(realm);
    }

    public boolean isDisclaimerEnabled() {
        return isCalendarEnabled()
                && DeliveryDateSelectionConfigs.isDisclaimerOutOfDeliveryDateEnabled();
    }

    public boolean isFlexDeliveryEnabled() {
        return isCalendarEnabled()
                && DeliveryDateSelectionConfigs.isFlexDeliveryDateEnabled();
    }

    public boolean isAgreementRequired() {
        return isCalendarEnabled()
                && DeliveryDateSelectionConfigs.isDeliveryOutOfDateAgreementRequiredEnabled();
    }

    public boolean isTermsAgreementRequired() {
        return isCalendarEnabled()
                && DeliveryDateSelectionConfigs.isTermsOfSalesAgreementRequiredEnabled();
    }

    public boolean areAllConfirmed(boolean isDeliveryWindowSelected, boolean isDisclaimerAgreed, boolean isTermAgreed) {
        return isDeliveryWindowSelected
                && isDisclaimerAgreed
                && isTermAgreed;
    }

    public boolean isSelectionValid(boolean isDisclaimerEnabled,
                                    boolean isDeliverDateSelected,
                                    boolean isDisclaimerAgreed,
                                    boolean isOutOfDateDeliveryAgreed) {
        return isDisclaimerEnabled
                && isDeliverDateSelected
                && (isDisclaimerAgreed || isOutOfDateDeliveryAgreed);
    }

    public boolean areAllAccepted(boolean isAgreementRequired,
                                  boolean isTermsAgreementRequired,
                                  boolean isTermsAgreementAccepted) {
        return isAgreementRequired &&
                isTermsAgreementRequired &&
                isTermsAgreementAccepted;
    }

    /**
     * Checks if the new style should be used
     *
     * @param isFlexDeliveryEnabled is flex delivery enable?
     * @param isAlternative         is found delivery window an alternative window?
     * @return true if flex date is enabled AND if the found window is an alternative window.
     */
    protected boolean shouldUpdateStyle(boolean isFlexDeliveryEnabled, boolean isAlternative) {
        return isFlexDeliveryEnabled && isAlternative;
    }

    public boolean requiresAgreementDialog(boolean isDisclaimerEnabled,
                                           boolean isDeliveryDateSelectedOutOfWindow,
                                           boolean isOutOfRangeAlternativeEnabled,
                                           boolean isTermsAgreementRequired,
                                           boolean isTermsAgreementAccepted) {
        // Needs a date inside the window or out-of-range alternatives allowed, and, when the
        // disclaimer and terms are both required, accepted terms.
        return (!isDeliveryDateSelectedOutOfWindow || isOutOfRangeAlternativeEnabled) &&
                (!isDisclaimerEnabled || !isTermsAgreementRequired || isTermsAgreementAccepted);
    }

    /**
     * Enables every calendar day (an account with its own delivery windows can take any of them),
     * then selects the day of the order's pricing.
     */
    public void enableAllDeliveryDays(Pricing orderPricing) {
        for (int dayIndex = 0; dayIndex < dates.size(); dayIndex++) {
            view.enableDay(dayIndex, false);
        }
        updateSelectedDate(orderPricing, true);
    }

    /**
     * Enables the days that fall in a delivery window and selects the one of the order's pricing.
     */
    public void enableDeliveryDays(Pricing orderPricing) {
        updatePricing(orderPricing);
    }

    /**
     * Once the screen is set up: styles the allowed and alternative days and reports the selected
     * window again, so the submit-button state sees it. Without windows there is no calendar to style.
     */
    public void onViewReady() {
        if (dates != null) {
            updateDayStyles();
        }
        refreshDeliveryDate();
    }

    /** Whether alternative (flexible) delivery windows are offered. */
    public boolean getDeliveryDateSettings() {
        return isFlexDeliveryEnabled();
    }

    /**
     * The order can be submitted once a window is selected, the terms of sale are accepted when
     * required, and an alternative window's date is consented to when that consent is required.
     */
    public boolean isSubmitOrderEnabled(boolean isAlternativeWindow,
                                        boolean isTermsRequired,
                                        boolean isTermsAccepted,
                                        boolean isConsentRequired,
                                        boolean isConsentAccepted) {
        return (!isTermsRequired || isTermsAccepted)
                && (!isConsentRequired || !isAlternativeWindow || isConsentAccepted);
    }

    public boolean shouldDisplayWarnings(boolean isFlexDeliveryEnabled, boolean isAlternative,
                                         boolean isDisclaimerEnabled, boolean isConsentRequired) {
        return isFlexDeliveryEnabled && isAlternative && (isDisclaimerEnabled || isConsentRequired);
    }

    public boolean shouldDisplayOrderConfirmation(boolean isFlexDeliveryEnabled, boolean isAlternative,
                                                  boolean isDisclaimerEnabled) {
        return isFlexDeliveryEnabled && isAlternative && isDisclaimerEnabled;
    }

    public boolean shouldDisplayAlternativeDeliveryDateConsent(boolean isFlexDeliveryEnabled, boolean isAlternative,
                                                               boolean isConsentRequired) {
        return isFlexDeliveryEnabled && isAlternative && isConsentRequired;
    }
}
