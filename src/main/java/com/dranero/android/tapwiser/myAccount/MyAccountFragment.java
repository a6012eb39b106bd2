/*
 * Hosts the account screen as a tab strip over a pager of child pages: order history when its flag
 * is on, then account info, invoices, credit when the account has credit, and a support section
 * last. onCreate injects dependencies, reads remote configuration and feature flags, and builds
 * the account module from them. It then fills two parallel lists of pages and titles, which
 * postViewCreation hands to the pager adapter. The module's listeners call back here to push
 * payment and invoice screens onto the parent back stack, while back-press callbacks, event-bus
 * registration and a local broadcast receiver follow the fragment's lifecycle. The
 * WHICH_FRAGMENT_TAB_* constants count the order history page, so pageOf and tabOf convert between
 * them and pager positions.
 */
package com.dranero.android.tapwiser.myAccount;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.dranero.account.credit.ui.credit.AccountCreditFragment;
import com.dranero.account.instantpayment.core.InstantPaymentConfiguration;
import com.dranero.account.instantpayment.core.InstantPaymentEndpoints;
import com.dranero.account.instantpayment.core.InstantPaymentRemoteConfig;
import com.dranero.account.invoice.core.InvoiceFeatureEndPoints;
import com.dranero.account.invoice.core.InvoiceFeatureRemoteConfig;
import com.dranero.account.invoice.domain.data.Invoice;
import com.dranero.account.invoice.domain.data.InvoiceTargetUri;
import com.dranero.account.invoice.ui.container.InvoiceContainerFragment;
import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters;
import com.dranero.account.invoice.domain.data.InvoiceUnpaid;
import com.dranero.account.payment.domain.model.PaymentFlowEnum;
import com.dranero.account.payment.ui.external_payment.ExternalPaymentFragment;
import com.dranero.android.crs.Configuration;
import com.dranero.android.crs.CustomerSupportActivity;
import com.dranero.android.crs.ConfigSettings2;
import com.dranero.android.crs.model.UserAccount;
import com.dranero.android.crs.model.ZendeskRemoteConfigs;
import com.dranero.android.crs.model.ZendeskModuleConfig;
import com.dranero.android.crs.model.PlatformAndroidConfig;
import com.dranero.android.crs.model.Address;
import com.dranero.android.crs.remoteconfig.RemoteConfigsFlags;
import com.dranero.android.crs.customersupport.CustomerSupportFragmentFactory;
import com.dranero.android.crs.customersupport.CustomerSupportSectionListener;
import com.dranero.android.crs.util.extensions.RatingServiceData;
import com.dranero.android.orderhistory.commons.favorite.FavoriteOrderListener;
import com.dranero.android.orderhistory.models.api.CancellationOderForSegment;
import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation;
import com.dranero.android.ratings.config.RatingsLibraryConfiguration;
import com.dranero.android.ratings.entities.UseCaseType;
import com.dranero.android.sdk.featureflag.provider.enums.CreditFeatureFlag;
import com.dranero.android.sdk.featureflag.provider.enums.InvoicesFeatureFlag;
import com.dranero.android.sdk.featureflag.provider.enums.MyAccountFeatureFlag;
import com.dranero.android.sdk.featureflag.provider.enums.OrderHistoryFeatureFlag;
import com.dranero.android.sdk.featureflag.provider.enums.RatingFeatureFlag;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.EncryptedPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.BrowseFragmentFactory;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.common.Marker;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.account.invoice.AccountInvoiceEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.account.invoice.AccountInvoiceFeatureConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.myaccount.MyAccountConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.myaccount.MyAccountEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.orderhistory.OrderHistoryConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.orderhistory.OrderHistoryEndpoints;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.invoice.AccountModuleInstantPaymentWrapperFragment;
import com.dranero.android.tapwiser.invoice.AccountModuleInvoiceDetailWrapperFragment;
import com.dranero.android.tapwiser.invoice.AccountModulePaymentMethodFragment;
import com.dranero.android.tapwiser.invoice.AccountModulePixScreenWrapperFragment;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.DeliveryAddress;
import com.dranero.android.tapwiser.model.Message;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.myAccount.supportAnalytics.SupportTracker;
import com.dranero.android.tapwiser.myAccount.ticketform.model.TicketFormResultData;
import com.dranero.android.tapwiser.myAccount.ticketmanager.activity.TicketManagementFormActivity;
import com.dranero.android.tapwiser.ordertracking.OrderTrackingCancellationFinishFragment;
import com.dranero.android.tapwiser.ordertracking.OrderTrackingCancellationReasonFragment;
import com.dranero.android.tapwiser.ordertracking.OrderTrackingDetailsFragment;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import com.dranero.account.credit.config.AccountCreditFeatureConfig;
import com.dranero.account.credit.config.CreditFeatureConfig;
import credit.remoteconfig.CreditEndpoints;
import app.account.module.AccountModule;
import app.account.module.AccountModuleFeaturesState;
import app.accountmodule.parameter.AccountModuleParameter;
import payment.feature.PaymentFeatureEndpoints;
import payment.feature.PaymentFeatureRemoteConfig;
import app.pix.domain.model.Pix;
import app.lib.core.base.databinding.FragmentMyAccountBinding;
import app.navigation.FragmentDialog;
import app.navigation.FragmentLauncherBuilder;
import app.navigation.FragmentNavigator;
import app.remoteconfig.features.FeatureConfigurationHelper;
import app.lib.core.orderhistory.config.cancellation.CancellationListener;
import app.lib.core.orderhistory.config.date.OrderDateFormats;
import app.lib.core.orderhistory.setup.OrderHistoryBuilder;
import app.lib.core.orderhistory.setup.OrderHistoryModule;
import app.client.main.shared.flags.FeatureFlagChecker;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

public class MyAccountFragment extends TruckToolbarFragment implements NavigableFragment, Marker, FavoriteOrderListener, CustomerSupportSectionListener {

  private static final String TAG = "MyAccountFragment";

  /**
   * Support number passed to the account module and to the support section. It stays null when
   * neither the stored preference nor the resource string gives a non-empty value (see
   * getSupportPhone).
   */
  @Nullable
  private String supportPhone = null;
  /**
   * Read once in onCreate. It decides whether the order history page exists, and so whether every
   * later page is shifted by one position (see pageOf and tabOf).
   */
  private boolean isOrderHistoryFeatureEnable = false;
  /**
   * Built in onCreate from remote configuration. It is null when building fails on a malformed
   * base URL; then the account, invoice and credit pages are not added, and the listeners that
   * check it do nothing.
   */
  private AccountModule accountModule;
  /**
   * Connectivity subscription made in onResume and unsubscribed in onPause, so only a resumed
   * fragment reacts to network changes from the bus.
   */
  private Subscription networkSubscription;
  /**
   * Remote ticket-support configuration, read in onCreate before getTicketConfiguration. That
   * method uses its module setting only when the remote ticket-management flag is unset.
   */
  private ZendeskRemoteConfigs zendeskConfigs = null;
  /**
   * Injected in onCreate by the app component. The two interceptor fields must be set before
   * initAccountModule and the rating receiver copy them into their sets.
   */
  NetworkLogInterceptor frameworkNetworkLogInterceptor;
  Set<Interceptor> okHttp3NetworkInterceptors;
  OrderService orderService;
  RxBus rxBus;
  /**
   * Pages in pager order, parallel to fragmentsTitle: index i of both lists is the same page. Both
   * are filled only in onCreate, so the support section, added last, always sits at size() - 1
   * when present.
   */
  List<Fragment> fragmentsInViewPager;
  List<String> fragmentsTitle;
  /**
   * Preference store that getTicketsLegacyObject reads for the user's chosen locale when the
   * support module is configured.
   */
  UserPrefsHelper loggerInPrefsHelper;
  AnalyticsTattler analyticsTattler;
  FragmentMyAccountBinding layout;
  private CustomerSupportFragmentFactory customSupportSection;
  /**
   * Holds a WHICH_FRAGMENT_TAB_* value, not a pager position; configureViewAdapter converts it
   * with pageOf when it selects the opening page.
   */
  int currentIndex;
  /**
   * Bundle key whose int value picks the opening tab; the static factories below set it to one of
   * the tab constants.
   */
  public static final String WHICH_FRAGMENT = "which_fragment";
  private static final int WHICH_FRAGMENT_TAB_ORDER = 0;
  private static final int WHICH_FRAGMENT_TAB_ACCOUNT = 1;
  private static final int WHICH_FRAGMENT_TAB_INVOICE = 2;
  private static final int WHICH_FRAGMENT_TAB_CREDIT = 3;
  /**
   * Request code given to startActivityForResult for the ticket form and matched again in
   * onActivityResult.
   */
  private static final int ZENDESK_REQUEST_CODE = 1001;

  /**
   * Called from the cancellation listener set in initOrderTracking once a cancellation is
   * confirmed, after the confirmation screen itself has been logged.
   */
  public void logOrderCancellationRequestConfirmation(com.dranero.android.orderhistory.models.orderlist.Order order, CancellationOderForSegment cancellationOderForSegment) {
    this.analyticsTattler.trackOrderCancellation(order, cancellationOderForSegment);
  }

  /**
   * The three logging helpers below are used only by the order history listeners in
   * initOrderTracking.
   */
  private void logScreenOrderCancellationRequestConfirmation() {
    this.analyticsTattler.trackCancellationConfirmationScreen();
  }

  private void logScreenReasons() {
    this.analyticsTattler.trackCancellationReasonsScreen();
  }

  private void logGotoOrderEvent() {
    this.analyticsTattler.trackGoToOrder();
  }

  /**
   * Sets no arguments, so onCreateView falls back to the account tab.
   */
  public static MyAccountFragment newInstance() {
    return new MyAccountFragment();
  }

  /**
   * Also used by onGoToOrderClicked to reopen this screen on the orders tab. With order history
   * off, pageOf clamps this tab to page 0.
   */
  public static MyAccountFragment getOrderHistoryFragment() {
    Bundle bundle = new Bundle();
    bundle.putInt(WHICH_FRAGMENT, WHICH_FRAGMENT_TAB_ORDER);
    MyAccountFragment fragment = new MyAccountFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static MyAccountFragment getAccountInfoFragment() {
    Bundle bundle = new Bundle();
    bundle.putInt(WHICH_FRAGMENT, WHICH_FRAGMENT_TAB_ACCOUNT);
    MyAccountFragment fragment = new MyAccountFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static MyAccountFragment getInvoicesFragment() {
    Bundle bundle = new Bundle();
    bundle.putInt(WHICH_FRAGMENT, WHICH_FRAGMENT_TAB_INVOICE);
    MyAccountFragment fragment = new MyAccountFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The binding is kept in a field because postViewCreation, the tab listeners and the
    // account-module listeners reach the tab strip and pager through getLayout().
    layout = DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, container, false);
    // A bundle without the key yields getInt's default 0, which is the order tab; only a missing
    // bundle opens the account tab.
    if (getArguments() != null) {
      currentIndex = getArguments().getInt(WHICH_FRAGMENT);
    } else {
      currentIndex = WHICH_FRAGMENT_TAB_ACCOUNT;
    }
    return layout.getRoot();
  }

  /**
   * Sets the title when the base class configures the toolbar; resetTitle and onInvoicesSelected
   * change it again later.
   */
  @Override
  protected void updateToolbar(Toolbar toolbar) {
    super.updateToolbar(toolbar);
    toolbar.setTitle(ResourceStrings.getString(R.string.my_account));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come first: initAccountModule below reads the injected interceptors, and
    // later steps use the analytics and preference helpers.
    TapApplication.getAppComponent().injectMyAccountFragment(this);
    isOrderHistoryFeatureEnable = FeatureFlagChecker.isEnabled(OrderHistoryFeatureFlag.MODULE);
    // The support configuration and phone are read before the module is built, because
    // getAccountModule passes supportPhone on and getTicketConfiguration reads the configuration
    // field.
    zendeskConfigs = getZendeskConfigs();
    supportPhone = getSupportPhone();
    accountModule = initAccountModule();
    // The support section exists only when the flag and the ticket configuration both say so.
    // getTicketConfiguration also pushes user and address settings into the support module
    // whenever it returns true.
    if (FeatureFlagChecker.isEnabled(MyAccountFeatureFlag.CUSTOMER_SUPPORT_SECTION_ENABLED)
        && getTicketConfiguration()) {
      customSupportSection = new CustomerSupportFragmentFactory();
      // The section's view models come from the feature's Koin modules, as in its own activity.
      Configuration.INSTANCE.initialize();
    }
    // Order history is added first, so when present it takes page 0, matching
    // WHICH_FRAGMENT_TAB_ORDER.
    if (isOrderHistoryFeatureEnable) {
      initOrderTracking();
      addFragmentToViewPager(OrderHistoryModule.createFragment(),
          ResourceStrings.getString(R.string.tab_orderHistory_ot));
    }
    // Pages are added as account info, invoices, credit, then support. The tab constants assume
    // this order, and credit is skipped when the account has no credit.
    addAccountInfoFragment();
    addInvoiceFragment();
    addCreditFragment();
    if (customSupportSection != null) {
      addCustomSupportSectionFragment();
    }
    // Registers the general back-press callback, but only when the account module has the invoice
    // feature; see removeOnBackPressedDispatcher.
    removeOnBackPressedDispatcher();
    // The account module serves as the app's auth listener until onDestroy sets it back to null.
    TapApplication.getInstance().setAuthListener(accountModule);
    // requireContext succeeds here because onCreate runs after the fragment is attached; onDestroy
    // unregisters the same receiver.
    safeRegisterReceiver(broadcastRatingServiceTicketSelectedReceiver, requireContext());
  }

  /**
   * Registration begins with an unregister, so calling this twice with the same receiver leaves a
   * single registration. A null receiver is ignored, and any exception from the manager is logged
   * and swallowed.
   */
  public void safeRegisterReceiver(
      BroadcastReceiver receiver,
      Context context) {
    if (receiver == null) {
      return;
    }
    safeUnregisterReceiver(receiver, context);
    try {
      LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
          new IntentFilter("RATING_SERVICE_TICKET_SELECTED"));
    } catch (Exception e) {
      SDKLogs.INSTANCE.verboseWithTag(TAG, "MyAccountFragmentBroadCastRegister: " + e.getMessage());
    }
  }

  /**
   * A null receiver is ignored; any exception thrown while unregistering is logged at verbose
   * level and not rethrown.
   */
  public void safeUnregisterReceiver(
      BroadcastReceiver receiverToUnregister,
      Context context) {
    if (receiverToUnregister != null) {
      try {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
            receiverToUnregister);
      } catch (Exception e) {
        SDKLogs.INSTANCE
            .verboseWithTag(TAG, "MyAccountFragmentBroadCastUnregister: " + e.getMessage());
      }
    }
  }

  /**
   * Restores the plain title after invoice selection changed it through onInvoicesSelected; does
   * nothing when no toolbar is available.
   */
  private void resetTitle() {
    Toolbar toolbar = getToolbar();
    if (toolbar != null) {
      toolbar.setTitle(getString(R.string.my_account));
    }
  }

  /**
   * Skipped when the account module failed to build, so the pager then has no account page and
   * later positions shift.
   */
  private void addAccountInfoFragment() {
    String title = ResourceStrings.getString(R.string.tab_myAccount_ot);
    if (accountModule != null) {
      addFragmentToViewPager(accountModule.getAccountInfoFragment(), title);
      // The account-info page holds the contact-your-rep cell, bound to the selected account.
      getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
          ViewGroup holder = v.findViewById(R.id.account_info_contact_sales_rep_cell_linear_layout);
          // Only an empty holder is filled, so a second callback for the same view adds no second
          // cell.
          if (holder != null && holder.getChildCount() == 0) {
            ContactSalesRepCell cell = new ContactSalesRepCell(requireContext(), null);
            holder.addView(cell);
            cell.bindAccount(MyAccountFragment.this);
          }
        }
      }, true);
    }
  }

  /**
   * The credit page needs both a module and hasCredit. Without it the support section takes the
   * next position, which tabOf still reports as the credit tab.
   */
  private void addCreditFragment() {
    String tabTitle = getResources().getString(R.string.tab_credit);
    if (accountModule != null && accountModule.hasCredit()) {
      addFragmentToViewPager(accountModule.getCreditFragment(), tabTitle);
    }
  }

  /**
   * Called only when customSupportSection was created in onCreate. The phone may be null; the work
   * time and button number come from string resources.
   */
  private void addCustomSupportSectionFragment() {

    // Upper-cased with the default locale, so a title of "Help" shows as "HELP".
    String tabTitle = getResources().getString(R.string.section_tab_title).toUpperCase(
        Locale.getDefault());
    String accountInfoWorkTime = ResourceStrings.getString(R.string.login_workTime);
    String customerServiceNumber = ResourceStrings
        .getString(R.string.customer_service_whats_app_button_number);
    addFragmentToViewPager(
        customSupportSection.createFragment(supportPhone, accountInfoWorkTime, customerServiceNumber),
        tabTitle);
  }

  /**
   * Both lists are created on the first call. A title already in the list drops the new page, so
   * if two pages resolve to the same title text, only the first one added appears.
   */
  private void addFragmentToViewPager(Fragment fragment, String title) {
    if (fragmentsInViewPager == null) {
      fragmentsInViewPager = new ArrayList<>();
    }
    if (fragmentsTitle == null) {
      fragmentsTitle = new ArrayList<>();
    }
    if (!fragmentsTitle.contains(title)) {
      fragmentsInViewPager.add(fragment);
      fragmentsTitle.add(title);
    }
  }

  /**
   * The invoice page is added whenever the module exists, unlike credit, which also needs
   * hasCredit.
   */
  private void addInvoiceFragment() {
    String tabTitle = getResources().getString(R.string.tab_invoice);
    if (accountModule != null) {
      addFragmentToViewPager(accountModule.getInvoiceContentFragment(), tabTitle);
    }
  }

  /**
   * Called each time the invoice tab is selected, so every visit registers another callback. The
   * dispatcher runs the most recently added enabled callback, and that stays this one until a
   * later registration sits above it.
   */
  private void addInvoiceOnBackPressedAction() {
    if (accountModule != null && accountModule.hasInvoiceFeature()) {
      requireActivity().getOnBackPressedDispatcher()
          .addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
              InvoiceContainerFragment invoiceContainerFragment = getInvoiceContainerFragment();
              if (invoiceContainerFragment != null) {
                // Disabled while the invoice page handles the press, which it may pass back to the
                // activity, so the dispatcher does not call this callback again.
                setEnabled(false);
                invoiceContainerFragment.onBackPressed();
                setEnabled(true);
              }
            }
          });
    }
  }

  @Nullable
  private InvoiceContainerFragment getInvoiceContainerFragment() {
    // The invoice page's index depends on which tabs were added, so it is looked up by type.
    for (Fragment fragment : fragmentsInViewPager) {
      if (fragment instanceof InvoiceContainerFragment) {
        return (InvoiceContainerFragment) fragment;
      }
    }
    // Reached when no invoice page was added, for example when the account module is null.
    return null;
  }

  /**
   * Adds a callback that pops the activity's back stack, or hands the press to the activity when
   * that stack is empty. It runs from onCreate and again when the invoice tab is left, which
   * places it above any invoice callback added earlier.
   */
  private void removeOnBackPressedDispatcher() {
    if (accountModule != null && accountModule.hasInvoiceFeature()) {
      requireActivity().getOnBackPressedDispatcher()
          .addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
              // Registered for this fragment's lifecycle, so the callback is gone once the fragment
              // is; should requireActivity still throw IllegalStateException, it is only logged.
              try {
                if (requireActivity().getSupportFragmentManager().getBackStackEntryCount()
                    == 0) {
                  // Disabled while the activity handles the press, so the dispatcher passes it on
                  // instead of calling this callback again.
                  setEnabled(false);
                  requireActivity().onBackPressed();
                  setEnabled(true);
                } else {
                  requireActivity().getSupportFragmentManager().popBackStack();
                }
              } catch (IllegalStateException exception) {
                SDKLogs.INSTANCE
                    .info(
                        "My Account Fragment was removed. "
                            + "The Callback is no longer necessary. ",
                        exception);
              }
            }
          });
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Guarded because EventBus throws when an object that is already registered registers again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Pairs with the subscription made in onResume, so bus events stop reaching a paused fragment.
    if (networkSubscription != null) {
      networkSubscription.unsubscribe();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Dropped here, not in onPause, so a pause that ends in onResume keeps the registration
    // that onStart made.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // When offline, the notice is shown with false as its connectivity argument; the bus
    // subscription below then updates it with each Boolean it receives.
    if (!isConnectedToWifiOrMobileNetwork()) {
      displayLimitedConnectivityNotice(ResourceStrings
          .getString(R.string.myAccount_offlineLimitedMessage), false);
    }
    // Rebuilt on every resume, so the order history module picks up the currently selected
    // account, address and customer id.
    initOrderTracking();
    // Only Boolean events count as connectivity changes; any other object on the bus is ignored.
    networkSubscription = rxBus.events().subscribe(o -> {
      if (o instanceof Boolean) {
        boolean isConnected = (boolean) o;
        displayLimitedConnectivityNotice(ResourceStrings
            .getString(R.string.myAccount_offlineLimitedMessage), isConnected);
      }
    });

    // Logged on every resume, not just on the first display.
    logMyAccountInfoViewed();
  }

  /**
   * Tells the navigation drawer that this screen is the My Account entry.
   */
  @Override
  public NavigationMenuItem getNavigationMenuItem() {
    return NavigationMenuItem.MY_ACCOUNT;
  }

  public FragmentMyAccountBinding getLayout() {
    return layout;
  }

  /**
   * Event-bus handler active between onStart and onStop. It opens the browse page as a dialog and
   * casts the context, so the fragment must be attached to a FragmentActivity.
   */
  @Subscribe
  public void onUserBehaviorEvent(com.dranero.android.orderhistory.event.ShopNowEvent event) {
    analyticsTattler.trackShopNow(event);
    Fragment orderList = BrowseFragmentFactory.createFragment();
    FragmentNavigator navigator = new FragmentDialog(orderList);
    navigator.setActivity((FragmentActivity) getContext());
    navigator.commit();
  }

  @Subscribe
  public void onUserBehaviorEvent(com.dranero.android.orderhistory.event.OrderSelectedEvent event) {
    analyticsTattler.trackOrderSelected(event);
  }

  /**
   * The remaining handlers below only forward their order history events to analytics.
   */
  @Subscribe
  public void onUserBehaviorEvent(com.dranero.android.orderhistory.event.ReorderEvent event) {
    analyticsTattler.trackReorder(event);
  }

  @Subscribe
  public void onUserBehaviorEvent(com.dranero.android.orderhistory.event.OrderFilterEvent event) {
    analyticsTattler.trackOrderFilter(event);
  }

  @Subscribe
  public void onUserBehaviorEvent(com.dranero.android.orderhistory.event.OrderHistoryBehaviorEvent eventContainer) {
    analyticsTattler.trackOrderHistoryBehavior(eventContainer);
  }

  @Override
  protected void postViewCreation(View v) {
    super.postViewCreation(v);
    // Tab labels and colors must be set on the strip before configureViewAdapter attaches it to
    // the pager.
    getLayout().slidingTabs.setActivity(requireActivity());
    // Labels by fixed position, set before the adapter exists; the strip shows the adapter's page
    // titles, so these label only a page that has no title.
    getLayout().slidingTabs.setTabTitle(0, getString(R.string.orders_tab));
    getLayout().slidingTabs.setTabTitle(1, getString(R.string.account_info));
    getLayout().slidingTabs.setTabTitle(2, getString(R.string.invoices_tab));
    getLayout().slidingTabs.setTabTitle(3, getString(R.string.credit_tab));
    // The custom help tab view goes on the last position, which holds the support page because it
    // was added last. It starts as offline until customerSupportSectionNotifyTab reports
    // otherwise.
    if (customSupportSection != null) {
      getLayout().slidingTabs
          .setCustomTabView(fragmentsInViewPager.size() - 1, R.layout.tab_help, R.id.tabTitle, R.id.tabIcon);
      getLayout().slidingTabs.setTabOnlineStatus(fragmentsInViewPager.size() - 1, false);
    }

    // Rebranding switches both the indicator and the tab text to the link color; otherwise the tab
    // text is white.
    if (FeatureFlags.isRebrandingEnabled()) {
      getLayout().slidingTabs.setSelectedIndicatorColors(R.color.link_color);
      getLayout().slidingTabs.setCustomTabColorizer(position -> getResources().getColor(R.color.link_color));
      getLayout().slidingTabs.setIsRebranding(true);
    } else {
      getLayout().slidingTabs.setCustomTabColorizer(
          position -> getResources().getColor(com.dranero.android.ratings.R.color.white));
    }

    // The adapter and the page listener are set only once at least one page exists; otherwise the
    // pager stays empty.
    if (fragmentsInViewPager != null) {
      configureViewAdapter();
      configurePageListenerTab();
    }
    if (customSupportSection != null) {
      getLayout().slidingTabs.setTabIconVisible(fragmentsInViewPager.size() - 1, true);
    }

    // The third argument is the current connection state, so the notice matches it as soon as the
    // view exists.
    displayLimitedConnectivityNotice(ResourceStrings
            .getString(R.string.myAccount_offlineLimitedMessage),
        isConnectedToWifiOrMobileNetwork());
  }

  /**
   * Adding a favorite sends the note with true; removeFavoriteOrder sends an empty note with false
   * through the same request.
   */
  @Override
  public void addFavoriteOrder(String orderId, String orderNote,
      FavoriteOrderListener.Callback callback) {
    callFavoriteRequest(orderId, orderNote, true, callback);
  }

  @Override
  public void removeFavoriteOrder(String orderId, FavoriteOrderListener.Callback callback) {
    callFavoriteRequest(orderId, "", false, callback);
  }

  /**
   * Each path calls the callback once: an empty response or a non-null throwable reports an error,
   * and a result without a throwable reports success even when the order itself is null.
   */
  private void callFavoriteRequest(String orderId, String orderNote, boolean markFavorite,
      FavoriteOrderListener.Callback callback) {
    orderService.placeOrder(orderId, orderNote, markFavorite, new ApiCallback<Order>() {
      @Override
      public void onEmptyResponse() {
        SDKLogs.INSTANCE.verboseWithTag(TAG, "Order hasn't been updated.");
        callback.onError();
      }

      @Override
      public void onResult(Order order, Throwable throwable, String message, ApiResponse apiResponse) {
        if (throwable == null) {
          SDKLogs.INSTANCE.verboseWithTag(TAG, "Order has been updated.");
          callback.onSuccess();
        } else {
          SDKLogs.INSTANCE.verboseWithTag(TAG, "Order hasn't been updated.");
          callback.onError();
        }
      }
    });
  }

  /**
   * Every read of the My Account configuration goes through this helper; the callers below handle
   * a null result.
   */
  private EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs> getMyAccountConfig() {
    return FeatureConfigurationHelper.getMyAccountConfiguration();
  }

  /**
   * Null-safe walk: a missing configuration or configs object gives null, which
   * getTicketConfiguration then treats as no module setting.
   */
  private ZendeskRemoteConfigs getZendeskConfigs() {
    EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs> configuration = getMyAccountConfig();
    MyAccountConfigs config = configuration != null ? configuration.getConfigs() : null;
    return config != null ? config.getZendeskRemoteConfigs() : null;
  }

  private PlatformAndroidConfig getPlatformAndroid() {
    EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs> configuration = getMyAccountConfig();
    MyAccountConfigs config = configuration != null ? configuration.getConfigs() : null;
    return config != null ? config.getPlatformAndroid() : null;
  }

  /**
   * Each AppConfig value must have the form key=value, and splitting on '=' gives the map entry;
   * "id=abc" yields key "id" and value "abc". A value without '=' has no index 1 and throws, and
   * any text after a second '=' is left out.
   */
  private Map<String, String> getClientIdSecretMap() {
    Map<String, String> clientIdClientSecretMap = new HashMap<>();
    String[] clientIdArray = ((String) AppConfig.getValue("TAP_CLIENT_ID"))
        .split("=");
    String[] clientSecretArray = ((String) AppConfig.getValue("TAP_CLIENT_SECRET"))
        .split("=");

    clientIdClientSecretMap.put(clientIdArray[0], clientIdArray[1]);
    clientIdClientSecretMap.put(clientSecretArray[0], clientSecretArray[1]);
    return clientIdClientSecretMap;
  }

  /**
   * Both interceptor sources go into one HashSet, so an interceptor found in both is passed only
   * once. A malformed base URL in any feature configuration ends up here: it is logged, and the
   * method returns null.
   */
  private AccountModule initAccountModule() {
    AccountModule accountModule = null;
    try {
      Set<Interceptor> set = new HashSet<>();
      set.add(frameworkNetworkLogInterceptor);
      set.addAll(okHttp3NetworkInterceptors);
      accountModule = getAccountModule(set);
    } catch (MalformedURLException e) {
      SDKLogs.INSTANCE.errorWithTag(TAG, e.getMessage(), e);
    }
    return accountModule;
  }

  /**
   * Collects the selected account's identity, the feature configurations, the listeners and the
   * credentials into a single parameter object for the module constructor.
   */
  private AccountModule getAccountModule(Set<Interceptor> interceptorSet)
      throws MalformedURLException {
    Account account = BaseUserHandler.getSelectedAccount(getRealm());
    TapApplication.getInstance().saveAccountInfo();
    // Missing account fields fall back to empty strings, except customerId, which stays null so
    // that the invoice id below can fall back.
    String distributorId = account != null && account.getCustID() != null ? account.getCustID() : "";
    String distributorName = account != null && account.getName() != null ? account.getName() : "";
    String customerId = account != null ? account.getDeliveryCenterId() : null;
    AccountModuleFeaturesState featuresState = getAccountModuleFeatureState();
    AccountModule.InvoiceEvents invoiceSelectionListener = getInvoiceSelectionEvent();
    AccountModule.PaymentListener bankPaymentRequestListener = getBankPaymentEvent();
    Set paymentMethods = Collections.emptySet();
    Map<String, String> map = getClientIdSecretMap();
    String tmap_central_contact = supportPhone;
    AccountModule.AccountInfoSupportListener accountInfoSupportListener = getAccountInfoEvent();
    String invoicePlacementDateFormat = getString(R.string.order_history_placement_date_format);
    // Invoices use the delivery center id when there is one, otherwise the customer id. An account
    // with no delivery center and customer id C1 gives C1; no account at all gives "".
    String invoiceCustomerId = customerId != null ? customerId : distributorId;

    AccountModuleParameter accountModuleParameter = new AccountModuleParameter(
        featuresState,
        invoiceSelectionListener,
        bankPaymentRequestListener,
        paymentMethods,
        interceptorSet,
        map,
        distributorId,
        distributorName,
        tmap_central_contact,
        accountInfoSupportListener,
        invoicePlacementDateFormat,
        invoiceCustomerId);

    return new AccountModule(accountModuleParameter);
  }

  /**
   * Each feature configuration is null when its flag or setting is off, and any of them can throw
   * MalformedURLException for a bad base URL.
   */
  private AccountModuleFeaturesState getAccountModuleFeatureState()
      throws MalformedURLException {
    return new AccountModuleFeaturesState(
        getCreditFeatureRemoteConfig(),
        getInvoiceFeatureConfiguration(),
        getPaymentFeatureRemoteConfig(),
        getInstantPaymentRemoteConfig(),
        false,
        true
    );
  }

  /**
   * Returns null when the invoice module flag is off. The unpaid flow is resolved only when the
   * unpaid flag is on and the unpaid filter is non-empty; a null name, or one that is not a
   * PaymentFlowEnum constant, makes valueOf throw and leaves the flow null.
   */
  private InvoiceFeatureRemoteConfig getInvoiceFeatureConfiguration()
      throws MalformedURLException {
    EnvironmentConfiguration<AccountInvoiceEndpoints, AccountInvoiceFeatureConfiguration> configuration = FeatureConfigurationHelper
        .getInvoicesConfiguration();
    PaymentFlowEnum unpaidFlow = null;
    if ((FeatureFlagChecker.isEnabled(InvoicesFeatureFlag.IS_UNPAID_ENABLE) && !(
        configuration.getConfigs().getUnPaidFilter().isEmpty()))) {
      try {
        unpaidFlow =
            PaymentFlowEnum.valueOf(configuration.getConfigs().getUnpaidFlow());
      } catch (Exception e) {
        unpaidFlow = null;
      }
    }

    // The endpoint set and base URL are read only when the module flag is on; the unpaid branch
    // above reads the configs whenever the unpaid flag is on.
    if (FeatureFlagChecker.isEnabled(InvoicesFeatureFlag.MODULE)) {
      InvoiceFeatureEndPoints invoiceEndpoints = new InvoiceFeatureEndPoints(
          configuration.getEndpoints().getEndpointFiles(),
          configuration.getEndpoints().getEndpointInvoices(),
          configuration.getEndpoints().getEndpointItems(),
          configuration.getEndpoints().getUnpaidInvoices(),
          configuration.getEndpoints().getEndpointPayAll(),
          configuration.getEndpoints().getEndpointTargetUri(),
          configuration.getEndpoints().getEndpointExportInvoice()
      );

      PaymentFlowEnum finalUnpaidFlow = unpaidFlow;
      // new URL throws MalformedURLException for a bad base URL. That exception propagates to
      // initAccountModule, which catches it and leaves the module null.
      return new InvoiceFeatureRemoteConfig(
          true,
          new URL(configuration.getBaseUrl()),
          LocaleHelper2.getLocale(),
          invoiceEndpoints,
          FeatureConfigurationHelper
              .orFalse(configuration.getConfigs().getDueDateEnabled()),
          finalUnpaidFlow,
          configuration.getConfigs().getPaidFilter(),
          configuration.getConfigs().getUnPaidFilter(),
          configuration.getConfigs().getPaymentType(),
          FeatureConfigurationHelper
              .orFalse(configuration.getConfigs().getHasPayAllEnabled()),
          configuration.getConfigs().getPaymentOption(),
          configuration.getConfigs().getPaymentCode(),
          FeatureConfigurationHelper
              .orFalse(configuration.getConfigs().getHasAlertMessageWellsFargosEnabled()),
          FeatureConfigurationHelper
              .orFalse(configuration.getConfigs().getHasExportInvoice())
      );
    }
    return null;
  }

  /**
   * Built only when unpaid invoices are enabled and have a non-empty filter; otherwise null,
   * whatever the invoice module flag says. The flow resolves as in getInvoiceFeatureConfiguration.
   */
  private PaymentFeatureRemoteConfig getPaymentFeatureRemoteConfig()
      throws MalformedURLException {
    EnvironmentConfiguration<AccountInvoiceEndpoints, AccountInvoiceFeatureConfiguration> configuration = FeatureConfigurationHelper
        .getInvoicesConfiguration();
    PaymentFlowEnum unpaidFlow = null;
    boolean unpaidEnabled = FeatureFlagChecker
        .isEnabled(InvoicesFeatureFlag.IS_UNPAID_ENABLE);
    if (unpaidEnabled && !configuration.getConfigs().getUnPaidFilter().isEmpty()) {
      try {
        unpaidFlow =
            PaymentFlowEnum.valueOf(configuration.getConfigs().getUnpaidFlow());
      } catch (Exception e) {
        unpaidFlow = null;
      }
      return new PaymentFeatureRemoteConfig(
          true,
          unpaidFlow,
          new URL(configuration.getBaseUrl()),
          LocaleHelper2.getLocale(),
          new PaymentFeatureEndpoints(
              configuration.getEndpoints().getUnpaidInvoices(),
              configuration.getEndpoints().getEndpointFiles(),
              configuration.getEndpoints().getPaymentOptions(),
              configuration.getEndpoints().getPaymentToken(),
              configuration.getEndpoints().getPaymentTransactionStatusUpdate(),
              configuration.getEndpoints().getOnlinePaymentServiceUrl()
          ),
          FeatureConfigurationHelper
              .orFalse(configuration.getConfigs().getOnlinePaymentEnabled()),
          FeatureConfigurationHelper
              .orFalse(configuration.getConfigs().getDueDateEnabled()),
          configuration.getConfigs().getPaidFilter(),
          configuration.getConfigs().getUnPaidFilter()
      );
    }
    return null;
  }

  /**
   * Null unless the credit module flag is on; the customer id comes from the account currently
   * selected in the local store.
   */
  private CreditFeatureConfig getCreditFeatureRemoteConfig()
      throws MalformedURLException {
    EnvironmentConfiguration<CreditEndpoints, Object> configuration = FeatureConfigurationHelper
        .getCreditConfiguration();
    if (FeatureFlagChecker.isEnabled(CreditFeatureFlag.MODULE)) {
      AccountCreditFeatureConfig monitoringFeatureConfig =
          new AccountCreditFeatureConfig(
              LocaleHelper2.getLocale(),
              FeatureFlagChecker.isEnabled(CreditFeatureFlag.IS_CREDIT_STATEMENT_ENABLED),
              BaseUserHandler.getSelectedCustId(getRealm()),
              configuration.getEndpoints().getCreditEndpoint(),
              configuration.getEndpoints().getStatementEndpoint(),
              null);
      // The enabled argument re-reads the same flag, so it is true whenever this branch runs.
      return new CreditFeatureConfig(
          FeatureFlagChecker.isEnabled(CreditFeatureFlag.MODULE),
          new URL(configuration.getBaseUrl()),
          monitoringFeatureConfig);
    }
    return null;
  }

  /**
   * Unlike the other configurations, this one is gated by the configuration's own enabled setting,
   * not by a feature flag.
   */
  private InstantPaymentRemoteConfig getInstantPaymentRemoteConfig()
      throws MalformedURLException {
    EnvironmentConfiguration<InstantPaymentEndpoints, InstantPaymentConfiguration> configuration = FeatureConfigurationHelper
        .getInstantPaymentConfiguration();
    if (configuration.isEnabled()) {
      return new InstantPaymentRemoteConfig(
          true,
          configuration.getEndpoints(),
          configuration.getConfigs()
      );
    }
    return null;
  }

  /**
   * Listener handed to the account module. Its navigation handlers push screens through the parent
   * fragment manager with a back-stack entry, so back returns to this screen.
   */
  private AccountModule.InvoiceEvents getInvoiceSelectionEvent() {
    return new AccountModule.InvoiceEvents() {
      @Override
      public void onPaymentMethodRequested() {
        if (accountModule != null) {
          AccountModulePaymentMethodFragment invoicePaymentFragment =
              AccountModulePaymentMethodFragment
                  .newInstance(accountModule, "");
          addToBackStack(invoicePaymentFragment);
        }
      }

      // Same rule as the general back callback: pop the activity's back stack when it has entries,
      // otherwise let the activity handle back. A detached fragment makes requireActivity throw
      // IllegalStateException, which is only logged.
      @Override
      public void onBackRequested() {
        try {
          if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            requireActivity().onBackPressed();
          } else {
            requireActivity().getSupportFragmentManager().popBackStack();
          }
        } catch (IllegalStateException exception) {
          SDKLogs.INSTANCE
              .info(
                  "My Account Fragment was removed. "
                      + "The Callback is no longer necessary. ",
                  exception);
        }
      }

      @Override
      public void onInvoiceClicked(Invoice invoice) {
        AccountModuleInvoiceDetailWrapperFragment detailFragment =
            AccountModuleInvoiceDetailWrapperFragment
                .newInstance(accountModule, invoice);
        FragmentNavigator navigatorDetail = new FragmentLauncherBuilder(detailFragment);
        navigatorDetail.setAddToBackStack(true);
        navigatorDetail.withFragmentManager(getParentFragmentManager());
        navigatorDetail.commit();
      }

      // Zero selected restores the plain title. Otherwise the count prefixes the invoices label,
      // so 3 selected gives "3 " followed by that string; onPageSelected resets the title when the
      // invoice tab is left.
      @Override
      public void onInvoicesSelected(int selectedCount) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
          String title =
              selectedCount == 0 ? getString(R.string.my_account) : String.format(
                  LocaleHelper2.getLocale(), "%d %s", selectedCount,
                  getString(R.string.invoices_invoices));
          toolbar.setTitle(title);
        }
      }

      @Override
      public void onUpdateEmailRequested() {
        if (accountModule != null) {
          TapApplication
              .getIdentityInstance()
              .updateAccount(getActivity(), "email", "settings");
        }
      }

      // Opens the same payment method screen as onPaymentMethodRequested, but seeded with the
      // target URI instead of an empty string.
      @Override
      public void onTargetUriPaymentRequested(InvoiceTargetUri targetUri) {
        if (accountModule != null) {
          AccountModulePaymentMethodFragment invoicePaymentFragment =
              AccountModulePaymentMethodFragment
                  .newInstance(accountModule, targetUri.getUri());
          addToBackStack(invoicePaymentFragment);
        }
      }

      // This handler and onPixRequested below wrap their data together with the account module and
      // open the result on the parent back stack.
      @Override
      public void onInstantPaymentRequested(InvoiceUnpaid payment) {
        if (accountModule != null) {
          AccountModuleInstantPaymentWrapperFragment pixPaymentFragment =
              AccountModuleInstantPaymentWrapperFragment
                  .newInstance(accountModule, payment);
          addToBackStack(pixPaymentFragment);
        }
      }

      @Override
      public void onPixRequested(Pix pix) {
        if (accountModule != null) {
          AccountModulePixScreenWrapperFragment accountModulePixScreenWrapperFragment =
              AccountModulePixScreenWrapperFragment
                  .newInstance(accountModule, pix);
          FragmentNavigator navigatorDetail = new FragmentLauncherBuilder(accountModulePixScreenWrapperFragment);
          navigatorDetail.setAddToBackStack(true);
          navigatorDetail.withFragmentManager(getParentFragmentManager());
          navigatorDetail.commit();
        }
      }


    };
  }

  /**
   * Shared by the handlers above: adds the fragment through the parent fragment manager with a
   * back-stack entry.
   */
  private void addToBackStack(Fragment fragment) {
    FragmentNavigator navigator = new FragmentLauncherBuilder(fragment);
    navigator.setAddToBackStack(true);
    navigator.withFragmentManager(getParentFragmentManager());
    navigator.commit();
  }

  private AccountModule.PaymentListener getBankPaymentEvent() {

    return new AccountModule.PaymentListener() {
      @Override
      public void onExternalPaymentRequested(ExternalPaymentParameters params) {
        ExternalPaymentFragment externalPaymentFragment =
            ExternalPaymentFragment.Companion.newInstance(params,
                result -> {
                  // The result goes to the invoice page, found by type, so it can update itself.
                  // Without an invoice page the result is dropped, but the payment page is still
                  // popped.
                  InvoiceContainerFragment invoiceContainerFragment = getInvoiceContainerFragment();
                  if (invoiceContainerFragment != null) {
                    invoiceContainerFragment.onPaymentFinished(params, result);
                  }
                  // Popped, not backed out of: the page turns a back press into another (failed) result.
                  getParentFragmentManager().popBackStack();
                }
            );
        FragmentNavigator navigator = new FragmentLauncherBuilder(externalPaymentFragment);
        navigator.setAddToBackStack(true);
        navigator.withFragmentManager(getParentFragmentManager());
        navigator.commit();
      }

      @Override
      public void onPaymentMethodRequested() {
        if (accountModule != null) {
          AccountModulePaymentMethodFragment accountModulePaymentFragment =
              AccountModulePaymentMethodFragment
                  .newInstance(accountModule, "");
          addToBackStack(accountModulePaymentFragment);
        }
      }

    };
  }

  private AccountModule.AccountInfoSupportListener getAccountInfoEvent() {
    return new AccountModule.AccountInfoSupportListener() {
      @Override
      public void onAccountInfoSupportSectionLinkClicked() {
        // Jumps to the last page, which is the support section when it was added; without that
        // section, this shows whichever page was added last.
        getLayout().viewPager.setCurrentItem(fragmentsInViewPager.size() - 1);
      }

      @Override
      public void onAccountInfoSupportTicketClicked() {
        // The intent is null when the fragment is detached, and then no activity is started.
        analyticsTattler.trackSupportTicketClicked(LocaleHelper2.getCurrentLocale());
        Intent intent = getTicketFragmentFormIntent();
        if (intent != null) {
          startActivityForResult(intent,
              ZENDESK_REQUEST_CODE);
        }
      }
    };
  }

  /**
   * The stored preference wins, then the resource string. With both empty, the field keeps its
   * earlier value, which is null on the first call. An empty preference and a resource of "123"
   * give "123".
   */
  @Nullable
  private String getSupportPhone() {
    String customerSupportPhone = AccountPrefsHelper.getCustomerServicePhone();
    String configSupportPhone = ResourceStrings.getString(R.string.customer_service_phone);
    if (customerSupportPhone != null && !customerSupportPhone.isEmpty()) {
      supportPhone = customerSupportPhone;
    } else if (!configSupportPhone.isEmpty()) {
      supportPhone = configSupportPhone;
    }
    return supportPhone;
  }

  /**
   * Tracks the selected tab and manages invoice state. Positions go through tabOf first, so the
   * same handler works with or without the order history page.
   */
  private void configurePageListenerTab() {
    getLayout().slidingTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        int tab = tabOf(position);
        if (tab == WHICH_FRAGMENT_TAB_ACCOUNT) {
          analyticsTattler.trackAccountTabViewed();
          analyticsTattler.trackTabSelected("Account", ResourceStrings.getString(R.string.tab_myAccount));
        } else if (tab == WHICH_FRAGMENT_TAB_ORDER) {
          analyticsTattler.trackOrdersTabViewed();
          analyticsTattler.trackOrderHistoryViewed();
          analyticsTattler.trackTabSelected("Orders", ResourceStrings.getString(R.string.tab_orderHistory));
        } else if (tab == WHICH_FRAGMENT_TAB_INVOICE) {
          analyticsTattler.trackInvoicesTabViewed();
          analyticsTattler.trackTabSelected("Invoices", ResourceStrings.getString(R.string.tab_invoice));
          // Each visit to the invoice tab adds one more invoice back callback, and it now sits
          // above all earlier ones.
          addInvoiceOnBackPressedAction();
        } else if (tab == WHICH_FRAGMENT_TAB_CREDIT) {
          analyticsTattler.trackCreditTabViewed();
          analyticsTattler.trackTabSelected("Credit", ResourceStrings.getString(R.string.tab_credit));
          // Found by the adapter's tag, and null when that page has not been created yet. The type
          // check keeps flushEvents to the credit page even when another page sits at this
          // position.
          Fragment currentFragment = getInstantiateFragment(position);
          if (accountModule != null && currentFragment instanceof AccountCreditFragment) {
            accountModule.flushEvents();
          }
        }

        // Leaving the invoice tab clears the invoice selection, registers the general back
        // callback again above the invoice one, and resets the title that onInvoicesSelected may
        // have changed.
        if (tab != WHICH_FRAGMENT_TAB_INVOICE) {
          if (accountModule != null && accountModule.hasInvoiceFeature()) {
            InvoiceContainerFragment invoiceContainerFragment = getInvoiceContainerFragment();
            if (invoiceContainerFragment != null) {
              try {
                invoiceContainerFragment.cleanSelectedInvoices();
              } catch (IllegalStateException illegalStateException) {
                SDKLogs.INSTANCE.infoWithTag(TAG,
                    "My Account Fragment was removed. "
                        + "Clean no longer necessary");
              }
              removeOnBackPressedDispatcher();
              resetTitle();
            }
          }
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No action required
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // No action required
      }
    });
  }

  // The WHICH_FRAGMENT_TAB_* values count the order history page, which is there only when its
  // feature is on; without it every later page sits one place earlier.
  private int pageOf(int tab) {
    // With order history off, TAB_INVOICE 2 maps to page 1. TAB_ORDER 0 would map to -1, so it is
    // clamped to page 0, the account page.
    return isOrderHistoryFeatureEnable ? tab : Math.max(tab - 1, 0);
  }

  private int tabOf(int page) {
    // Inverse of pageOf: with order history off, page 0 is tab 1 (account) and page 1 is tab 2
    // (invoices).
    return isOrderHistoryFeatureEnable ? page : page + 1;
  }

  /**
   * FragmentPagerAdapter tags each page it creates as "android:switcher:<pager id>:<item id>", and
   * the item id defaults to the position, so this returns the live page at that position or null.
   */
  private Fragment getInstantiateFragment(int setCurrentItem) {
    String name =
        "android:switcher:" + getLayout().viewPager.getId() + ":" + setCurrentItem;
    return getChildFragmentManager().findFragmentByTag(name);
  }

  /**
   * The adapter resumes only the visible page. An offscreen limit of 3 keeps up to three pages on
   * each side created, so with four pages all of them stay alive from any position.
   */
  private void configureViewAdapter() {
    getLayout().viewPager.setAdapter(new MyAccountPagerAdapter(getChildFragmentManager(),
        fragmentsInViewPager, fragmentsTitle));
    getLayout().slidingTabs.setDistributeEvenly(true);
    getLayout().slidingTabs.setViewPager(layout.viewPager);
    // Converts the requested tab constant into a page; a credit request (3) with order history off
    // opens page 2.
    getLayout().viewPager.setCurrentItem(pageOf(currentIndex));
    getLayout().viewPager.setOffscreenPageLimit(3);
  }

  @Override
  public void onDestroy() {
    // Undoes the setup from onCreate: releases the account module's modules, drops it as auth
    // listener and unregisters the rating receiver.
    super.onDestroy();
    unLoadModulesKoin();
    SDKLogs.INSTANCE.infoWithTag(TAG, "onDestroy(): accountModule = null");
    TapApplication.getInstance().setAuthListener(null);
    safeUnregisterReceiver(broadcastRatingServiceTicketSelectedReceiver, requireContext());
  }

  /**
   * Skipped when the module never built; otherwise its modules are cleared once per destroy.
   */
  private void unLoadModulesKoin() {
    if (accountModule != null) {
      SDKLogs.INSTANCE.infoWithTag(TAG, "unLoadModulesKoin(): unLoadModulesKoin");
      accountModule.clearModules();
    }
  }

  /**
   * Configures the order history module on creation and on every resume. It does nothing when the
   * flag is off, although the configuration is fetched before that check.
   */
  private void initOrderTracking() {
    EnvironmentConfiguration<OrderHistoryEndpoints, OrderHistoryConfigs> configuration = FeatureConfigurationHelper
        .getOrderHistoryConfiguration();
    if (isOrderHistoryFeatureEnable) {
      // Delivery fields default to empty strings, and only the first delivery address is used.
      // City Town, state ST and zip 123 give "Town, ST 123" as the center id.
      String address = "";
      String accountName = "";
      String deliveryCenterId = "";
      Account currentAccount = BaseUserHandler.getSelectedAccount(getRealm());
      if (currentAccount != null) {
        accountName = currentAccount.getName();
        List<DeliveryAddress> deliveryAddresses = currentAccount.getDeliveryAddresses();
        if (deliveryAddresses != null && deliveryAddresses.size() > 0) {
          DeliveryAddress defaultDeliveryAddress = deliveryAddresses.get(0);
          if (defaultDeliveryAddress != null) {
            address = defaultDeliveryAddress.getAddressLineOne();
            deliveryCenterId = String.format("%s, %s %s",
                defaultDeliveryAddress.getCity(),
                defaultDeliveryAddress.getState(),
                defaultDeliveryAddress.getZipCode());
          }
        }
      }

      // Builder settings are applied to the order history module's shared setup; this fragment is
      // passed as the favorite contract, so favorite changes come back to callFavoriteRequest.
      OrderHistoryBuilder orderHistoryBuilder = OrderHistoryModule.builder();
      orderHistoryBuilder.setEndpoints(configuration.getBaseUrl(), configuration.getEndpoints().getOrderList());
      orderHistoryBuilder.setCancellationPostEndpoint(configuration.getEndpoints().getEndpointCancellationPost());
      orderHistoryBuilder.setCancellationReasonsEndpoint(configuration.getEndpoints().getEndpointCancellationReasons());
      orderHistoryBuilder.setNetworkInterceptor(frameworkNetworkLogInterceptor);
      orderHistoryBuilder.setLocale(LocaleHelper2.getLocale());
      orderHistoryBuilder.setDeliveryInformation(new DeliveryInformation(accountName, address, deliveryCenterId));
      orderHistoryBuilder.setFavoriteOrderContract(this);
      orderHistoryBuilder.setCustomerId(BaseUserHandler.getSelectedCustId(getRealm()));
      orderHistoryBuilder.setDateFormats(
          new OrderDateFormats(getString(R.string.date_format),
              getString(R.string.date_format_eee_mmmm_d),
              getString(R.string.placement_date_format))
      );
      orderHistoryBuilder.setRebrandingEnabled(FeatureFlags.isRebrandingEnabled());
      orderHistoryBuilder.setDetailedOrderStatusEnabled(FeatureFlags.isDetailedOrderStatusEnabled());
      // These screens open through the activity rather than the parent fragment manager, and each
      // one gets the order as a serializable argument named "order".
      orderHistoryBuilder.setOrderClickListener(order -> {
        Fragment fragment = new OrderTrackingDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        fragment.setArguments(bundle);
        FragmentNavigator navigator = new FragmentLauncherBuilder(fragment);
        navigator.setAddToBackStack(true);
        navigator.setActivity((FragmentActivity) getContext());
        navigator.commit();
      });
      orderHistoryBuilder.setCancellationListener(new CancellationListener() {
        @Override
        public void onCancelOrderClicked(
            com.dranero.android.orderhistory.models.orderlist.Order order) {
          logScreenReasons();
          Fragment fragment = new OrderTrackingCancellationReasonFragment();
          Bundle bundle = new Bundle();
          bundle.putSerializable("order", order);
          fragment.setArguments(bundle);
          FragmentNavigator navigator = new FragmentLauncherBuilder(fragment);
          navigator.setAddToBackStack(true);
          navigator.setActivity((FragmentActivity) getContext());
          navigator.commit();
        }

        // The analytics calls come before navigation, so they still run if the screen change
        // fails.
        @Override
        public void onCancellationConfirmed(
            com.dranero.android.orderhistory.models.orderlist.Order order,
            CancellationOderForSegment cancellationOderForSegment) {
          logScreenOrderCancellationRequestConfirmation();
          logOrderCancellationRequestConfirmation(order, cancellationOderForSegment);
          // The top entry is popped synchronously before the finish page is pushed; when the
          // reasons page was pushed last, back from the finish page skips it.
          getFragmentManager().popBackStackImmediate();
          Fragment fragment = new OrderTrackingCancellationFinishFragment();
          Bundle bundle = new Bundle();
          bundle.putSerializable("order", order);
          fragment.setArguments(bundle);
          FragmentNavigator navigator = new FragmentLauncherBuilder(fragment);
          navigator.setAddToBackStack(true);
          navigator.setActivity((FragmentActivity) getContext());
          navigator.commit();
        }

        @Override
        public void onGoToOrderClicked(
            com.dranero.android.orderhistory.models.orderlist.Order goToOrder) {
          MyAccountFragment.this.logGotoOrderEvent();
          // popBackStack only queues a pop, so the count read by the loop stays the same and one
          // pop is queued per entry. The stack is cleared before a fresh screen on the orders tab
          // is pushed.
          for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
            getFragmentManager().popBackStack();
          }
          FragmentNavigator navigator = new FragmentLauncherBuilder(getOrderHistoryFragment());
          navigator.setAddToBackStack(true);
          navigator.setActivity(getActivity());
          navigator.commit();
        }
      });
    }
  }

  /**
   * Copies each Android ticket setting from the remote configs into the flags object that the
   * support module and getTicketConfiguration read.
   */
  private RemoteConfigsFlags buildRemoteConfigsFlags(
      MyAccountConfigs configs) {
    RemoteConfigsFlags remoteConfigsFlags = new RemoteConfigsFlags();
    remoteConfigsFlags.setTicketManagementEnabled(configs.isAndroidTicketManagementEnabled());
    remoteConfigsFlags.setBffBaseUrl(configs.getAndroidBffBaseUrl());
    remoteConfigsFlags.setDynamicFormsEnabled(configs.isAndroidDynamicFormsEnabled());
    remoteConfigsFlags
        .setRetrieveHistoryUsingBffEnabled(configs.isAndroidRetrieveHistoryUsingBffEnabled());
    remoteConfigsFlags
        .setShowCommentsEnabled(configs.isAndroidShowCommentsFromTicketsDetailsEnabled());
    remoteConfigsFlags.setSendCommentsFeatureEnabled(
        configs.isAndroidSendCommentsFeatureFromTicketsDetailsEnabledWIP());
    return remoteConfigsFlags;
  }

  private RemoteConfigsFlags prepareRemoteConfigsFlags() {
    EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs> configuration = getMyAccountConfig();
    // A missing configuration falls back to a default MyAccountConfigs, so a flags object is built
    // in every case.
    MyAccountConfigs myAccountConfigs = configuration != null ? configuration.getConfigs() : new MyAccountConfigs();
    return buildRemoteConfigsFlags(myAccountConfigs);
  }

  /**
   * Chooses the newer support activity when ticket management is on, otherwise the legacy form. A
   * detached fragment makes requireActivity throw IllegalStateException, and the method returns
   * null.
   */
  @Nullable
  private Intent getTicketFragmentFormIntent() {
    try {
      boolean isNewZendeskFeatureActivated = getTicketConfiguration();
      if (isNewZendeskFeatureActivated) {
        return new Intent(requireActivity(), CustomerSupportActivity.class);
      } else {
        return new Intent(requireActivity(), TicketManagementFormActivity.class);
      }
    } catch (IllegalStateException illegalStateException) {
      SDKLogs.INSTANCE.errorWithTag(TAG, illegalStateException.getMessage(), illegalStateException);
      return null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent extras) {
    // Only an OK result with data and the matching request code is consumed; the new ticket id
    // then shows as a notification on the account page. Anything else, including OK with null
    // data, goes to super.
    if (extras != null && resultCode == Activity.RESULT_OK
        && requestCode == ZENDESK_REQUEST_CODE) {
      TicketFormResultData ticketFormResultData = extras
          .getParcelableExtra("new_ticket_request_form_result_data");
      if (ticketFormResultData != null && accountModule != null) {
        accountModule.showAccountInfoNotification(ticketFormResultData.getTicketId());
      }
    } else {
      super.onActivityResult(requestCode, resultCode, extras);
    }
  }

  private boolean getTicketConfiguration() {
    boolean isNewZendeskFeatureActivated;
    RemoteConfigsFlags remoteConfigsFlag = prepareRemoteConfigsFlags();
    PlatformAndroidConfig platformAndroidConfig =
        zendeskConfigs != null ? zendeskConfigs.getPlatformAndroid() : null;
    ZendeskModuleConfig zendeskModuleConfig =
        platformAndroidConfig != null ? platformAndroidConfig.getModuleTicketManagement() : null;
    // The remote flag decides whenever it is set. Only when it is null does the module's enabled
    // setting count, and a null anywhere on that path means off.
    if (remoteConfigsFlag.getTicketManagementEnabled() != null) {
      isNewZendeskFeatureActivated = remoteConfigsFlag.getTicketManagementEnabled();
    } else {
      isNewZendeskFeatureActivated = (zendeskModuleConfig != null
          && zendeskModuleConfig.getEnabled() != null && zendeskModuleConfig
          .getEnabled());
    }
    // When on, the support module's shared settings receive the user object and address, so this
    // must run before that module opens; both onCreate and the ticket click call it.
    if (isNewZendeskFeatureActivated) {
      ConfigSettings2 settings = Configuration.INSTANCE.getSettings();
      settings.withLegObject(getTicketsLegacyObject());
      settings.withAddress(prepareAddressForModule());
    }
    return isNewZendeskFeatureActivated;
  }

  private UserAccount prepareTicketUser(User user, Account account) {
    String customerId = account != null ? account.getCustID() : "";
    String userId = user != null ? user.getUserID() : "";
    UserAccount userAccount = new UserAccount();
    // The external id joins the customer and user ids with '_': C1 and U9 give "C1_U9", and with
    // no account it begins with "_".
    userAccount.setExternalId(customerId + "_" + userId);
    userAccount.setCustomerId(userId);
    userAccount.setName(user != null ? user.getName() : null);
    userAccount.setPhone(user != null ? user.getPhone() : null);
    userAccount.setEmail(user != null ? user.getEmail() : null);
    userAccount.setAccountId(account != null ? account.getCustID() : null);
    userAccount.setAccountName(account != null ? account.getName() : null);
    userAccount.setLoginToken(EncryptedPrefsHelper.INSTANCE.getAccessToken());
    return userAccount;
  }

  private com.dranero.android.crs.model.AppConfig getTicketsLegacyObject() {
    Account account = BaseUserHandler.getCurrentAccount();
    User user = BaseUserHandler.getCurrentUser();
    // Locale is read from preferences under the user's chosen-locale key, with the default
    // locale's string as fallback; requireNonNull throws when that key is null.
    String locale = loggerInPrefsHelper
        .getString(Objects.requireNonNull(UserPrefsHelper.getUserChosenLocale()),
            LocaleHelper2.getDefaultLocale().toString());
    return new com.dranero.android.crs.model.AppConfig(
        prepareTicketUser(user, account),
        locale,
        new SupportTracker(),
        prepareRemoteConfigsFlags(),
        getZendeskConfigs(),
        getPlatformAndroid(),
        FeatureFlagChecker.isEnabled(MyAccountFeatureFlag.CUSTOMER_SUPPORT_SECTION_ENABLED)
    );
  }

  /**
   * Copies the first delivery address. With no account or no addresses, the returned Address is
   * empty rather than null.
   */
  private Address prepareAddressForModule() {
    Account account = BaseUserHandler.getCurrentAccount();
    Address address = new Address();
    if (account != null) {
      List<DeliveryAddress> deliveryAddresses = account.getDeliveryAddresses();
      if (deliveryAddresses != null && deliveryAddresses.size() > 0) {
        DeliveryAddress defaultDeliveryAddress = deliveryAddresses.get(0);
        if (defaultDeliveryAddress != null) {
          address.setAddressID(defaultDeliveryAddress.getAddressID());
          address.setCity(defaultDeliveryAddress.getCity());
          address.setState(defaultDeliveryAddress.getState());
          address.setZipCode(defaultDeliveryAddress.getZipCode());
          address.setContactName(defaultDeliveryAddress.getContactName());
          address.setContactNumber(defaultDeliveryAddress.getContactNumber());
          address.setAddressLineTwo(defaultDeliveryAddress.getAddressLineTwo());
          address.setAddressLineOne(defaultDeliveryAddress.getAddressLineOne());
        }
      }
    }
    return address;
  }


  /**
   * A failed unread-message query leaves the count at 0 and is logged. Nothing is tracked when no
   * account is selected.
   */
  private void logMyAccountInfoViewed() {
    long messagesCount = 0;
    try {
      messagesCount = getLocalDataBase().where(Message.class)
          .equalTo("read", Boolean.FALSE)
          .count();
    } catch (Exception e) {
      SDKLogs.INSTANCE.errorWithTag(TAG, e.getMessage(), e);
    }

    Account currentAccount = BaseUserHandler.getSelectedAccount(getLocalDataBase());
    if (currentAccount != null) {
      analyticsTattler.trackMyAccountInfoViewed(messagesCount, currentAccount.getTotalCredit(),
          currentAccount.getCreditBalance());
    }
  }

  /**
   * Items and count come from the outer fragment's page list, titles from the list passed in.
   * addFragmentToViewPager fills both together, so their positions line up.
   */
  private class MyAccountPagerAdapter extends FragmentPagerAdapter {

    final List<String> titles;

    public MyAccountPagerAdapter(
        FragmentManager fm,
        List<Fragment> fragmentsInViewPager,
        List<String> fragmentsTitle) {
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      titles = fragmentsTitle;
    }

    @Override
    public int getCount() {
      return fragmentsInViewPager != null ? fragmentsInViewPager.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
      return fragmentsInViewPager.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }

  /**
   * Handles the rating-ticket local broadcast registered in onCreate. With the rating flag on, the
   * ratings library is set up with the module's user id and both interceptor sources; otherwise
   * only the flag state is logged.
   */
  private final BroadcastReceiver broadcastRatingServiceTicketSelectedReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The use case type is parsed with valueOf, so a missing or unknown name throws inside
      // onReceive.
      UseCaseType useCaseType =
          UseCaseType.valueOf(intent.getStringExtra(RatingServiceData.USE_CASE_TYPE.getValue()));
      String useCaseId = intent.getStringExtra(RatingServiceData.USE_CASE_ID.getValue());
      String entryMethod = intent.getStringExtra(RatingServiceData.ENTRY_METHOD.getValue());
      Set<Interceptor> networkInterceptors = new HashSet<>();
      networkInterceptors.add(frameworkNetworkLogInterceptor);
      networkInterceptors.addAll(okHttp3NetworkInterceptors);

      if (FeatureFlagChecker.isEnabled(RatingFeatureFlag.MODULE)) {
        new RatingsLibraryConfiguration()
            .setupLocale(LocaleHelper2.getLocale(), context)
            .setupCustomerInformation(accountModule.getUserId())
            .setUseCase(useCaseType, useCaseId)
            .setupEntryMethod(entryMethod)
            .setIsRebrandingEnabled(FeatureFlags.isRebrandingEnabled())
            .setHttpInterceptor(networkInterceptors)
            .init(context);
      } else {
        SDKLogs.INSTANCE.verboseWithTag(TAG,
            "RatingFeatureFlag: " + FeatureFlagChecker.isEnabled(RatingFeatureFlag.MODULE));
      }
    }
  };

  /**
   * Updates the last tab, where the support section sits, with its online status and makes its
   * icon visible.
   */
  @Override
  public void customerSupportSectionNotifyTab(boolean isOnline) {
    getLayout().slidingTabs.setTabOnlineStatus(fragmentsInViewPager.size() - 1, isOnline);
    getLayout().slidingTabs.setTabIconVisible(fragmentsInViewPager.size() - 1, true);
  }
}
