/*
 * Drives a side-menu panel whose single RecyclerView alternates between a navigation menu adapter
 * and an account-selection list, under a header showing the selected account's customer ID, name
 * and sales representative. onCreate injects dependencies and subscribes to Boolean connectivity
 * events on the bus. onCreateView picks one of two layouts and caches its views, and
 * postViewCreation wires the clicks and starts on the menu. The drawerOpen flag records which
 * adapter is attached, and the header button or arrow toggles it; going offline hides the toggle
 * and forces the menu back. Account-change and menu-option callbacks are registered only between
 * onResume and onPause.
 */
package com.dranero.android.tapwiser.drawer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.account_selection.data.model.AccountResponse2;
import com.dranero.account_selection.data.model.AccountSummary;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.app.di.Requests.LoaderRequest;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.UiUpdatable;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.insights.InsightsListener;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.modelhelpers.AccountDeliveryHelper;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.selectAccount.AccountChangeListener;
import com.dranero.android.tapwiser.selectAccount.AccountSelectionUtils;
import com.dranero.android.tapwiser.services.api.SessionApi;
import com.dranero.android.tapwiser.services.accounts.AccountService2;
import com.dranero.android.tapwiser.userAnalytics.CustomDimensionIndex;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;

import shared.app.base.core.databinding.BeesMenuBinding;
import shared.app.base.core.databinding.MenuBinding;

import app.rating.service.RatingServiceCommand;

import shared.events.core.proxy.RequestHelper;

import java.util.ArrayList;

import rx.Subscription;

public abstract class BaseMenuFragment extends BaseFragment implements AccountChangeListener, MenuOptionListener, UiUpdatable {
    private Button logout;
    private AppCompatImageView drawerArrow;
    private LinearLayout accountButton;
    private TextView customerIdLabel;
    private TextView customerId;
    private TextView accountInfoLabel;
    private TextView accountInfo;

    private RecyclerView drawerRecyclerview;
    private RecyclerView.Adapter accountAdapter;
    /**
     * True while the menu adapter is attached and false while the account list is, starting true;
     * the toggle listener reads it to decide which way to switch.
     */
    boolean drawerOpen = true;

    private LinearLayout repoInfoCell;

    private TextView repInfo;
    private TextView repInfoLabel;
    private DrawerMenuAdapter drawerAdapter;
    TruckOrderHandler truckDriver;
    DiscountItemSelector discountHelper;
    NotificationHelper notificationHelper;
    NextDeliveryDateObtainer nextDeliveryDateObtainer;
    FeatureFlags featuresFlags;
    InsightsListener insightsTrackingEvent;
    RxBus _rxBus;
    Subscription networkStatusSubscriber;
    RatingServiceCommand ratingServiceCommand;
    AccountService2 accountService;

    /**
     * Each call returns a new listener that flips between the two lists: with drawerOpen true it
     * shows the accounts and turns the arrow 180 degrees, otherwise it restores the menu and
     * resets the arrow to 0; setupUsers and setupDrawer update drawerOpen themselves.
     */
    @NonNull
    private View.OnClickListener getFragmentSwitchClickListener() {
        return view -> {
            analyticsTattler.trackEvent("top", "field_change", "account");

            if (drawerOpen) {
                setupUsers();
                drawerArrow.setRotation(180.0f);
            } else {
                setupDrawer();
                drawerArrow.setRotation(0.0f);
            }
        };
    }

    /**
     * Builds the account list through the shared AccountSelection instance; a chosen account that
     * is not blocked is mapped back to the stored user's Account and switched to, a blocked one
     * only shows a dialog, and the loading callbacks show and hide the fragment's spinner.
     */
    private com.dranero.account_selection.AccountSelectionAdapter getAccountSelectionConfigurationAdapter(ArrayList<AccountSummary> accountSummaries) {
        return com.dranero.account_selection.core.AccountSelection.getInstance().createAdapter(accountSummaries,
                new com.dranero.account_selection.listener.AccountSelectionListener() {
                    @Override
                    public void onAccountSelected(AccountResponse2 selectedAccountResponse, boolean isAccountBlockedFromAccountSelectionModule) {
                        if (isAccountBlockedFromAccountSelectionModule) {
                            AccountSelectionUtils.showBlockedDialog(getActivity());
                        } else {
                            // With no stored user the selection is ignored and no switch happens.
                            User user = BaseUserHandler.loadCurrentUser(getLocalDataBase());
                            if (user != null) {
                                Account selectedAccount = AccountSelectionUtils
                                        .findMatchingAccount(user.getAccounts(), selectedAccountResponse);
                                switchAccount(selectedAccount, getContext());
                            }
                        }
                    }

                    @Override
                    public void onDismissed() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AccountSelectionUtils.showErrorDialog(getActivity());
                    }
                },
                new com.dranero.account_selection.listener.LoadingListener() {
                    @Override
                    public void onFinish() {
                        fragmentUtility.hideLoading();
                    }

                    @Override
                    public void onStart() {
                        fragmentUtility.showLoading();
                    }
                }
        );
    }

    /**
     * Used when connectivity is lost: hides the arrow, replaces the button click with a no-op so
     * the list cannot be opened, and if the account list is showing, swaps the menu back in with
     * the arrow reset.
     */
    private void hideAccountSelectionList() {
        drawerArrow.setVisibility(View.GONE);
        accountButton.setOnClickListener(view -> {
        });
        if(!drawerOpen) {
            drawerOpen = true;
            drawerArrow.setRotation(0.0f);
            setupDrawer();
        }
    }

    /**
     * False means offline; true restores the toggle on the view passed in and shows the arrow,
     * whose click listener was never removed.
     */
    private void networkStatusUpdated(boolean status, View accountButton) {
        if (!status) {
            hideAccountSelectionList();
        } else {
            accountButton.setOnClickListener(getFragmentSwitchClickListener());
            drawerArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the menu adapter once on first use and reuses it afterwards, then shows logout where
     * the layout has one.
     */
    private void setupDrawer() {
        drawerOpen = true;
        if (drawerAdapter == null) {
            drawerAdapter = new DrawerMenuAdapter(truckDriver, getRealm(),
                    analyticsTattler, userHandler, featuresFlags, insightsTrackingEvent);
        }
        drawerRecyclerview.setAdapter(drawerAdapter);
        drawerAdapter.notifyDataSetChanged();

        if (logout != null) {
            logout.setVisibility(View.VISIBLE);
        }
    }

    private void setupUsers() {
        drawerOpen = false;
        User user = BaseUserHandler.loadCurrentUser(getRealm());
        // Example: with an adapter of 3 items and a user now holding 4 accounts the list is
        // rebuilt; with still 3 accounts the old adapter is reused, since only the counts are
        // compared.
        int accountsSize = 0;
        int currentAdapterSize = 0;
        ArrayList<AccountSummary> accountSummaries = null;
        if (user != null) {
            accountSummaries = AccountSelectionUtils.toAccountSummaries(user.getAccounts());
            accountsSize = accountSummaries.size();
            if (accountAdapter != null) {
                currentAdapterSize = accountAdapter.getItemCount();
            }
        }

        // Rebuild the account list only when the number of accounts changed
        if (accountSummaries != null && (accountAdapter == null || accountsSize != currentAdapterSize)) {
            accountAdapter = getAccountSelectionConfigurationAdapter(accountSummaries);
        }

        // With no stored user and no earlier adapter this attaches null and the list shows
        // nothing.
        drawerRecyclerview.setAdapter(accountAdapter);

        if (logout != null) {
            logout.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates the switch to userHandler with the fragment's helpers, then pushes the new user
     * properties to analytics and refreshes the menu's insights item; drawerAdapter must already
     * exist, which setupDrawer ensures once the view is set up.
     */
    private void switchAccount(Account account, Context context) {
        userHandler.switchAccount(getRealmHelper(), getRealm(), context,
                notificationHelper, account, discountHelper, truckDriver,
                nextDeliveryDateObtainer, analyticsTattler, userHandler);
        analyticsTattler.updateUserProperties(userHandler, getRealm());

        drawerAdapter.refreshInsightsItem();
    }

    /**
     * Fills the header from the selected account; with none selected every field keeps its
     * previous text and no sign-in event is logged.
     */
    private void updateAccountTextfields() {
        Account account = BaseUserHandler.getSelectedAccount(getRealm());
        if (account == null) {
            return;
        }
        analyticsTattler.trackEventWithDimension("app-flow",
                "account-sign-in",
                account.getCustID(),
                CustomDimensionIndex.CUSTOMER_ID.getIndex(),
                account.getCustID());
        customerIdLabel.setText(String.valueOf(getString(R.string.menu_customerID) + ":"));
        customerId.setText(account.getCustID());

        setupSalesRepCell(AccountDeliveryHelper.getRepresentativeName(account));

        if (accountInfoLabel != null) {
            accountInfoLabel.setText(String.valueOf(ResourceStrings.getString(R.string.myAccount_account) + ":"));
        }
        // Example: a 30-character name is cut to its first 23 characters; with rebranding on only
        // that cut name is shown, otherwise the full uncut name and the customer ID are shown as
        // "name | id".
        String accountName = account.getName();
        if (account.getName() != null && account.getName().length() > 23) {
            accountName = account.getName().substring(0, 23);
        }
        accountInfo.setText(FeatureFlags.isRebrandingEnabled() ? String.format("%s", accountName) : String.format("%s | %s", account.getName(), account.getCustID()));
    }

    private void updateLogoutText() {
        if (logout != null) {
            logout.setText(getContext().getResources().getString(R.string.settings_logout));
        }
    }

    /**
     * Reacting to an account change switches to the account list, rebuilt only if the account
     * count changed.
     */
    @Override
    public void accountDidChange() {
        setupUsers();
    }

    /**
     * Resets to the menu so the next opening starts there rather than on the account list.
     */
    public void drawerClosed() {
        setupDrawer();
    }

    /**
     * Turns on the watch-list tip in the menu adapter and redraws it; does nothing before the
     * adapter exists.
     */
    public void drawerOpened() {
        if (drawerAdapter != null) {
            drawerAdapter.setShowWatchListTip(true);
            drawerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the clicked item selected and redraws; assumes drawerAdapter has been built.
     */
    @Override
    public void menuOptionClicked(NavigationMenuItem menuItem) {
        drawerAdapter.setSelectedItem(menuItem);
        drawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus subscription below needs _rxBus, and setupDrawer and switchAccount read other
        // injected helpers, so injection must come first.
        TapApplication.getAppComponent().createLoaderResult(new LoaderRequest(getLocalDataBase())).inject(this);
        // Boolean events on the bus carry the network connectivity state
        networkStatusSubscriber =  _rxBus.toObservable()
                .subscribe(event -> {
                    if (event instanceof Boolean) {
                        // Events that are not Boolean are ignored.
                        networkStatusUpdated((boolean) event, accountButton);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding fragmentMenuBinding = FeatureFlags.isRebrandingEnabled()
                ? BeesMenuBinding.inflate(inflater, container, false) : MenuBinding.inflate(inflater, container, false);
        if (fragmentMenuBinding instanceof MenuBinding) {
            MenuBinding binding = (MenuBinding) fragmentMenuBinding;
            accountButton = binding.accountButton;
            logout = binding.logout;
            drawerRecyclerview = binding.drawerRecyclerview;
            drawerArrow = binding.drawerArrow;
            customerIdLabel = binding.customerIdLabel;
            customerId = binding.customerId;
            accountInfoLabel = binding.accountInfoLabel;
            accountInfo = binding.accountInfo;
            repoInfoCell = binding.repoInfoCell;
            repInfo = binding.repInfo;
            repInfoLabel = binding.repInfoLabel;
        } else if (fragmentMenuBinding instanceof BeesMenuBinding) {
            BeesMenuBinding binding = (BeesMenuBinding) fragmentMenuBinding;
            accountButton = binding.accountButton;
            drawerRecyclerview = binding.drawerRecyclerview;
            drawerArrow = binding.drawerArrow;
            customerIdLabel = binding.customerIdLabel;
            customerId = binding.customerId;
            accountInfo = binding.accountInfo;
            repoInfoCell = binding.repoInfoCell;
            repInfo = binding.repInfo;
            repInfoLabel = binding.repInfoLabel;

        }
        return fragmentMenuBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreate so bus events stop reaching a destroyed fragment.
        networkStatusSubscriber.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume means account-change and menu-option
        // calls arrive only while the fragment is resumed.
        RequestHelper.of(AccountChangeListener.class).unregister(this);
        RequestHelper.of(MenuOptionListener.class).unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RequestHelper.of(MenuOptionListener.class).register(this);
        RequestHelper.of(AccountChangeListener.class).register(this);
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);

        if (logout != null) {
            logout.setOnClickListener((view1) -> {
                analyticsTattler.trackEvent("my-account", "btn_click", "log-out");

                // Dispatch the logout to the registered session handler
                RequestHelper.of(SessionApi.class).proxy.logUserOutOfApp(false);

            });
        }
        updateAccountTextfields();

        // The layout manager is set before setupDrawer attaches the first adapter below.
        drawerRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Button and arrow each get their own listener, but both toggle the same drawerOpen flag.
        accountButton.setOnClickListener(getFragmentSwitchClickListener());
        drawerArrow.setOnClickListener(getFragmentSwitchClickListener());

        updateLogoutText();

        setupDrawer();
    }

    /**
     * Marks the item selected without redrawing; needs drawerAdapter to exist.
     */
    public void setSelectedNavigationMenuItem(NavigationMenuItem item) {
        drawerAdapter.setSelectedItem(item);
    }

    /**
     * Hides the cell when the name is empty or the feature flag is off; otherwise shows the name
     * under a localized label.
     */
    protected void setupSalesRepCell(String salesRep) {
        if (StringUtils2.isEmpty(salesRep) || !FeatureFlags.isShowSalesRepresentativeEnabled()) {
            repoInfoCell.setVisibility(View.GONE);
        } else {
            repoInfoCell.setVisibility(View.VISIBLE);
            repInfo.setText(salesRep);
            repInfoLabel.setText(String.valueOf(ResourceStrings.getString(R.string.sales_rep) + ":"));
        }

    }

    @Override
    public void updateUi() {
        if (drawerAdapter != null) {
            drawerAdapter.notifyDataSetChanged();
        }
        updateAccountTextfields();
        updateLogoutText();
    }
}
