/*
 * Builds the account settings screen. When the view is created and whenever configureUi runs
 * again, it shows or hides cells based on AppConfig flags and the user's state, sets their labels,
 * and wires taps to analytics events and to dialogs for terms, privacy policy, email validation,
 * password change and adding an account. The order-deadline switch and time label mirror one
 * stored preference, which is either -1 for off or an index into ManageNotificationTimeInterval.
 * The switch writes that value directly; the notifications dialog writes it and then calls
 * userSelectedPosition through RequestHelper. The host activity must implement
 * ManageNotificationDisplayer, and the dependency fields are filled by the app component in
 * onCreate.
 */
package com.dranero.android.tapwiser.manageAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.accessmanagement.iam.core.IAMConstants;
import com.dranero.android.accessmanagement.iam.model.Account;
import com.dranero.android.accessmanagement.iam.model.User;
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.NavigableFragment;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.UiUpdatable;
import com.dranero.android.tapwiser.common.Marker;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.manageAccount.termsConditionsAndPolicyPrivacy.TermsConditionsAndPrivacyPolicyFragment;
import com.dranero.android.tapwiser.model.exceptions.UnableToGetActivityException;
import com.dranero.android.tapwiser.modelhelpers.NotificationHelper;
import com.dranero.android.tapwiser.modelhelpers.UserHelper;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.validateEmail.ValidateEmailFragment;
import com.dranero.android.tapwiser.notifications.Notifier;
import com.dranero.android.tapwiser.services.accounts.AccountService2;

import shared.events.core.proxy.RequestHelper;
import app.ui.ids.core.databinding.SettingsLayoutBinding;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentDialog;

import java.io.Serializable;

import kotlin.Unit;

public abstract class BaseSettingsFragment extends ScreenFragment implements NavigableFragment, OrderDeadlineSelectionListener, UiUpdatable, Marker {

  /**
   * Holds the host activity, cast in onAttach and cleared in onDetach. While the fragment is
   * detached it is null, so the alert-time click only works while attached.
   */
  private ManageNotificationDisplayer manageNotificationDisplayer;

  AccountService2 accountService;

  FeatureFlags featuresFlags;

  NotificationHelper notificationHelper;

  Notifier notifier;

  /**
   * Decides whether the validate-email cell shows and schedules delivery-window alerts;
   * configureUi needs it to be set before it runs.
   */
  protected NetschedulerHandler userHandler;

  protected UserHelper userHelper;

  /**
   * Inflated in onCreateView; every getLayout() call reads it, so the configure and setup methods
   * need the view to exist first.
   */
  SettingsLayoutBinding layout;

  private void addPoc() {
    // Stays unclickable until onResume re-enables it, so further taps do nothing while the
    // add-account flow is in front.
    getLayout().connectNewAccountCell.setClickable(false);
    TapApplication.getIdentityInstance().addPOC(getBaseActivity());
  }

  private void configureChangeMyPassword() {
    if (AppConfig.isEnabled("IS_CHANGE_PASSWORD_SUPPORTED")) {
      getLayout().changePasswordCell.setVisibility(View.VISIBLE);
      getLayout().changePasswordCell.setOnClickListener(v -> TapApplication.getIdentityInstance()
          .updateAccount(getActivity(), "password", "settings"));
    } else {
      getLayout().changePasswordCell.setVisibility(View.GONE);
    }
  }

  private void configureConnectNewAccount() {
    // Does nothing while detached, because getActivity() is null then. The view changes go through
    // runOnUiThread, which runs them at once if already on the UI thread.
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> {
        getLayout().connectNewAccountLabel.setText(ResourceStrings.getString(R.string.settings_connectNewAccount));
        getLayout().connectNewAccountCell.setVisibility(View.VISIBLE);
        getLayout().connectNewAccountCell.setOnClickListener(view -> {
          analyticsTattler.trackEvent("my-account/settings", "btn_click", "connect-new-account");

          addPoc();
        });
      });
    }
  }

  private void configureDisableAllPushNotifications() {
    getLayout().disableAllPushNotificationsCell.setVisibility(View.GONE);
  }

  private void configureManageMyAccount() {
    getLayout().manageAccountCell.setVisibility(View.GONE);
  }

  private void configurePrivacyPolicy() {
    if (AppConfig.isEnabled("IS_PRIVACY_POLICY_DISPLAYED")) {
      getLayout().privacyPolicyCell.setVisibility(View.VISIBLE);
      getLayout().privacyPolicyCell.setOnClickListener(v -> privacyPolicyClick());
    } else {
      getLayout().privacyPolicyCell.setVisibility(View.GONE);
    }
  }

  private void configureValidateEmailCell() {
    // Decided from the local database on each call, so the cell can appear or disappear every time
    // configureUi runs.
    if (userHandler.isEmailValidationRequired(getLocalDataBase())) {
      getLayout().validateEmailCell.setVisibility(View.VISIBLE);
      getLayout().validateEmailCell.setOnClickListener(v -> openValidateEmailScreen());
    } else {
      getLayout().validateEmailCell.setVisibility(View.GONE);
    }
  }

  /**
   * Toggles loading in Kotlin function-type form, so it returns Unit.INSTANCE. True hides the
   * content behind the indicator; false reverses that, but only when the binding exists.
   */
  private Unit loadingCallback(Boolean isLoading) {
    if (isLoading) {
      getLayout().loadingIndicator.setVisibility(View.VISIBLE);
      getLayout().settingsContent.setVisibility(View.GONE);
    } else {
      if (getLayout() != null) {
        getLayout().loadingIndicator.setVisibility(View.GONE);
        getLayout().settingsContent.setVisibility(View.VISIBLE);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Runs after a successful add-account result: it reads the auth response and customer id, finds
   * that account on the returned user, and switches the activity to it. A missing response, a
   * value that is not an AuthenticationResponse, or an id not among the user's accounts (including
   * the "" default) returns quietly with nothing switched.
   */
  private void onAddPocFinished(Bundle extraks) {
    Serializable resultObject = extraks.getSerializable("EXTRA_AUTH_RESPONSE");
    String customerId = extraks.getString("EXTRA_CUST_ID", "");
    User user;
    if (resultObject instanceof AuthenticationResponse) {
      user = ((AuthenticationResponse) resultObject).getUser();
    } else {
      user = null;
    }
    Account newAddedAccount = user == null ? null : user.getAccountById(customerId);
    if (newAddedAccount == null) {
      return;
    }
    // Any failure while switching, for example when no host activity is found, is logged and not
    // rethrown.
    try {
      getBaseActivity().createAndSwitchToAccount(newAddedAccount.getCustID(), newAddedAccount.getName(), null, null);
    } catch (Exception e) {
      SDKLogs.INSTANCE.logException("BaseSettingsFragment", e, "Activity not found so unable to load new fragment." );
    }
  }

  private void openValidateEmailScreen() {
    ValidateEmailFragment emailFragment = new ValidateEmailFragment();
    FragmentNavigator navigator = new FragmentDialog(emailFragment, true);
    navigator.setActivity(getActivity());
    navigator.navigate();
  }

  private void privacyPolicyClick() {
    analyticsTattler.trackEvent("my-account/settings", "btn_click", "privacy-policy");
    // Passes 1 here, where termsAndConditionClick passes 0; the same fragment class serves both
    // cells.
    TermsConditionsAndPrivacyPolicyFragment fragment = TermsConditionsAndPrivacyPolicyFragment.newInstance(1);
    FragmentNavigator navigator = new FragmentDialog(fragment);
    navigator.setActivity(getActivity());
    navigator.navigate();
  }

  private void setUpManageNotificationIfFeatureEnabled() {
    getLayout().manageNotificationCell.setVisibility(View.GONE);
  }

  private void setUpOnClickListeners() {

    // The host activity shows the dialog through manageNotificationDisplayer; the dialog's save
    // later reaches userSelectedPosition here.
    getLayout().alertTimeSelectCell.setOnClickListener(v -> {
      analyticsTattler.trackEvent("my-account/settings", "btn_click", "receive-alerts-time-select");

      manageNotificationDisplayer.displayAlertManageNotificationDialog();
    });

    getLayout().termsAndConditionsCell.setOnClickListener(view -> termsAndConditionClick());
  }

  /**
   * Hides all order-deadline rows on every setup, so the switch and time cell stay invisible even
   * though configureUi keeps updating their state.
   */
  private void setUpOrderDeadlineAlertSettings() {
    getLayout().orderDeadlineAlertCell.setVisibility(View.GONE);
    getLayout().orderDeadlineAlertDivider.setVisibility(View.GONE);
    getLayout().alertTimeSelectCell.setVisibility(View.GONE);
  }

  private void setUpText() {
    getLayout().optionalSection.setVisibility(View.GONE);
    getLayout().changePasswordLabel.setText(ResourceStrings.getString(R.string.settings_changeMyPassword));
    getLayout().termsAndConditionsLabel.setText(ResourceStrings.getString(R.string.settings_termsAndConditions));
    getLayout().privacyPolicyLabel.setText(ResourceStrings.getString(R.string.settings_privacyPolicy));
    getLayout().appVersionLabel.setText(ResourceStrings.getString(R.string.settings_appVersion));
    getLayout().aboutTitle.setText(ResourceStrings.getString(R.string.settings_about));
    getLayout().manageAccountLabel.setText(ResourceStrings.getString(R.string.settings_manageAccount));
    getLayout().myAccountTitle.setText(ResourceStrings.getString(R.string.tab_myAccount));
    // Takes the version from the application instead of a string resource.
    getLayout().appVersionValue.setText(TapApplication.getVersionName());
  }

  private void termsAndConditionClick() {
    // The flag is checked at tap time, not during setup: with it off, the first tap hides the cell
    // instead of opening anything.
    if (AppConfig.isEnabled("IS_TERMS_AND_CONDITIONS_DISPLAYED")) {
      analyticsTattler.trackEvent("my-account/settings", "btn_click", "terms-and-conditions");
      getLayout().termsAndConditionsCell.setVisibility(View.VISIBLE);

      TermsConditionsAndPrivacyPolicyFragment fragment = TermsConditionsAndPrivacyPolicyFragment.newInstance(0);
      FragmentNavigator navigator = new FragmentDialog(fragment);
      navigator.setActivity(getActivity());
      navigator.navigate();
    } else {
      getLayout().termsAndConditionsCell.setVisibility(View.GONE);
    }
  }

  /**
   * Reschedules delivery-window alerts for the current user, then mirrors the stored deadline. A
   * value of -1 unchecks the switch, disables the time label and shows the first interval's text.
   * Any other value N checks the switch and shows values()[N], so 2 shows THREE_HOURS.
   */
  private void updateOrderDeadline() {
    try {
      this.userHandler.scheduleDeliveryWindowAlerts(BaseUserHandler.loadCurrentUser(getRealm()), getContext(), this.notificationHelper);
      int notificationDeadline = UserPrefsHelper.getNotificationDeadline();
      ManageNotificationTimeInterval selectedTimeInterval;
      if (notificationDeadline == -1) {
        this.getLayout().orderDeadlineAlertSwitch.setChecked(false);
        this.getLayout().alertTimeValue.setEnabled(false);
        selectedTimeInterval = ManageNotificationTimeInterval.values()[0];
      } else {
        this.getLayout().orderDeadlineAlertSwitch.setChecked(true);
        this.getLayout().alertTimeValue.setEnabled(true);
        selectedTimeInterval = ManageNotificationTimeInterval.values()[notificationDeadline];
      }
      this.getLayout().alertTimeValue.setText(selectedTimeInterval.getSpinnerOption());
    } catch (UnableToGetActivityException e) {
      SDKLogs.INSTANCE.logError("BaseSettingsFragment", "Unable to layout view as activity is not found.", e);
    }

  }

  private void updateToolbarText(Toolbar toolbar) {
    if (toolbar != null) {
      toolbar.setTitle(ResourceStrings.getString(R.string.settings_settings));
    }

  }

  /**
   * Called from postViewCreation, onStart and updateUi. Each call resets the switch listener,
   * reschedules alerts and re-evaluates every configured cell.
   */
  protected void configureUi() {
    updateOrderDeadline();
    getLayout().orderDeadlineAlertSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Off stores -1; on stores the configured advance minus one, so an advance of "3" stores 2,
      // the index of THREE_HOURS. The config value must be a numeric String, or the cast or the
      // parse throws.
      int timeLost = -1;
      if (isChecked) {
        timeLost += Integer.parseInt((String) AppConfig.getValue("TAP_ORDER_DEADLINE_NOTIFICATION_ADVANCE"));
      }

      if (!isChecked) {
        // Turning off cancels pending notifications. Turning on only stores the value; nothing is
        // scheduled until the next updateOrderDeadline.
        this.notifier.cancelNotifications(getActivity());
      }

      this.getLayout().alertTimeValue.setEnabled(isChecked);
      UserPrefsHelper.setNotificationDeadline(timeLost);
      analyticsTattler.trackEvent("my-account/settings","field-change","receive-alerts");
    });

    configureManageMyAccount();
    configurePrivacyPolicy();
    configureChangeMyPassword();
    configureConnectNewAccount();
    configureValidateEmailCell();
    configureDisableAllPushNotifications();
  }

  public SettingsLayoutBinding getLayout() {
    return this.layout;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An account-update result only records an analytics event.
    if (requestCode == IAMConstants.UPDATE_ACCOUNT_CODE && resultCode == IAMConstants.TOKEN_REQUEST_CODE) {
      analyticsTattler.trackAccountUpdated(userHandler, TapApplication.getInstance().getDatabase());
    } else if (requestCode == IAMConstants.IntentCodes.REQ_CODE_ADD_POC) {
      // Handles only RESULT_OK with extras that carry the auth response; a cancelled or empty
      // result leaves the loading state untouched.
      if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.hasExtra("EXTRA_AUTH_RESPONSE")) {
        onAddPocFinished(data.getExtras());
        loadingCallback(false);
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the host activity does not implement
    // ManageNotificationDisplayer.
    this.manageNotificationDisplayer = (ManageNotificationDisplayer) activity;
    // Registers this fragment so the dialog's save can reach userSelectedPosition; onDetach undoes
    // it.
    RequestHelper.forClass(OrderDeadlineSelectionListener.class).register(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fills the dependency fields before onCreateView and postViewCreation use them.
    TapApplication.getAppComponent().injectBaseSettingsFragment(this);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Passes false for attaching, so the inflated root is returned to the fragment manager instead
    // of being added to the container here.
    this.layout = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_layout, container, false);
    analyticsTattler.trackSettingsOpened();
    return this.layout.getRoot();
  }

  @Override
  public void onDetach() {
    this.manageNotificationDisplayer = null;
    super.onDetach();
    RequestHelper.forClass(OrderDeadlineSelectionListener.class).unregister(this);
  }

  @Override
  public void onResume() {
    // Re-enables the cell that addPoc disabled, once the user returns from the add-account flow.
    this.getLayout().connectNewAccountCell.setClickable(true);
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    this.configureUi();
  }

  @Override
  protected void postViewCreation(View view) {
    super.postViewCreation(view);
    this.setUpOrderDeadlineAlertSettings();
    this.setUpText();
    this.setUpOnClickListeners();
    this.setUpManageNotificationIfFeatureEnabled();
    this.configureUi();
    analyticsTattler.trackScreenView("My-Account/Settings");
  }

  @Override
  protected void updateToolbar(Toolbar toolbar) {
    super.updateToolbar(toolbar);
    if (toolbar != null) {
      updateToolbarText(toolbar);
    }

  }

  @Override
  public void updateUi() {
    // Rebuilds the whole screen as postViewCreation does, plus the toolbar title. invalidateAll
    // then makes the binding re-evaluate its expressions.
    this.updateToolbarText(this.getToolbar());
    this.setUpOrderDeadlineAlertSettings();
    this.setUpText();
    this.setUpOnClickListeners();
    this.setUpManageNotificationIfFeatureEnabled();
    this.configureUi();
    this.layout.invalidateAll();
  }

  @Override
  public void userSelectedPosition() {
    // Reached through RequestHelper after the dialog saves a new index; re-reads the preference
    // and refreshes the label and alerts.
    updateOrderDeadline();
  }

  /**
   * The host activity must implement this; onAttach casts to it.
   */
  public interface ManageNotificationDisplayer {
    void displayAlertManageNotificationDialog();
  }
}
