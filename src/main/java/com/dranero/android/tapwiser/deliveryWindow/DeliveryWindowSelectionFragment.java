/*
 * Shows a four-week calendar of delivery days for an order, lets the user pick a day and, when the
 * feature is on, a time window, shows item, fee and order totals, and submits the order. setUpUI
 * drives the setup: it drops windows filtered out by DeliveryDatePresenter, loads the order, lays
 * out 28 day cells starting on a Sunday, and asks the presenter which days to enable. From then on
 * control passes through the presenter's callbacks (enableDay, setCurrentlySelectedDate,
 * refreshDeliveryDateState), which update the shared selection indexes and the totals. The submit
 * button's enabled state comes from an Rx stream that combines the current window with the two
 * consent checkboxes.
 */
package com.dranero.android.tapwiser.deliveryWindow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.AppError;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DialogAction;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deliverydateselection.DeliveryDateSelectionConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.manageAccount.termsConditionsAndPolicyPrivacy.TermsConditionsAndPrivacyPolicyActivity;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.MinimumOrder;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderOptions;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.RealmString;
import com.dranero.android.tapwiser.model.dao.OrderDAO;
import com.dranero.android.tapwiser.model.pricing.interest.Detail;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.modelhelpers.FeaturesHelper;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;
import com.dranero.android.tapwiser.mytruck.MyTruckFragment;
import com.dranero.android.tapwiser.mytruck.OrderSubmitPresenter;
import com.dranero.android.tapwiser.mytruck.SubmitOrderFragment;
import com.dranero.android.tapwiser.mytruck.orderSummary.OrderSubmissionView;
import com.dranero.android.tapwiser.services.respones.PricingService;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory;
import com.dranero.android.tapwiser.util.BusinessErrorCodes;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.dranero.android.tapwiser.util.RealmTransactions;

import app.ui.ids.shared.databinding.CalendarDayBinding;
import app.ui.ids.shared.databinding.DeliveryTimeSelectionBinding;

import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Period;

import com.jakewharton.rxbinding.widget.RxCompoundButton;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func3;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's view (DeliveryDateView), the adapter's selection callback
 * (DeliveryWindowCallbacks) and the view for OrderSubmitPresenter (OrderSubmissionView), so most
 * public methods are called from those collaborators rather than from this class.
 */
public class DeliveryWindowSelectionFragment extends SubmitOrderFragment
        implements DeliveryDateView, Sentinel, DeliveryWindowCallbacks, OrderSubmissionView {
    AccountDeliveryHelper accountHelper;
    BusinessErrorCodes businessErrorsCodes;
    EcommerceHitFactory eCommShoppingCartDataBuilder;

    @Inject
    FeaturesHelper featuresHelper;
    @Inject
    NotificationHelper notificationHelper;

    @Inject
    DecimalFormatter myDecimalFormatter;
    @Inject
    PricingService pricingService;
    @Inject
    OrderService orderService;
    @Inject
    OrderHelper orderHelper;
    /**
     * Data-bound layout inflated in onCreateView; every view access goes through it, so it must be
     * set before postViewCreation runs setUpUI.
     */
    DeliveryTimeSelectionBinding layout;
    /**
     * Index into bindings and daysDisplayedInCalendar of the day shown as selected; -1 means no
     * day is selected yet, and setUpUI sets it before any day can be clicked.
     */
    private int currentSelectedDayIndex;
    private int previousSelectedDayIndex;

    /**
     * One Calendar per day cell, built in setDeliveryWindowsText; index i matches bindings[i] and
     * is the index the presenter uses for dates.
     */
    private List<Calendar> daysDisplayedInCalendar;

    /**
     * Windows for the currently selected day only, as returned by presenter.getWindowsForDate;
     * this is the list handed to the adapter.
     */
    private List<DeliveryWindow> deliveryWindows = new ArrayList<>();
    /**
     * Feeds the current delivery window into the submit-button stream; refreshDeliveryDateState
     * pushes each new window here.
     */
    private PublishSubject<DeliveryWindow> deliveryWindowPublishSubject = PublishSubject.create();
    private Order currentOrder;
    private DeliveryDatePresenter presenter;
    /**
     * The 28 day-cell bindings in display order, filled by setUpCalendarOnClickListeners; an index
     * is also a position in daysDisplayedInCalendar.
     */
    private CalendarDayBinding[] bindings;

    /**
     * All of the account's delivery windows read from AccountPrefsHelper, after
     * removeInvalidDeliveryWindows has taken out the ones the presenter's filter returns; null or
     * empty switches the screen to its empty view.
     */
    private List<DeliveryWindow> deliveryWindowsList;

    /**
     * Holds the submit-button subscription so onDestroyView can release it together with the view
     * it writes to.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Stores only the order ID, not the order; setUpUI reloads the order from Realm with that ID.
     * The empty-cases value is read back in startSubmitOrder.
     */
    public static <T extends DeliveryWindowSelectionFragment> T newInstance(int emptyCases,
                                                                            Order currentOrder, Class<T> classOfT) {
        Bundle args = new Bundle();
        args.putInt("emptyCasesValueKey", emptyCases);
        args.putString("orderKey", currentOrder.getOrderID());
        T fragment = BaseFragment.buildInstance(classOfT);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory but without an empty-cases value, so startSubmitOrder reads 0 for
     * it, since Bundle.getInt returns 0 for a missing key.
     */
    public static <T extends DeliveryWindowSelectionFragment> T newInstance(Order currentOrder, Class<T> classOfT) {
        Bundle args = new Bundle();
        args.putString("orderKey", currentOrder.getOrderID());
        T fragment = BaseFragment.buildInstance(classOfT);
        fragment.setArguments(args);
        return fragment;
    }

    public DeliveryTimeSelectionBinding getLayout() {
        return layout;
    }

    @Override
    protected void postViewCreation(View baseView) {
        super.postViewCreation(baseView);
        setUpUI();
    }

    /**
     * Selects the day at position: swaps the highlight, loads that day's windows, selects one and
     * optionally reprices. The order matters: resetUi uses the old currentSelectedDayIndex before
     * it is overwritten, and previousSelectedDayIndex keeps that old value for priceOrder.
     */
    private void setActiveDeliveryDay(int position, CalendarDayBinding calendarDayLayoutBinding, boolean updatePrice) {
        // Clicking the selected day again would otherwise reset its highlight and reprice for
        // nothing.
        if (currentSelectedDayIndex == position) {
            // In case the user clicks the same day.
            return;
        }
        // The submit button stays disabled and the summary hidden until the presenter reports a
        // window through refreshDeliveryDateState.
        disableOrderButton();
        getLayout().orderSummaryContainer.setVisibility(View.GONE);
        getLayout().deliveryTimeContainer.setVisibility(View.VISIBLE);
        deliveryWindows = presenter.getWindowsForDate(position);

        // Saves the chosen day's start, in epoch milliseconds, in account preferences; the
        // Calendar comes from daysDisplayedInCalendar, so position must be below its size of 28.
        AccountPrefsHelper
                .setUserDeliveryTimeExact(daysDisplayedInCalendar.get(position).getTimeInMillis());
        updateAdapter();

        // -1 means nothing was highlighted yet, and bindings[-1] would throw.
        if (currentSelectedDayIndex != -1) {
            resetUi(currentSelectedDayIndex);
        }
        previousSelectedDayIndex = currentSelectedDayIndex;
        currentSelectedDayIndex = position;
        setClickedUi(calendarDayLayoutBinding);

        // With a single window that window is selected; otherwise the day's windows are fetched
        // again and the first one, if any, is selected, so a day with no windows leaves the
        // selection untouched.
        if (deliveryWindows.size() == 1) {
            deliveryWindowSelected(deliveryWindows.get(0));
        } else {
            List<DeliveryWindow> noTimeSlotsDeliveryWindow = presenter.getWindowsForDate(position);
            if (!noTimeSlotsDeliveryWindow.isEmpty()) {
                deliveryWindowSelected(noTimeSlotsDeliveryWindow.get(0));
            }
        }

        // The price request is posted 100 ms later on the fragment's view instead of running
        // inline; user clicks pass true, presenter-driven selections pass their own flag.
        if (updatePrice) {
            requireView().postDelayed(this::updatePrice, 100);
        }
    }

    /**
     * Asks the presenter to reprice currentOrder for the newly selected day, passing both the
     * previous and the current day index; the retry button on the price-confirmation error calls
     * this too.
     */
    private void updatePrice() {
        presenter.priceOrder(
                pricingService,
                getRealmHelper(),
                getRealm(),
                currentOrder,
                userHandler,
                previousSelectedDayIndex,
                currentSelectedDayIndex);
    }

    /**
     * Each click passes the cell's own index and binding and always asks for a price update;
     * setUpCalendarOnClickListeners calls this for all 28 cells.
     */
    protected void setOnClickListener(CalendarDayBinding childDayLayoutBinding, int childDayIndex) {
        childDayLayoutBinding.dayButton.setOnClickListener(view -> setActiveDeliveryDay(childDayIndex, childDayLayoutBinding, true));
    }

    @Override
    public void deliveryWindowSelected(DeliveryWindow deliveryWindow) {
        presenter.selectDeliveryWindow(deliveryWindow);
    }

    /**
     * Sets every static label from ResourceStrings, so the texts follow the app's language source
     * and not the layout XML.
     */
    private void localizeStrings() {
        getLayout().sundayLabel.setText(ResourceStrings.getString(R.string.myTruck_sundayAbbreviated));
        getLayout().mondayLabel.setText(ResourceStrings.getString(R.string.myTruck_mondayAbbreviated));
        getLayout().tuesdayLabel.setText(ResourceStrings.getString(R.string.myTruck_tuesdayAbbreviated));
        getLayout().wednesdayLabel.setText(ResourceStrings.getString(R.string.myTruck_wednesdayAbbreviated));
        getLayout().thursdayLabel.setText(ResourceStrings.getString(R.string.myTruck_thursdayAbbreviated));
        getLayout().fridayLabel.setText(ResourceStrings.getString(R.string.myTruck_fridayAbbreviated));
        getLayout().saturdayLabel.setText(ResourceStrings.getString(R.string.myTruck_saturdayAbbreviated));
        getLayout().orderSummaryTitle.setText(ResourceStrings.getString(R.string.orderDetails_orderSummary));
        getLayout().deliveryTimeTitle.setText(ResourceStrings.getString(R.string.myTruck_deliveryTime));
        getLayout().deliveryFeeTitle.setText(ResourceStrings.getString(R.string.myTruck_deliveryFee));
        getLayout().deliveryFeeDisclaimer.setText(ResourceStrings.getString(R.string.myTruck_deliveryFeeDisclaimer));
        getLayout().submitOrderButton.setText(ResourceStrings.getString(R.string.myTruck_submitOrder));
        getLayout().deliveryFeeLabel.setText(ResourceStrings.getString(R.string.myTruck_deliveryFee));
        getLayout().itemsTotalLabel.setText(ResourceStrings.getString(R.string.myTruck_itemsTotal));
        getLayout().orderTotalLabel.setText(ResourceStrings.getString(R.string.orderHistory_orderTotal));
    }

    private void setClickedUi(CalendarDayBinding calendarDayLayoutBinding) {
        calendarDayLayoutBinding.dayButton.setSelected(true);
    }

    /**
     * Clears the selected state of the cell at position; the caller makes sure position is not -1.
     */
    private void resetUi(int position) {
        bindings[position].dayButton.setSelected(false);
    }

    /**
     * Collects the 28 day cells into bindings in order and attaches their click listeners. setUpUI
     * calls this before setUpDeliveryWindow because setDeliveryWindowsText walks bindings to label
     * the cells.
     */
    private void setUpCalendarOnClickListeners() {
        CalendarDayBinding layoutDay1 = getLayout().day1;
        CalendarDayBinding layoutDay2 = getLayout().day2;
        CalendarDayBinding layoutDay3 = getLayout().day3;
        CalendarDayBinding layoutDay4 = getLayout().day4;
        CalendarDayBinding layoutDay5 = getLayout().day5;
        CalendarDayBinding layoutDay6 = getLayout().day6;
        CalendarDayBinding layoutDay7 = getLayout().day7;
        CalendarDayBinding layoutDay8 = getLayout().day8;
        CalendarDayBinding layoutDay9 = getLayout().day9;
        CalendarDayBinding layoutDay10 = getLayout().day10;
        CalendarDayBinding layoutDay11 = getLayout().day11;
        CalendarDayBinding layoutDay12 = getLayout().day12;
        CalendarDayBinding layoutDay13 = getLayout().day13;
        CalendarDayBinding layoutDay14 = getLayout().day14;
        CalendarDayBinding layoutDay15 = getLayout().day15;
        CalendarDayBinding layoutDay16 = getLayout().day16;
        CalendarDayBinding layoutDay17 = getLayout().day17;
        CalendarDayBinding layoutDay18 = getLayout().day18;
        CalendarDayBinding layoutDay19 = getLayout().day19;
        CalendarDayBinding layoutDay20 = getLayout().day20;
        CalendarDayBinding layoutDay21 = getLayout().day21;
        CalendarDayBinding layoutDay22 = getLayout().day22;
        CalendarDayBinding layoutDay23 = getLayout().day23;
        CalendarDayBinding layoutDay24 = getLayout().day24;
        CalendarDayBinding layoutDay25 = getLayout().day25;
        CalendarDayBinding layoutDay26 = getLayout().day26;
        CalendarDayBinding layoutDay27 = getLayout().day27;
        CalendarDayBinding layoutDay28 = getLayout().day28;

        bindings = new CalendarDayBinding[]{layoutDay1, layoutDay2, layoutDay3, layoutDay4, layoutDay5, layoutDay6, layoutDay7,
                layoutDay8, layoutDay9, layoutDay10, layoutDay11, layoutDay12, layoutDay13, layoutDay14, layoutDay15,
                layoutDay16, layoutDay17, layoutDay18, layoutDay19, layoutDay20, layoutDay21, layoutDay22, layoutDay23,
                layoutDay24, layoutDay25, layoutDay26, layoutDay27, layoutDay28};

        // Index i is captured by each listener, so cell i always selects daysDisplayedInCalendar
        // entry i.
        for (int i = 0; i < bindings.length; i++) {
            setOnClickListener(bindings[i], i);
        }
    }

    /**
     * The done button only records the event and leaves the screen; it does not submit anything.
     */
    private void setUpDoneButton() {
        Button doneButton = getLayout().doneButton;
        doneButton.setAllCaps(FeatureFlags.isAllCapsEnabled());
        doneButton.setOnClickListener(view -> {
            analyticsTattler.trackEvent("my-truck/delivery-date", "btn_click","delivery-date-confirm");
            // Pops this fragment off the activity's back stack, returning to the previous screen.
            suicide();
        });
    }

    private void setUpSubmitOrderButton() {
        Button submitOrder = getLayout().submitOrderButton;
        submitOrder.setAllCaps(FeatureFlags.isAllCapsEnabled());
        submitOrder.setOnClickListener(view -> {
            // A fee on the chosen delivery window (the one the screen's total adds) makes the user
            // confirm the formatted fee in a dialog before submission. Without one, the order is
            // submitted straight away. Both paths send the same analytics event.
            DeliveryWindow chosenWindow = userHandler.getSelectedDeliveryWindow(getRealmHelper());
            // A null selected window counts as no fee, so the order goes straight to submission
            // without a dialog.
            double fee = chosenWindow != null ? orderHelper.getDeliveryFee(chosenWindow) : 0.0;

            // Example: a fee of 3.5 is formatted by myDecimalFormatter and put into the
            // confirmation text; only the positive button goes on to submit, the negative one just
            // closes the dialog.
            if (fee > 0) {
                String deliveryFeeString = myDecimalFormatter.format(fee);

                DialogInterface.OnClickListener positiveClick = (dialog, which) -> {
                    dialog.dismiss();
                    analyticsTattler.trackEvent("my-truck/delivery-date", "btn_click", "submit-order");
                    startSubmitOrder();
                };

                DialogInterface.OnClickListener negativeClick = (dialog, which) -> dialog.dismiss();

                new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                        .setTitle(R.string.myTruck_dialogTitle)
                        .setMessage(ResourceStrings.getStringWithParam(R.string.myTruck_deliveryFeeConfirmation, deliveryFeeString))
                        .setNegativeButton(R.string.myTruck_dialogNegativeButton, negativeClick)
                        .setPositiveButton(R.string.myTruck_dialogPositiveButton, positiveClick)
                        .create()
                        .show();
            } else {
                analyticsTattler.trackEvent("my-truck/delivery-date", "btn_click", "submit-order");
                startSubmitOrder();
            }
        });
    }

    /**
     * Builds a new OrderSubmitPresenter for each attempt, with this fragment as its view, so its
     * results come back through the OrderSubmissionView methods below; the no-connection
     * snackbar's retry calls this again.
     */
    private void startSubmitOrder() {
        OrderOptions orderOptions = new OrderOptions();
        // 0 when the fragment was built with the newInstance that has no empty-cases argument.
        orderOptions.setEmptyCasesValue(getArguments().getInt("emptyCasesValueKey"));
        new OrderSubmitPresenter(this, analyticsTattler, orderOptions, orderService,
                truckDriver, getRealmHelper(), getRealm(), eCommShoppingCartDataBuilder, userHandler,
                orderHelper, accountHelper, businessErrorsCodes
        ).placeOrder();
    }

    /**
     * Fills the summary for the chosen window. Example: items cost 120.00 and window cost 5.00
     * show 5.00 as the fee and 125.00 as the total; a window cost of 0 hides the fee row and
     * divider, while the total still equals the items cost.
     */
    private void setUpOrderTotalTextViews(DeliveryWindow deliveryWindow) {
        boolean isPerishablePhysicallyNotDelivered = deliveryWindow.getCost() == 0;
        ViewKt.setVisible(getLayout().deliveryFeeRow, !isPerishablePhysicallyNotDelivered);
        ViewKt.setVisible(getLayout().deliveryFeeDivider, !isPerishablePhysicallyNotDelivered);
        getLayout().deliveryFeeValue.setText(myDecimalFormatter.format(deliveryWindow.getCost()));

        double costOfOrder = currentOrder.getPricing().getCost();
        getLayout().itemsTotalValue.setText(myDecimalFormatter.format(costOfOrder));
        getLayout().orderTotalValue.setText(myDecimalFormatter.format(costOfOrder + deliveryWindow.getCost()));
        getLayout().orderTotalValue.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the calendar, lets the presenter enable days, and shows a note when the allowed range
     * is a single day; setUpUI runs it only when delivery windows exist.
     */
    private void setUpDeliveryWindow() {
        setDeliveryWindowsText();
        enableDayIfDeliveryIsAvailable();
        Period timePeriod = presenter.getDateRange().getPeriod();

        // Only months, weeks and days are checked, so a range that starts and ends on the same
        // day, differing by hours at most, counts as one delivery date.
        if (timePeriod.getMonths() == 0 && timePeriod.getWeeks() == 0 && timePeriod.getDays() == 0) {
            getLayout().onlyOneDeliveryDateText.setVisibility(View.VISIBLE);
            getLayout().onlyOneDeliveryDateText.setText(ResourceStrings.getString(R.string.deliveryDateSelection_onlyOneDeliveryDateAvailableCopy));
        } else {
            getLayout().deliveryDateRangeNote.setVisibility(View.GONE);
        }

        displayEarlyDeliveryDateNote();
    }

    /**
     * Labels the 28 cells with day-of-month numbers starting from the Sunday on or before the
     * earliest allowed date, and hands those dates to the presenter.
     */
    private void setDeliveryWindowsText() {
        daysDisplayedInCalendar = new ArrayList<>();

        MinimumOrder minimumOrder = currentOrder.getPricing().getMinimumOrder();

        RealmList<RealmString> deliveryDates = null;
        if (minimumOrder != null) {
            deliveryDates = minimumOrder.getAllowedDeliveryDates();
        }
        // force is true, so a fresh presenter is built here with the order's allowed delivery
        // dates and the new, still empty daysDisplayedInCalendar list, replacing the one made in
        // removeInvalidDeliveryWindows.
        initPresenter(deliveryDates, R.string.delivery_windows_long_date_format, true);
        // Restores the previously chosen window before the date range is read, so the presenter
        // has its saved state when days are enabled.
        presenter.loadSelectedWindow(userHandler, getRealmHelper());
        Calendar earliestDate = presenter.getDateRange().getStartDate().toCalendar(getCurrentLocale());

        // We should always have the first day showed up as sunday
        if (earliestDate.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            // Joda weeks run Monday to Sunday, so Saturday of the same week is on or after the
            // date and six days back is the preceding Sunday. Example: a Wednesday the 10th moves
            // to Saturday the 13th and then Sunday the 7th.
            earliestDate = new DateTime(earliestDate).withDayOfWeek(DateTimeConstants.SATURDAY).toCalendar(getCurrentLocale());
            earliestDate.add(Calendar.DATE, -6);
        }

        // Each cell gets its own Calendar copy offset by i days from that Sunday; cell 0 is the
        // Sunday and cell 27 the Saturday four weeks later.
        for (int i = 0; i < bindings.length; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(earliestDate.getTime());

            calendar.add(Calendar.DATE, i);
            String dayNumber = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

            CalendarDayBinding calendarDayLayoutBinding = bindings[i];
            calendarDayLayoutBinding.dayButton.setText(dayNumber);
            daysDisplayedInCalendar.add(calendar);
        }
        // The presenter gets the same dates shown in the cells, so the indexes it sends back to
        // enableDay and setCurrentlySelectedDate match bindings.
        presenter.setDates(daysDisplayedInCalendar);
    }

    private Locale getCurrentLocale() {
        return DateUtils.toLocale(LocaleHelper2.getLocaleCode());
    }

    /**
     * Rebuilds the time-slot list for deliveryWindows; the AppConfig flag decides whether the slot
     * title and list are shown at all.
     */
    private void updateAdapter() {
        boolean shouldShowTimeSlotLayout = AppConfig.isEnabled("TAP_DELIVERY_WINDOW_TIMESLOT_SELECTION_SUPPORTED");
        ViewKt.setVisible(getLayout().timeSlotTitle, shouldShowTimeSlotLayout);
        ViewKt.setVisible(getLayout().deliveryWindowsRecyclerView, shouldShowTimeSlotLayout);

        // With time-slot selection off, no adapter is created and the fee title is left as it was.
        if (!shouldShowTimeSlotLayout) {
            return;
        }
        DeliveryWindowAdapter adapter = new DeliveryWindowAdapter(getRealmHelper(), this, deliveryWindows, myDecimalFormatter, userHandler);
        measureRecyclerViewHeight(adapter);
        getLayout().deliveryWindowsRecyclerView.setAdapter(adapter);
        // The fee title shows only when at least one window of the day is still a valid Realm
        // object and costs more than 0.
        ViewKt.setVisible(layout.deliveryFeeTitle, CollectionsKt.any(deliveryWindows, window -> window.isValid() && window.getCost() > 0));
    }


    /**
     * Sizes the list to show every row without scrolling: 50 dp per window, so 3 windows give 150
     * dp converted to pixels. It runs before setAdapter, so the new height is already set when the
     * adapter is attached.
     */
    private void measureRecyclerViewHeight(DeliveryWindowAdapter adapter) {
        getLayout().deliveryWindowsRecyclerView.getLayoutParams().height = TapApplication.dpToPx(50) * adapter.getItemCount();
    }

    /**
     * Pops the top entry of the activity's fragment back stack; called by the done button.
     */
    private void suicide() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Called from postViewCreation. Order matters: the presenter first exists in
     * removeInvalidDeliveryWindows, currentOrder must be loaded before setUpDeliveryWindow reads
     * its pricing, and bindings must be built before the calendar is labelled.
     */
    private void setUpUI() {
        localizeStrings();
        // The account's windows from preferences; this list is shared with the presenter and
        // trimmed by removeInvalidDeliveryWindows.
        deliveryWindowsList = AccountPrefsHelper.getDeliveryWindows();
        // The account's reminders follow the windows shown.
        userHandler.scheduleDeliveryWindowAlerts(NetschedulerHandler.loadCurrentUser(getRealm()), getContext(), notificationHelper);

        // The legend appears only when its remote config is on and at least one of the account's
        // windows is alternative; this check runs before filtering.
        ViewKt.setVisible(layout.calendarLegend, DeliveryDateSelectionConfigs.isCheckoutDeliveryDateCalendarLegendEnabled()
                && CollectionsKt.any(deliveryWindowsList, DeliveryWindow::isAlternative));

        // Also creates the first presenter, which the later steps need even when the window list
        // is empty.
        removeInvalidDeliveryWindows();

        currentSelectedDayIndex = -1;
        previousSelectedDayIndex = -1;

        resetDeliveryDayView();

        setUpSubmitOrderButton();
        setUpDoneButton();

        // Loads the order by the ID stored in newInstance; its pricing drives warnings, allowed
        // dates and totals.
        currentOrder = OrderDAO.find(getRealm(), getArguments().getString("orderKey"));
        displayWarningIfPresent(currentOrder.getPricing());
        setUpCalendarOnClickListeners();

        // With windows, the calendar is built and its weeks shown; without them only the empty
        // message is shown, and the presenter keeps the instance from
        // removeInvalidDeliveryWindows.
        if (deliveryWindowsList != null && !deliveryWindowsList.isEmpty()) {
            setUpDeliveryWindow();
            displayDeliveryWeeks();

            getLayout().emptyView.setVisibility(View.GONE);
            getLayout().calendarContainer.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }
        // When terms are required and submitting without a window is off, the terms link is wired
        // only if windows exist and the container is hidden otherwise; with that option on it is
        // always wired. When terms are not required, title and container are hidden.
        if (presenter.isTermsAgreementRequired()) {
            if (!TruckConfigs.isSubmitOrderWithoutDeliveryWindowEnabled()) {
                if (deliveryWindowsList != null && !deliveryWindowsList.isEmpty()) {
                    configureTermsOfSales();
                } else {
                    getLayout().termsOfSalesContainer.setVisibility(View.GONE);
                }
            } else {
                configureTermsOfSales();
            }
        } else {
            getLayout().termsOfSalesTitle.setVisibility(View.GONE);
            getLayout().termsOfSalesContainer.setVisibility(View.GONE);
        }
        // Wired after the terms setup, so the combined stream reads the checkboxes as they are
        // now.
        setupSubmitOrderButtonStateHandler();

        // Runs last, after the calendar and listeners exist, so presenter callbacks such as
        // setCurrentlySelectedDate can find their cells.
        presenter.onViewReady();
        if (truckDriver.hasAccountDeliveryWindows(getRealm())) {
            getLayout().accountDeliveryDatesNote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the calendar with a message. When submitting without a window is allowed, a plain
     * message is shown and the button state is left to setupSubmitOrderButtonStateHandler.
     */
    private void showEmptyView() {
        getLayout().emptyView.setVisibility(View.VISIBLE);
        getLayout().calendarContainer.setVisibility(View.GONE);
        if (TruckConfigs.isSubmitOrderWithoutDeliveryWindowEnabled()) {
            getLayout().emptyView.setText(ResourceStrings.getString(R.string.myTruck_noDeliveryWindows));
            return;
        }
        String noDeliveryWindowsMessage = ResourceStrings.getString(R.string.myTruck_noDeliveryWindowsDisabled);
        // Reached only when submitting without a window is off, so the config value disables the
        // button and the terms container is hidden.
        getLayout().submitOrderButton.setEnabled(TruckConfigs.isSubmitOrderWithoutDeliveryWindowEnabled());
        if (!TruckConfigs.isSubmitOrderWithoutDeliveryWindowEnabled()) {
            getLayout().termsOfSalesContainer.setVisibility(View.GONE);
        }
        // A message without "@" is shown as plain text; otherwise its last word is turned into a
        // link.
        if (!noDeliveryWindowsMessage.contains("@")) {
            getLayout().emptyView.setText(noDeliveryWindowsMessage);
            return;
        }

        // The last word of the message is the e-mail address, shown as a link that opens a mail chooser.
        String[] words = noDeliveryWindowsMessage.split(" ");
        // Words are split on single spaces, so the link covers everything after the last space.
        // Example: a 40-character message whose last word has 12 characters gets the span from
        // index 28 to 40.
        String emailAddress = words[words.length - 1];
        // LinkMovementMethod, set below, is what makes the ClickableSpan respond to taps on the
        // text view.
        SpannableString spannableMessage = new SpannableString(noDeliveryWindowsMessage);
        spannableMessage.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                // The subject carries the customer ID label and the account's customer ID when an
                // account is stored; without one the mail has no subject.
                Account account = NetschedulerHandler.getAccount(DeliveryWindowSelectionFragment.this.getLocalDataBase());
                if (account != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            String.format("%s: %s", ResourceStrings.getString(R.string.createAccount_customerID), account.getCustID()));
                }
                DeliveryWindowSelectionFragment.this.startActivity(Intent.createChooser(intent, "Email"));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(DeliveryWindowSelectionFragment.this.getContext(),
                        R.color.link_color));
            }
        }, noDeliveryWindowsMessage.length() - emailAddress.length(), noDeliveryWindowsMessage.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getLayout().emptyView.setText(spannableMessage);
        getLayout().emptyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wires the terms-of-sales link to open the terms screen with DOCUMENT_TYPE 2; it only sets
     * the listener and does not change visibility.
     */
    private void configureTermsOfSales() {
        getLayout().termsOfSalesLink.setOnClickListener(v -> {
            Intent intent = new Intent(DeliveryWindowSelectionFragment.this.getContext(), TermsConditionsAndPrivacyPolicyActivity.class);
            intent.putExtra("DOCUMENT_TYPE", 2);
            DeliveryWindowSelectionFragment.this.startActivity(intent);
        });
    }

    /**
     * With windows, the submit button follows the latest window and the two checkboxes; without
     * them it takes the submit-without-window config value once.
     */
    private void setupSubmitOrderButtonStateHandler() {
        if (deliveryWindowsList != null && !deliveryWindowsList.isEmpty()) {
            // combineLatest emits only after every source has emitted at least once. The
            // checkboxes report their current state on subscription, so the button changes first
            // when refreshDeliveryDateState publishes a window. Windows that are no longer valid
            // Realm objects are dropped, and each window is reduced to its alternative flag.
            Subscription subscriptionOrderConfirmation = Observable.combineLatest(
                    deliveryWindowPublishSubject.doOnCompleted(() -> {
                    })
                            .doOnError(throwable -> SDKLogs.Companion.errorWithTag("DeliveryWindowSelectionFragment", throwable.getMessage(), throwable))
                            .filter(window -> io.realm.RealmObject.isValid(window))
                            .map(DeliveryWindow::isAlternative),
                    RxCompoundButton.checkedChanges(getLayout().termsOfUseCheckBox),
                    RxCompoundButton.checkedChanges(getLayout().alternativeDeliveryDateConsentCheckBox),
                    submitOrderButtonStateHandler())
                    .subscribe(getLayout().submitOrderButton::setEnabled);

            // Kept so onDestroyView can unsubscribe before the view is gone.
            compositeSubscription.add(subscriptionOrderConfirmation);
        } else {
            getLayout().submitOrderButton.setEnabled(TruckConfigs.isSubmitOrderWithoutDeliveryWindowEnabled());
        }
    }

    @NonNull
    private Func3<Boolean, Boolean, Boolean, Boolean> submitOrderButtonStateHandler() {
        return (deliveryWindow, termsOfUse, alternativeDeliveryDateAgreementAccepted) ->
                presenter.isSubmitOrderEnabled(
                        deliveryWindow,
                        presenter.isTermsAgreementRequired(),
                        termsOfUse,
                        presenter.isAgreementRequired(),
                        alternativeDeliveryDateAgreementAccepted);
    }

    /**
     * Starts the screen with the submit button disabled and both the time and summary sections
     * hidden, until a day and window are chosen.
     */
    private void resetDeliveryDayView() {
        disableOrderButton();
        getLayout().deliveryTimeContainer.setVisibility(View.GONE);
        getLayout().orderSummaryContainer.setVisibility(View.GONE);
    }

    /**
     * Removes from deliveryWindowsList the windows that presenter.filterWindows returns for the
     * delivery-date settings and the current time.
     */
    private void removeInvalidDeliveryWindows() {
        // force is false, so this builds the presenter only when none exists yet; allowed dates
        // are empty here, and setDeliveryWindowsText rebuilds it with the order's dates.
        initPresenter(new RealmList<>(), R.string.delivery_windows_long_date_format, false);

        List<DeliveryWindow> deliveryWindows = presenter.filterWindows(presenter.getDeliveryDateSettings(), java.util.Calendar.getInstance().getTime(), deliveryWindowsList);

        // The removal runs inside RealmTransactions.executeTransaction, and the list is the same
        // instance the presenter holds.
        RealmTransactions.executeTransaction(realm -> deliveryWindowsList.removeAll(deliveryWindows));
    }

    /**
     * Shows the pricing message of type "W" in the warning view; nothing changes unless the
     * calendar-legend config is on, and a null pricing or empty message hides the view.
     */
    private void displayWarningIfPresent(Pricing pricing) {
        if (!DeliveryDateSelectionConfigs.isCheckoutDeliveryDateCalendarLegendEnabled()) {
            return;
        }
        String warning = pricing == null ? "" : pricing.getMessageOfType("W");
        ViewKt.setVisible(getLayout().warningMessageView, !warning.isEmpty());
        if (!warning.isEmpty()) {
            getLayout().warningMessageView.setMessage(warning);
        }
    }

    /**
     * Hides the early delivery note every time the calendar is set up.
     */
    private void displayEarlyDeliveryDateNote() {
        getLayout().earlyDeliveryDateNote.setVisibility(View.GONE);
    }

    /**
     * When the account has its own delivery windows, every day is enabled from the order's
     * pricing; otherwise the presenter decides day by day. Either way it calls back enableDay.
     */
    private void enableDayIfDeliveryIsAvailable() {
        if (truckDriver.hasAccountDeliveryWindows(getRealm())) {
            presenter.enableAllDeliveryDays(currentOrder.getPricing());
        } else {
            presenter.enableDeliveryDays(currentOrder.getPricing());
        }
    }

    /**
     * Shows one row per week the presenter counts, with week one always shown. Example: a count of
     * 2 shows weeks one and two and sends (true, false, false) to updateDescriptionText.
     */
    private void displayDeliveryWeeks() {
        int weekCount = presenter.countWeeks();

        ViewKt.setVisible(getLayout().weekFour, weekCount > 3);
        ViewKt.setVisible(getLayout().weekThree, weekCount > 2);
        ViewKt.setVisible(getLayout().weekTwo, weekCount > 1);

        getLayout().weekOne.setVisibility(View.VISIBLE);

        presenter.updateDescriptionText(
                getLayout().weekTwo.getVisibility() == View.VISIBLE,
                getLayout().weekThree.getVisibility() == View.VISIBLE,
                getLayout().weekFour.getVisibility() == View.VISIBLE
        );
    }

    private void initPresenter(RealmList<RealmString> allowedDeliveryDates, @StringRes int format, boolean force) {
        // Without force, an existing presenter is kept, so only the first call or a forced call
        // replaces it; a null allowed-dates list becomes an empty RealmList.
        if (presenter == null || force) {
            presenter = new DeliveryDatePresenter(daysDisplayedInCalendar, this, deliveryWindowsList, allowedDeliveryDates == null ? new RealmList<>() : allowedDeliveryDates, featuresFlags, LocaleHelper2.getLocale(), getContext().getString(format));
        }
    }

    @Override
    public void onDeliveryDateUpdate(Pricing pricing, DeliveryWindow currentDeliveryWindow, String currentDeliveryDate, String currentDeliveryWindowInformation) {
        displayWarningIfPresent(pricing);
        if (currentDeliveryWindow == null) {
            return;
        }

        double deliveryFee = orderHelper.getDeliveryFee(currentDeliveryWindow);
        analyticsTattler.trackDeliveryDateUpdate(pricing, currentDeliveryDate, currentDeliveryWindowInformation,
                deliveryFee, currentDeliveryWindow.isAlternative(), presenter.hasAlternativeSelected());
    }

    @Override
    public void orderSubmissionOnProgress(boolean progressOnOff) {
        displayOrderSubmissionOnProgress(progressOnOff);
    }

    @Override
    public void orderSubmitted(List<Order> ordersToConfirm, boolean isFirstPurchase) {
        processPostSubmitOrder(ordersToConfirm, isFirstPurchase);
    }

    @Override
    public void handleTimeoutError() {
        displayTimeOutMessage();
    }

    @Override
    public void displayUnavailableItemsCell() {

    }

    /**
     * Offers to close or to open the account screen in a dialog so the user can contact their
     * representative.
     */
    @Override
    public void displayUnavailableItemsMessage() {
        DialogAction cancelAction = new DialogAction(ResourceStrings.getString(R.string.alerts_close),
                (dialog, which) -> dialog.dismiss());
        DialogAction confirmationAction = new DialogAction(ResourceStrings.getString(R.string.alerts_contactRep), (dialog, which) -> {
            FragmentNavigator dialogHolder = new FragmentDialog(MyAccountFragment.newInstance());
            dialogHolder.setActivity(getActivity());
            dialogHolder.show();
        });
        fragmentUtility.showAlert(
                ResourceStrings.getString(R.string.alerts_alertOrderSubmissionFailedTitle),
                ResourceStrings.getString(R.string.unavailableItems_unavailableItemsCopy),
                cancelAction,
                confirmationAction);
    }

    /**
     * The origin string is shown as the body; the OK button passes a null listener and there is no
     * second action.
     */
    @Override
    public void displayOrderExceedsCreditAlert(String orderOriginString) {
        DialogAction dismiss = new DialogAction(ResourceStrings.getString(R.string.ok),
                null);

        fragmentUtility.showAlert(ResourceStrings.getString(R.string.alerts_alertOrderSubmissionFailedTitle),
                orderOriginString,
                dismiss,
                null);
    }

    @Override
    public void displayOrderAlreadyCreated(String message) {
    }

    @Override
    public void displayDeadlineTimeToBuyExceededMessage(String message) {

    }

    /**
     * Retry starts a new submission with a fresh OrderSubmitPresenter.
     */
    @Override
    public void displayNoInternetSubmitOrderSnackbar() {
        showBottomSnackBar(ResourceStrings.getString(R.string.alerts_alertLoginNoConnection),
                ResourceStrings.getString(R.string.myTruck_retry),
                view -> startSubmitOrder(), true);
    }

    @Override
    public void displayOrderConfirmation(List<Order> ordersToConfirm) {
        startOrderConfirmationFragment(ordersToConfirm, OrderHelper.getOrderDetails(currentOrder));
    }

    @Override
    public void displayFailedOrderDialog(AppError message) {
        FragmentNavigator dialogHolder = new FragmentDialog(new MyTruckFragment());
        dialogHolder.setActivity(getActivity());
        dialogHolder.show();

        new Handler().postDelayed(() -> {
            DialogAction dismissAction = new DialogAction(ResourceStrings.getString(R.string.dismiss),
                    (dialog, which) -> dialog.dismiss());

            fragmentUtility.showErrorAlert(ResourceStrings.getString(R.string.myTruck_itemOrderFailedAlertTitle),
                    message.getMessage(),
                    dismissAction);
        }, 1000);
    }

    @Override
    public void setTotal(double currentTotal) {
        getLayout().orderTotalValue.setText(myDecimalFormatter.format(currentTotal));
    }

    @Override
    public void disableOrderButton() {
        getLayout().submitOrderButton.setEnabled(false);
    }

    @Override
    public void updateDeliveryDateCalendarDayViewStyle(int callbackIndex) {
        Button selectedDeliveryDate = bindings[callbackIndex].dayButton;
        selectedDeliveryDate.setTextAppearance(getContext(), R.style.square_button_alternative_delivery_date);
        selectedDeliveryDate.setBackgroundResource(R.drawable.square_button_state_alternative_delivery_date);
    }

    @Override
    public void refreshDeliveryDateState(DeliveryWindow callbackDeliveryWindow) {
        deliveryWindowPublishSubject.onNext(callbackDeliveryWindow);
        updateAdapter();
        setUpOrderTotalTextViews(callbackDeliveryWindow);
        enableSubmitOrderIfConditionsHaveBeenMet();
        handleVisibilityOutOfDeliveryDateViews(callbackDeliveryWindow);
    }

    /**
     * Asks the presenter, from the settings and whether the window is alternative, which warning,
     * confirmation and consent views to show.
     */
    private void handleVisibilityOutOfDeliveryDateViews(@NonNull DeliveryWindow currentDeliveryWindow) {
        boolean displayWarnings = presenter.shouldDisplayWarnings(presenter.getDeliveryDateSettings(),
                currentDeliveryWindow.isAlternative(),
                presenter.isDisclaimerEnabled(), presenter.isAgreementRequired());
        boolean displayOrderConfirmation = presenter.shouldDisplayOrderConfirmation(presenter.getDeliveryDateSettings(),
                currentDeliveryWindow.isAlternative(),
                presenter.isDisclaimerEnabled());
        boolean displayAlternativeDeliveryDateConsent = presenter.shouldDisplayAlternativeDeliveryDateConsent(presenter.getDeliveryDateSettings(),
                currentDeliveryWindow.isAlternative(),
                presenter.isAgreementRequired());

        getLayout().warningsContainer.setVisibility(displayWarnings ? View.VISIBLE : View.GONE);
        getLayout().orderConfirmationContainer.setVisibility(displayOrderConfirmation ? View.VISIBLE : View.GONE);
        getLayout().alternativeDeliveryDateConsentCheckBox.setVisibility(displayAlternativeDeliveryDateConsent ? View.VISIBLE : View.GONE);

        // The consent checkbox is cleared for a non-alternative window and kept as it was for an
        // alternative one; the change also reaches the submit-button stream through
        // checkedChanges.
        getLayout().alternativeDeliveryDateConsentCheckBox.setChecked(getLayout().alternativeDeliveryDateConsentCheckBox.isChecked() && currentDeliveryWindow.isAlternative());
    }

    @Override
    public void enableDay(int calendarItemIndex, boolean hasTimeSlots) {
        CalendarDayBinding calendarItemLayoutBinding = bindings[calendarItemIndex];
        calendarItemLayoutBinding.dayButton.setEnabled(true);
        if (hasTimeSlots) {
            calendarItemLayoutBinding.timeSlotIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCurrentlySelectedDate(int selectedDateIndex, boolean updatePrice) {
        setActiveDeliveryDay(selectedDateIndex, bindings[selectedDateIndex], updatePrice);
    }

    @Override
    public void setDescriptionText(String descriptionText) {
        getLayout().descriptionText.setText(descriptionText);
    }

    @Override
    public void enableSubmitOrderIfConditionsHaveBeenMet() {
        getLayout().orderSummaryContainer.setVisibility(View.VISIBLE);
        getLayout().doneButton.setEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first, since the @Inject fields are used by all later setup and
        // callbacks.
        TapApplication.getAppComponent().injectDeliveryWindowSelectionFragment(this);

        analyticsTattler.trackScreen("Delivery-date");
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_time_selection, container, false);

        // Retrying a failed price confirmation repeats updatePrice with the current previous and
        // current day indexes.
        layout.priceConfirmationError.retryButton.setOnClickListener(view -> updatePrice());

        return layout.getRoot();
    }

    @Override
    public void showPriceConfirmationError() {
        getLayout().priceConfirmationError.errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePriceConfirmationError() {
        getLayout().priceConfirmationError.errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        fetchStateHandler.showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        fetchStateHandler.hideLoading(this);
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.myTruck_deliveryDateAndTime));
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes the submit-button stream but keeps the composite usable, so a new
        // view can add a fresh subscription.
        compositeSubscription.clear();
        super.onDestroyView();
    }
}
