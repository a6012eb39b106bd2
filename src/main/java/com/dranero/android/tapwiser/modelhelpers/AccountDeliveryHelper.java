/*
 * Picks and formats an account's delivery window and supplies the invoice type id for the selected
 * account. findDeliveryWindow drops windows whose start date fails isWindowValid, sorts the rest
 * by start date, and either returns the earliest or hands the list to pickDeliveryWindow, which
 * weighs the current time against the order deadline. getDeliveryDateLabel chooses between the
 * earliest window, the order's placement date and the first stored window, depending on app and
 * feature flags.
 */
package com.dranero.android.tapwiser.modelhelpers;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.InvoiceType;
import com.dranero.android.tapwiser.model.Representative;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AccountDeliveryHelper {
    private final NetschedulerHandler deliveryHandler;
    private final TruckOrderHandler orderHandler;

    public AccountDeliveryHelper(NetschedulerHandler deliveryHandler, TruckOrderHandler orderHandler) {

        this.deliveryHandler = deliveryHandler;
        this.orderHandler = orderHandler;
    }

    /**
     * Expects at least two windows sorted by start, since get(1) is read unconditionally. Before
     * the deadline, the first window is kept only if it starts at or after the deadline: with an
     * 18:00 deadline, a first window starting at 08:00 the next morning is kept, while one
     * starting at 16:00 the same day loses to the second. At or past the deadline the second
     * window is chosen.
     */
    private DeliveryWindow pickDeliveryWindow(List<DeliveryWindow> validDeliveryWindows, Account account) {
        DateTime deadline = new DateTime(DateUtils.parseDate(account.getOrderDeadLine()));
        DeliveryWindow window1 = validDeliveryWindows.get(0);
        DeliveryWindow window2 = validDeliveryWindows.get(1);

        DeliveryWindow selectedWindow;
        if (new DateTime().isBefore(deadline)) {

            DateTime start = new DateTime(DateUtils.parseDate(window1.getStartDate()));
            if (deadline.isAfter(start)) {
                selectedWindow = window2;
            } else {
                selectedWindow = window1;
            }
        } else {
            selectedWindow = window2;
        }

        return selectedWindow;
    }

    /**
     * Returns the trimmed name of the first representative whose name is non-empty, or null when
     * the list is null or no name qualifies.
     */
    public static String getRepresentativeName(Account account) {
        if (account.getRepresentatives() != null) {
            for (Representative rep : account.getRepresentatives()) {
                if (StringUtils2.isNotEmpty(rep.getName())) {
                    return rep.getName().trim();
                }
            }
        }
        return null;
    }

    /**
     * Get the delivery window display text of the selected account. The placement date is not used.
     *
     * @param realm the realm where the formatted info should be taken from
     */
    public String getDeliveryTextFor(LocalDatabase realm, String placementDate) {
        return getDeliveryText(realm);
    }

    /**
     * Uses the first stored window without the validity filter or sort that findDeliveryWindow
     * applies, and assumes a selected account exists. Gives an empty string when there are no
     * windows, and the day alone when displayTime is false.
     */
    public String getDeliveryText(LocalDatabase realm) {
        Account account = BaseUserHandler.getSelectedAccount(realm);

        String deliveryDate = "";

        if (account.getDeliveryWindows() != null && account.getDeliveryWindows().size() > 0) {

            DeliveryWindow window = account.getDeliveryWindows().get(0);
            if (window.displayTime()) {
                deliveryDate = String.format("%s %s - %s", window.getDisplayDay(), window.getValidStartTime(), window.getValidEndTime());
            } else {
                deliveryDate = window.getDisplayDay();
            }

            SDKLogs.INSTANCE.verboseWithTag("AccountHelper","Date:%s", deliveryDate);
        }

        return deliveryDate;
    }

    /*
	 * Grab the invoice type for the current account. We are going to assume that if multiple invoice types exist, we
	 * are going to use the "B" one.
	 */
    public String getInvoiceTypeId(LocalDatabase realm) {

        // With the flag off the id is empty; with it on, "B" is also the fallback when there is no
        // account or no invoice types.
        if (AppConfig.isEnabled("IS_INVOICES_SUPPORTED")) {

            Account selectedAccount = BaseUserHandler.getSelectedAccount(realm);

            if (selectedAccount != null && selectedAccount.getInvoiceTypes() != null && !selectedAccount.getInvoiceTypes().isEmpty()) {
                // A "B" entry matched ignoring case wins and is returned upper-case; otherwise the
                // first type's own id is used.
                for (InvoiceType iT : selectedAccount.getInvoiceTypes()) {
                    if (iT.getInvoiceTypeID().equalsIgnoreCase("B")) {
                        return "B";
                    }
                }

                InvoiceType invoiceType = selectedAccount.getInvoiceTypes().get(0);

                if (invoiceType != null) {
                    return invoiceType.getInvoiceTypeID();
                }
            }

            return "B";

        } else {
            return "";
        }
    }

    /**
     * Without the date check this returns the earliest valid window, or null if there is none.
     */
    public DeliveryWindow findDeliveryWindow(LocalDatabase localRealm, Account account, boolean includeDateCheck) {
        DeliveryWindow chosenWindow = null;

        if (account.getDeliveryWindows() != null && !account.getDeliveryWindows().isEmpty()) {

            List<DeliveryWindow> deliveryWindows = localRealm.copyListFromRealm(account.getDeliveryWindows());

            // Invalid start dates are removed before sorting because the comparator parses each
            // start date, and Joda throws on a malformed one.
            ListIterator it = deliveryWindows.listIterator();
            while (it.hasNext()) {
                DeliveryWindow window = (DeliveryWindow) it.next();
                if (!isWindowValid(window)) {
                    it.remove();
                }
            }

            final DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // Orders windows ascending by parsed start time; equal starts compare as 0, so the
            // stable sort keeps their existing order.
            Collections.sort(deliveryWindows, (lhs, rhs) -> {
                DateTime lhsDate = DateTime.parse(lhs.getStartDate(), pattern);
                DateTime rhsDate = DateTime.parse(rhs.getStartDate(), pattern);

                if (lhsDate.isBefore(rhsDate)) {
                    return -1;
                } else if (lhsDate.isAfter(rhsDate)) {
                    return 1;
                } else {
                    return 0;
                }
            });

            // With the date check the result comes from pickDeliveryWindow; without it the
            // earliest remaining window is returned, or null when every window was filtered out.
            if (includeDateCheck) {
                return pickDeliveryWindow(deliveryWindows, account);
            } else if (!deliveryWindows.isEmpty()) {
                chosenWindow = deliveryWindows.get(0);
            }

        }

        return chosenWindow;
    }

    public String getDeliveryWindowDisplay(LocalDatabase realm, Account account) {
        String deliveryDate = "";

        // Always formats the day with start and end times, unlike getDeliveryText, which honours
        // displayTime; empty when no valid window exists.
        DeliveryWindow window = findDeliveryWindow(realm, account, false);

        if (window != null) {
            deliveryDate = String.format("%s %s - %s", window.getDisplayDay(), window.getValidStartTime(), window.getValidEndTime());
        }

        return deliveryDate;
    }

    public String getDeliveryDate(LocalDatabase realm, Account account) {
        String deliveryDate = "";

        DeliveryWindow window = findDeliveryWindow(realm, account, false);

        // Prefers the earliest window's end date, falls back to its start date, and gives an empty
        // string when neither exists.
        if (window != null && window.getEndDate() != null) {
            deliveryDate = window.getEndDate();
        } else if (window != null && window.getStartDate() != null) {
            deliveryDate = window.getStartDate();
        }

        return deliveryDate;
    }

    public String getDeliveryDateLabel(LocalDatabase realm) {

        // When the delivery date is inferred and the user cannot choose one, the label is the
        // earliest valid window of the selected account.
        if (AppConfig.isEnabled("IS_DELIVERY_DATE_INFERRED") &&
                !FeatureConfigurationHelper.isDeliveryDateSelectionEnabled()) {
            Account account = BaseUserHandler.getSelectedAccount(realm);
            return getDeliveryWindowDisplay(realm, account);
        } else {
            // Otherwise a placement date is shown only if it is non-empty and parses to more than
            // 1000 ms after the epoch, which rules out a zero timestamp; if not, the first stored
            // window's text is used.
            if (StringUtils2.isNotEmpty(orderHandler.getPlacementDate(realm))) {
                if (DateUtils.parseDate(orderHandler.getOrder(realm).getPlacementDate()).getTime() > 1000) {
                    return orderHandler.getPlacementDate(realm);
                }
            }

            return getDeliveryTextFor(realm, orderHandler.getPlacementDate(realm));
        }
    }

    /**
     * A start date is valid when it is non-empty and fully matches a four-digit year, two-digit
     * month and day, one whitespace character, then one- or two-digit hour, minute and second.
     */
    public boolean isWindowValid(DeliveryWindow window) {
        String regex = "\\d{4}-\\d{2}-\\d{2}\\s\\d{1,2}:\\d{1,2}:\\d{1,2}";
        Pattern pattern = Pattern.compile(regex);
        if (StringUtils2.isNotEmpty(window.getStartDate())) {
            return pattern.matcher(window.getStartDate()).matches();
        } else {
            return false;

        }
    }
}
