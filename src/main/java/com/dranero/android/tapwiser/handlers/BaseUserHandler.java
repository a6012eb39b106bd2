/*
 * Manages the signed-in user and their selected account for the rest of the app. Static helpers
 * read the current User and Account from the local database, either through a session the caller
 * passes in or by opening and closing their own session on the default Realm. Switching accounts
 * runs one shared reset sequence and then notifies the AccountChangeListener registered with
 * RequestHelper. Tokens are kept in the encrypted preferences, sort and walkthrough choices in the
 * lifetime preferences, and request headers in the shared DataRequestManager configuration, while
 * the pending rating lives only in memory. Many public methods are one-line aliases of others
 * under other names.
 */
package com.dranero.android.tapwiser.handlers;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EncryptedPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Rating;
import com.dranero.android.tapwiser.model.SuggestedOrderItem;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.model.dao.AccountDAO;
import com.dranero.android.tapwiser.model.dao.UserDAO;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.notifications.NotificationScheduler;
import com.dranero.android.tapwiser.productOrdering.productFilter.AlphabeticalSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.PriceSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.RelevanceSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.SortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.TopSellersSortStrategy;
import com.dranero.android.tapwiser.productOrdering.productFilter.VolumeSortStrategy;
import com.dranero.android.tapwiser.selectAccount.AccountChangeListener;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.respones.AccountResponse;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.fuzz.android.network.DataRequestConfiguration;
import com.fuzz.android.network.DataRequestManager;

import shared.events.core.proxy.RequestHelper;

import io.realm.Realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * Abstract base for user handling.
 */
public abstract class BaseUserHandler {

    /**
     * Used by scheduleDeliveryWindowAlerts, which always cancels every alert before it schedules
     * new ones.
     */
    private final NotificationScheduler notificationScheduler;
    /**
     * Holds the walkthrough flag read by hasViewedWalkthrough and written by setWalkthroughViewed.
     */
    private final EntireLifetimePrefsHelper appPreferences;
    /**
     * Its session is cleared as the last step of logOut.
     */
    private final AnalyticsTracker2 sessionHandler;
    /**
     * Held only in memory on this handler, so it does not survive a new handler instance;
     * setRating decides when it may be replaced.
     */
    private Rating rating;

    /**
     * Checks the stored delivery windows against {@link DeliveryWindow#isAlternative}.
     */
    public static boolean hasAlternativeDeliveryWindow() {
        // Scans the stored windows, not the selected account's own list; an empty stored list
        // yields false.
        return CollectionsKt.any(AccountPrefsHelper.getDeliveryWindows(), DeliveryWindow::isAlternative);
    }

    /**
     * The session handler, the lifetime preferences and the scheduler are the only arguments kept
     * in fields.
     */
    protected BaseUserHandler(
            final AccountPrefsHelper accountPrefs,
            final UserPrefsHelper userPreferences,
            final AnalyticsTracker2 sessionHandler,
            final EntireLifetimePrefsHelper appPreferences,
            final NotificationScheduler notificationScheduler) {

        this.sessionHandler = sessionHandler;
        this.appPreferences = appPreferences;
        this.notificationScheduler = notificationScheduler;
    }

    private void resetForAccountChange(
            final ItemRepository helper,
            final DataSession database,
            final Context context,
            final NotificationHelper notificationHelper,
            final Account newAccount,
            final DiscountItemSelector discountItemSelector,
            final TruckOrderHandler truckOrderHandler,
            final NextDeliveryDateObtainer nextDeliveryDateObtainer,
            final AnalyticsTattler tattler,
            final NetschedulerHandler netschedulerHandler) {

        // The user is loaded before anything is cleared, because the same object is then given the
        // new selection, passed to onAccountSelected and reported to the tattler together with the
        // new account.
        final User currentUser = loadCurrentUser(database);
        // The truck, the account preferences and the item repository are cleared before the new
        // account is stored, so no order, delivery or item data from the previous account carries
        // over.
        truckOrderHandler.resetTruck(helper, database);
        AccountPrefsHelper.instance.clearAllSharedPreferences();
        helper.reset(database, discountItemSelector);
        // This must run before onAccountSelected, which takes the account for the request headers
        // from currentUser.getSelectedAccount().
        AccountDAO.setSelectedAccount(database, currentUser, newAccount);
        onAccountSelected(context, notificationHelper, currentUser, tattler,
                netschedulerHandler, database);
        truckOrderHandler.resetPaymentConditionIfInvalid(database);
        // The next delivery date is fetched only after the headers for the new account have been
        // applied and the payment condition checked.
        nextDeliveryDateObtainer.obtainNextDeliveryDate(database, helper);
        tattler.onAccountChanged(currentUser, newAccount);
    }

    private Account findAccountByCustId(final DataSession database, final String custId) {

        // Lookup goes through getAccounts, so a missing user or a null account list becomes an
        // empty list and the method returns null.
        final List<Account> accounts = getAccounts(database);

        for (Account account : accounts) {
            // The first account whose custID equals the argument wins, and the comparison is
            // case-sensitive.
            if (account.getCustID().equals(custId)) {
                return account;
            }
        }

        return null;
    }

    public static Account getCurrentAccount() {

        Account account = null;
        DataSession database = null;

        try {
            // Opens a session on the default Realm just for this lookup and closes it in finally.
            // Any failure is logged and null is returned.
            database = new DataSession(Realm.getDefaultInstance());
            account = getSelectedAccount(database);
        } catch (final Exception ignored) {
            SDKLogs.instance.error("getCurrentAccount data handling error", ignored);
        } finally {

            if (database != null) {
                database.close();
            }
        }

        return account;
    }

    public static Account getSelectedAccount(final LocalDatabase database) {

        // A null database returns null without logging; a database without a current user logs a
        // wtf before returning null.
        if (database != null) {
            final User user = loadCurrentUser(database);

            if (user != null) {
                return user.getSelectedAccount();
            } else {
                Exception ex = new Exception("Account was null or missing.");
                SDKLogs.instance.wtfWithTag("BaseUserHandler", ex,
                        ex.getMessage());
            }
        }

        return null;
    }

    public static String getSelectedCustId(final LocalDatabase database) {

        final Account account = BaseUserHandler.getSelectedAccount(database);
        if (account != null) {
            return account.getCustID();
        } else {
            // An empty string, not null, stands for no selected account, so callers can append it
            // without a null check.
            return "";
        }
    }

    private int getSavedSortOrder() {

        // The saved order is read from the lifetime preferences and is passed to the sort
        // strategies that take a direction.
        return EntireLifetimePrefsHelper.getSortOrderSelected();
    }

    public static User getCurrentUser() {

        User user = null;
        DataSession database = null;

        try {
            // Opens and closes its own session on the default Realm, like getCurrentAccount; any
            // failure is logged and the method returns null.
            database = new DataSession(Realm.getDefaultInstance());
            user = loadCurrentUser(database);
        } catch (final Exception ignored) {
            SDKLogs.instance.error("getCurrentUser data handling error", ignored);
        } finally {

            if (database != null) {
                database.close();
            }
        }

        return user;
    }

    public static User loadCurrentUser(final LocalDatabase database) {

        // A null database gives null instead of reaching UserDAO.
        if (database == null) {
            return null;
        }

        return UserDAO.getCurrentUser(database);
    }

    // The same lookups under the names that other callers use.

    public static User getUser(final LocalDatabase database) {
        return loadCurrentUser(database);
    }

    public static Account getAccount(final LocalDatabase database) {
        return getSelectedAccount(database);
    }

    public static Account loadCurrentAccount(final LocalDatabase database) {
        return getSelectedAccount(database);
    }

    /**
     * Unlike the no-argument getCurrentAccount, this overload works within the caller's session
     * and opens none of its own.
     */
    public static Account getCurrentAccount(final LocalDatabase database) {
        return getSelectedAccount(database);
    }

    public static String getCustomerId(final LocalDatabase database) {
        return getSelectedCustId(database);
    }

    public static String getCurrentAccountId(final LocalDatabase database) {
        return getSelectedCustId(database);
    }

    private List<Account> getAccounts(final DataSession database) {

        final User user = loadCurrentUser(database);
        if (user == null) {
            // Both a missing user and a null account list map to the same immutable empty list, so
            // callers can loop without a null check.
            return Collections.emptyList();
        }

        final List<Account> accounts = user.getAccounts();
        if (accounts == null) {
            return Collections.emptyList();
        }

        return accounts;
    }

    /**
     * Splits on single spaces, so "Ana  Lee" yields an empty middle part. A user without a name
     * yields one empty part.
     */
    private String[] getUserNameParts(final LocalDatabase database) {
        // The name is split on single spaces only. For example, "Ana Lee" gives ["Ana", "Lee"].
        String name = loadCurrentUser(database).getName();
        return (name != null ? name : "").split(" ");
    }

    private String firstNonEmpty(final String newString, final String oldString) {

        // An empty or missing new value keeps the old one. For example, firstNonEmpty("", "W1")
        // returns "W1".
        return StringUtils2.isNotEmpty(newString) ? newString : oldString;
    }

    public boolean hasUser(final DataSession database) {
        final User currentUser = loadCurrentUser(database);
        return currentUser != null;
    }

    /**
     * Clears all session state.
     */
    public void logOut(
            final DataSession database,
            final ItemRepository helper,
            final TruckOrderHandler truckOrderHandler) {

        // clearing local session state
        UserPrefsHelper.setUserHandlerAutoLogin(false);
        // The auto-login flag is set to false before all user preferences are cleared.
        UserPrefsHelper.instance.clearAllSharedPreferences();

        truckOrderHandler.resetTruck(helper, database);

        // The user record is kept but marked as no longer current; the session is cleared last.
        UserDAO.setCurrentUser(database, loadCurrentUser(database), false);
        sessionHandler.clearSession();
    }

    public boolean isEmailValidationRequired(final LocalDatabase database) {
        // Returns false when no current user is stored, because the && stops before the second
        // lookup.
        return loadCurrentUser(database) != null && loadCurrentUser(database).isMustValidateEmail();
    }

    /**
     * clears the selected delivery time when its window is missing or has ended.
     */
    public void clearExpiredDeliveryWindow(final DataSession database, final ItemRepository helper) {

        // The selected window is looked up among the stored windows; the helper argument is passed
        // on as it is.
        final DeliveryWindow selectedDeliveryWindow = getSelectedDeliveryWindow(helper);
        final long lastUpdatedOn = AccountPrefsHelper.getDeliveryDateWindowLastUpdatedOn();

        // The selected delivery time is cleared when its id matches no stored window or when that
        // window ended before the time the windows were last updated.
        if (selectedDeliveryWindow == null || selectedDeliveryWindow.endedBeforeDate(lastUpdatedOn)) {
            AccountPrefsHelper.clearUserDeliveryTime();
        }
    }

    public void updateCurrentUser(final DataSession database, final User newUser) {
        // The DAO receives both the new user and the user that is current now.
        UserDAO.resetCurrentUser(database, newUser, loadCurrentUser(database));
    }

    public Account saveAccountDetails(
            final DataSession database,
            final String wholesalerId,
            final String secondaryCustomerId,
            final String custId,
            final String name) {

        final Account newAccount = new Account();
        // Each field of the new account takes the argument when it is not empty and otherwise the
        // selected account's value. For example, custId "" with name "Shop" gives the selected
        // account's custID together with the name "Shop".
        final Account selectedAccount = getSelectedAccount(database);

        newAccount.setWholesalerID(firstNonEmpty(wholesalerId,
                selectedAccount.getWholesalerID()));
        newAccount.setName(firstNonEmpty(name, selectedAccount.getName()));
        newAccount.setSecondarycustomerID(firstNonEmpty(secondaryCustomerId,
                selectedAccount.getSecondarycustomerID()));
        newAccount.setCustID(firstNonEmpty(custId, selectedAccount.getCustID()));

        // Saved under the current user, after which the account is read back from that user's list
        // rather than returned directly.
        AccountDAO.saveAccount(loadCurrentUser(database), newAccount);
        // The lookup uses the merged custId, so an empty argument finds the selected account's id.
        return findAccountByCustId(database, newAccount.getCustID());
    }

    /**
     * switches between different account ids.
     */
    public void switchAccount(
            final ItemRepository helper,
            final DataSession database,
            final Context context,
            final NotificationHelper notificationHelper,
            final Account candidateAccount,
            final DiscountItemSelector discountItemSelector,
            final TruckOrderHandler truckOrderHandler,
            final NextDeliveryDateObtainer nextDeliveryDateObtainer,
            final AnalyticsTattler tattler,
            final NetschedulerHandler netschedulerHandler) {

        // The account is fully reset and stored before listeners are told, so accountDidChange
        // handlers read the new account.
        resetForAccountChange(helper, database, context, notificationHelper, candidateAccount,
                discountItemSelector,
                truckOrderHandler, nextDeliveryDateObtainer, tattler, netschedulerHandler);
        // The listener is whatever RequestHelper has registered for AccountChangeListener, cast
        // from its listener field.
        final AccountChangeListener accountChangeListener =
                (AccountChangeListener) RequestHelper
                        .forType(AccountChangeListener.class)
                        .listener;
        accountChangeListener.accountDidChange();
    }

    /**
     * If you are switching accounts & want to immediately fetch additional account info,
     * this is the method you want.
     */
    public void switchAccountWithDetails(
            final ItemRepository customerHelper,
            final DataSession database,
            final Context context,
            final NotificationHelper notificationHelper,
            final AccountService2 accountService,
            final Account candidateAccount,
            final DiscountItemSelector discountItemSelector,
            final TruckOrderHandler truckOrderHandler,
            final NextDeliveryDateObtainer nextDeliveryDateObtainer,
            final AnalyticsTattler analyticsTattler,
            final NetschedulerHandler netschedulerHandler) {

        resetForAccountChange(
                customerHelper,
                database,
                context,
                notificationHelper,
                candidateAccount,
                discountItemSelector,
                truckOrderHandler,
                nextDeliveryDateObtainer,
                analyticsTattler,
                netschedulerHandler);

        // accountDidChange below runs right after updateAccount returns. The callback only logs
        // the response, so nothing tells listeners when the account details arrive.
        accountService.updateAccount(database, candidateAccount,
                new ApiCallback<AccountResponse>() {

                    @Override
                    public void onResponse(
                            AccountResponse accountResponse,
                            Throwable error,
                            String message,
                            ApiResponse apiResponse) {

                        SDKLogs.instance.verboseWithTag("BaseUserHandler",
                                "Called get account details for %s",
                                apiResponse);
                    }

                    @Override
                    public void onFinish() { }
                });
        final AccountChangeListener accountChangeListener = (AccountChangeListener) RequestHelper
                .forType(AccountChangeListener.class)
                .listener;
        accountChangeListener.accountDidChange();
    }

    /**
     * Saves the access token.
     *
     * @param accessToken the secure access token to set.
     */
    public void saveAccessToken(final String accessToken) {
        // The access token is stored in the encrypted store's password slot, where getAccessToken
        // and getPassword read it back.
        EncryptedPrefsHelper.instance.setPassword(accessToken);
    }

    /**
     * saves the refresh token.
     *
     * @param refreshToken the refresh token to set.
     */
    public void saveRefreshToken(final String refreshToken) {
        // The refresh token is stored in the user-name slot, where getRefreshToken and
        // getSecondaryToken read it back.
        EncryptedPrefsHelper.instance.setUserName(refreshToken);
    }

    /**
     * Applies appropriate session headers for server requests from the specified account. For
     * example, this sets the customerId on the request configuration.
     */
    public void applyAccountHeaders(
            final Account account,
            final AnalyticsTattler analyticsTattler,
            final NetschedulerHandler netschedulerHandler,
            final DataSession database) {

        // Headers are written into the shared request configuration, so they apply to the requests
        // that follow and not only to this account's.
        final DataRequestConfiguration requestConfiguration = DataRequestManager.getConfiguration();

        try {
            if (account != null) {
                final String custId = account.getCustID();
                if (StringUtils2.isNotEmpty(custId)) {
                    // custID is set only when it is not empty; otherwise the error is logged and
                    // the key is not written.
                    requestConfiguration.put("custID", custId);
                    SDKLogs.instance.verboseWithTag("BaseUserHandler",
                            "custId=%s", custId);
                } else {
                    Exception ex = new Exception(String.format("CustId was empty for account: %s",
                            account));
                    SDKLogs.instance.errorWithTag("BaseUserHandler",
                            ex.getMessage(), ex);
                }

                final String wholesalerId = account.getWholesalerID();
                if (StringUtils2.isNotEmpty(wholesalerId)) {
                    // wholesalerID falls back to custID, then to "". For example, an account with
                    // custID "C1" and an empty wholesalerID sends wholesalerID=C1.
                    requestConfiguration.put("wholesalerID", wholesalerId);
                    SDKLogs.instance.verboseWithTag("BaseUserHandler",
                            "wholesalerID=%s", wholesalerId);
                } else if (StringUtils2.isNotEmpty(custId)) {
                    requestConfiguration.put("wholesalerID", custId);
                    SDKLogs.instance.verboseWithTag("BaseUserHandler",
                            "wholesalerID=custID=%s",
                            custId);
                } else {
                    requestConfiguration.put("wholesalerID", "");
                    Exception ex = new Exception(String.format("wholesalerID was empty for " +
                            "account: %s", account));
                    SDKLogs.instance.errorWithTag("BaseUserHandler",
                            ex.getMessage(), ex);
                }

                // The configuration is applied only for a non-null account; a null account leaves
                // it untouched. Any exception is logged as a wtf and not rethrown.
                requestConfiguration.apply();
            }
        } catch (Exception e) {
            SDKLogs.instance.wtfWithTag("BaseUserHandler", e,
                    e.getMessage());
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        // Writes the must-update-app flag, the same preference that setUpdateRequired writes.
        AccountPrefsHelper.setUserMustUpdateApp(loggedIn);
    }

    public void setMustValidateEmail(final DataSession database, final boolean doValidation) {
        UserDAO.updateMustValidateEmail(database, loadCurrentUser(database), doValidation);
    }

    public void setRating(final Rating rating) {

        // A null current rating is always replaced, even by null. A rating that is set and not
        // submitted can be replaced by another rating but not cleared with null; once it is
        // submitted, null clears it.
        if (this.rating == null) {
            this.rating = rating;
        } else if (this.rating.isSubmitted() || rating != null) {
            this.rating = rating;
        }
    }

    /**
     * this is where global initializations that rely on an account being set go.
     *
     * @param context        the environment from which this method was called, use getApplicationContext.
     * @param user           The user that was just selected.
     */
    public void onAccountSelected(final Context context,
                                  final NotificationHelper notificationHelper,
                                  final User user,
                                  final AnalyticsTattler analyticsTattler,
                                  final NetschedulerHandler netschedulerHandler,
                                  final DataSession database) {

        // The user must not be null, because its selected account is read straight away. The
        // headers are applied before the alerts are scheduled.
        applyAccountHeaders(user.getSelectedAccount(), analyticsTattler,
                netschedulerHandler, database);
        scheduleDeliveryWindowAlerts(user, context, notificationHelper);
    }

    public void setSessionKey(String sessionKey) {
        // Writes the expected delivery date preference, the same one that setDeliveryDate writes.
        EntireLifetimePrefsHelper.setExpectedDeliveryDate(sessionKey);
    }

    /**
     * update the deadline.
     */
    protected void updateNotificationDeadline() {

        try {

            // is there a more direct way to set minutes as a default using region constants?
            String storedDefault = (String) AppConfig.getValue(
                    "TAP_ORDER_DEADLINE_NOTIFICATION_ADVANCE");
            // One is subtracted from the region constant before it is stored. For example, "30"
            // stores 29. A value that is not a String or not an integer throws a RuntimeException,
            // which is caught and logged, and the stored deadline is left as it was.
            UserPrefsHelper.setNotificationDeadline(Integer.parseInt(storedDefault) - 1);
        } catch (RuntimeException ex) {
            SDKLogs.instance
                    .verboseWithTag("BaseUserHandler",
                            "The region constant " +
                                    "TAP_ORDER_DEADLINE_NOTIFICATION_ADVANCE is not an integer" +
                                    ". Actual Value: " + AppConfig.getValue(
                                    "TAP_ORDER_DEADLINE_NOTIFICATION_ADVANCE"));
        }
    }

    public void setWalkthroughViewed(boolean viewed) {
        appPreferences.putBoolean("TAPDeviceViewedWalkthroughKey", viewed);
    }

    public boolean hasViewedWalkthrough() {
        // With nothing stored this defaults to true, so the walkthrough counts as viewed and
        // isTutorialPending returns false.
        return appPreferences.getBoolean("TAPDeviceViewedWalkthroughKey", true);
    }

    public void scheduleDeliveryWindowAlerts(
            final User user,
            final Context context,
            final NotificationHelper notificationHelper) {

        AbstractList<DeliveryWindow> deliveryWindows = null;

        // Each link is null-checked, so a missing user, account or window list falls through to
        // the stored windows.
        if (user != null && user.getSelectedAccount() != null &&
                user.getSelectedAccount().getDeliveryWindows() != null) {
            deliveryWindows = user.getSelectedAccount().getDeliveryWindows();
        }
        // Without windows of its own (the net scheduler's), the account's windows are the stored
        // ones that the delivery date screen shows.
        if (deliveryWindows == null || deliveryWindows.isEmpty()) {
            deliveryWindows = new ArrayList<>(AccountPrefsHelper.getDeliveryWindows());
        }

        // Every call cancels all alerts first, so calling it again replaces the alerts instead of
        // adding duplicates. With the feature off or no windows, the alerts are cancelled and none
        // are scheduled.
        if (AppConfig.isEnabled("TAP_DELIVERY_WINDOW_ALERT_ENABLED") &&
                deliveryWindows != null && !deliveryWindows.isEmpty()) {

            notificationScheduler.cancelAll(context);
            notificationScheduler.scheduleAlerts(context,
                    UserPrefsHelper.getManageNotificationTimeInterval(), deliveryWindows);
        } else {
            notificationScheduler.cancelAll(context);
        }
    }

    public void storeLoginSession(
            final DataSession database,
            final User user,
            final String accessToken,
            final boolean autoLogin,
            final String refreshToken) {

        // The flag, the tokens and the deadline are stored before the user record is made current.
        UserPrefsHelper.setUserHandlerAutoLogin(autoLogin);
        saveAccessToken(accessToken);
        saveRefreshToken(refreshToken);
        updateNotificationDeadline();
        updateCurrentUser(database, user);
    }

    public void applyRegionHeader() {

        final DataRequestConfiguration requestConfiguration = DataRequestManager.getConfiguration();

        // The region is sent upper-cased and only when the config flag is on, but apply() always
        // runs.
        if (AppConfig.isEnabled("TAP_REGION_ID_NEEDED_FOR_ALL_NETWORK_CALLS")) {
            requestConfiguration.put("regionID",
                    LocaleHelper2.getRegion().toUpperCase());
        }

        requestConfiguration.apply();
    }

    public void clearTokens() {
        // Both slots are overwritten with empty strings rather than removed.
        saveRefreshToken("");
        saveAccessToken("");
    }

    public SortStrategy getSortStrategy() {

        final String sortName = getSortOrderName();
        final SortStrategy sortStrategy;

        // The stored name is compared with the strategies' simple class names. For example,
        // "PriceSortStrategy" gives a PriceSortStrategy with the saved direction, while relevance
        // and top sellers take no direction. A name that matches none falls back to relevance.
        if (sortName.contentEquals(AlphabeticalSortStrategy.class.getSimpleName())) {
            sortStrategy = new AlphabeticalSortStrategy(getSavedSortOrder());
        } else if (sortName.contentEquals(RelevanceSortStrategy.class.getSimpleName())) {
            sortStrategy = new RelevanceSortStrategy();
        } else if (sortName.contentEquals(PriceSortStrategy.class.getSimpleName())) {
            sortStrategy = new PriceSortStrategy(getSavedSortOrder());
        } else if (sortName.contentEquals(TopSellersSortStrategy.class.getSimpleName())) {
            sortStrategy = new TopSellersSortStrategy();
        } else if (sortName.contentEquals(VolumeSortStrategy.class.getSimpleName())) {
            sortStrategy = new VolumeSortStrategy(getSavedSortOrder());
        } else {
            sortStrategy = new RelevanceSortStrategy();
        }

        return sortStrategy;
    }

    public Locale getLocale() {

        return DateUtils.localeFor(LocaleHelper2.getRegion());
    }

    /**
     * @return The secure access token for the user.
     */
    public String getAccessToken() {

        return EncryptedPrefsHelper.instance.getPassword();
    }

    public String getSortOrderName() {

        return EntireLifetimePrefsHelper.getSortTypeSelected();
    }

    public List<Item> getSuggestedItems(final DataSession database) {

        final Account selectedAccount = getSelectedAccount(database);
        final List<Item> suggestedItems = new ArrayList<>();

        if (selectedAccount != null) {
            // Entries without an order item or whose order item has no item are skipped. With no
            // selected account the list is empty, never null.
            for (SuggestedOrderItem orderItem : selectedAccount.getSuggestedOrderItems()) {
                final OrderItem orderItem1 = orderItem.getOrderItem();
                if (orderItem1 != null && orderItem1.getItem() != null) {
                    suggestedItems.add(orderItem1.getItem());
                }
            }
        }

        return suggestedItems;

    }

    public String getRefreshToken() {

        return EncryptedPrefsHelper.instance.getUserName();
    }

    /**
     * @return the email address for the user.
     */
    public String getEmail(final LocalDatabase database) {
        return loadCurrentUser(database).getEmail();
    }

    public String getFirstName(final LocalDatabase database) {
        final String[] userNameParts = getUserNameParts(database);
        // A name with no spaces, or no name at all, gives the whole name or "" here.
        return userNameParts[0];
    }

    public String getLastName(final LocalDatabase database) {

        final String[] userNameParts = getUserNameParts(database);

        // A one-part name has no last name.
        if (userNameParts.length < 2) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        final String[] nameParts = Arrays.copyOfRange(userNameParts, 1, userNameParts.length);

        for (String namePart : nameParts) {
            // Each part is prefixed with a space, which is trimmed from the start. For example,
            // "Ana Maria Lee" gives "Maria Lee".
            builder.append(" " + namePart);
        }

        return builder.toString().trim();
    }

    public String getFullName(final LocalDatabase database) {

        // The parts are always joined with a space, so a one-part name such as "Ana" gives "Ana "
        // with a trailing space.
        return getFirstName(database) + " " + getLastName(database);
    }

    public String getSecondaryToken() {
        return EncryptedPrefsHelper.instance.getUserName();
    }


    /**
     * looks up the user's selected delivery window among the stored delivery windows.
     */
    @Nullable
    public DeliveryWindow getSelectedDeliveryWindow(final LocalDatabaseHelper helper) {

        // The selected window is known only by the id stored in the account preferences; the
        // helper argument is not read.
        final String currentDeliveryWindowId = AccountPrefsHelper.getUserDeliveryTime();
        if (StringUtils2.isNullOrEmpty(currentDeliveryWindowId)) {
            SDKLogs.instance.verboseWithTag("BaseUserHandler",
                    "No delivery window selected: deliveryWindowID is null or empty.");
            return null;
        }

        SDKLogs.instance.verboseWithTag("BaseUserHandler",
                "Selected deliveryWindowID: %s", currentDeliveryWindowId);

        DeliveryWindow nullableDeliveryWindow = null;
        final List<DeliveryWindow> deliveryWindows = AccountPrefsHelper.getDeliveryWindows();
        for (final DeliveryWindow deliveryWindow : deliveryWindows) {
            // The first stored window whose id equals the selected one is returned; when none
            // matches, the id is logged as invalid and null is returned.
            if (deliveryWindow.getDeliveryWindowID().equals(currentDeliveryWindowId)) {
                nullableDeliveryWindow = deliveryWindow;
                break;
            }
        }

        if (nullableDeliveryWindow != null) {
            return nullableDeliveryWindow;
        }

        SDKLogs.instance.verboseWithTag("BaseUserHandler", "The " +
                        "deliveryWindowID: %s is invalid.",
                currentDeliveryWindowId);

        return null;
    }

    public Rating getRating() {
        return rating;
    }

    /** The rating survey of the last delivered order (the rating set above). */
    public Rating getSurvey() {
        return rating;
    }

    /** The refresh token: with the access token, what a cached session needs. */
    public String getToken() {
        return getRefreshToken();
    }

    /** The user name of the login, kept in the encrypted store's user-name slot. */
    public String getUsername() {
        return EncryptedPrefsHelper.instance.getUserName();
    }

    /** The password of the login, kept in the encrypted store's password slot. */
    public String getPassword() {
        return EncryptedPrefsHelper.instance.getPassword();
    }

    /** The ID of the current user, or null when none is stored. */
    public String getUserId() {
        // Opens its own session through getCurrentUser instead of using a caller's session.
        final User user = getCurrentUser();
        return user != null ? user.getUserID() : null;
    }

    public boolean needsEmailValidation(final LocalDatabase database) {
        return isEmailValidationRequired(database);
    }

    public boolean isTutorialPending() {
        return !hasViewedWalkthrough();
    }

    public void setShouldShowTutorial(final boolean showTutorial) {
        // The preference stores "viewed", so showing the tutorial is stored as not viewed.
        setWalkthroughViewed(!showTutorial);
    }

    public void setUpdateRequired(final boolean updateRequired) {
        AccountPrefsHelper.setUserMustUpdateApp(updateRequired);
    }

    /** Logs the user out locally (logOut under the name the log-out command uses). */
    public void clearUserData(final DataSession database, final ItemRepository helper,
                              final TruckOrderHandler truckOrderHandler) {
        logOut(database, helper, truckOrderHandler);
    }

    // The delivery, user and sort calls above under the names the truck, order and catalog screens
    // use.

    /** The delivery date picked for the order (kept in the expected-delivery-date preference). */
    public String getDeliveryDate() {
        return EntireLifetimePrefsHelper.getExpectedDeliveryDate();
    }

    public void setDeliveryDate(final String deliveryDate) {
        EntireLifetimePrefsHelper.setExpectedDeliveryDate(deliveryDate);
    }

    @Nullable
    public DeliveryWindow getDeliveryWindow(final LocalDatabaseHelper helper) {
        return getSelectedDeliveryWindow(helper);
    }

    public String getUserEmail(final LocalDatabase database) {
        return getEmail(database);
    }

    public String getUserName(final LocalDatabase database) {
        return getFullName(database);
    }

    public User loadUser(final LocalDatabaseHelper helper) {
        // The helper argument is not used; the user comes from a session opened on the default
        // Realm.
        return getCurrentUser();
    }

    public String getSavedSortType() {
        return getSortOrderName();
    }

    public SortStrategy getSavedSortStrategy() {
        return getSortStrategy();
    }

    /** Drops the stored tokens (the identity module's clear-data callback). */
    public void clear() {
        clearTokens();
    }

    public String getSortDirection() {
        // The saved direction is turned into its decimal string. For example, 1 gives "1".
        return String.valueOf(getSavedSortOrder());
    }
}
