/*
 * Shows a dialog with a spinner of ManageNotificationTimeInterval entries for choosing the
 * order-deadline alert lead time. postViewCreation sets the texts, fills the adapter and wires the
 * buttons, then selects the stored preference index. Save stores the selected position through
 * UserPrefsHelper, dismisses, and calls userSelectedPosition on the OrderDeadlineSelectionListener
 * registered with RequestHelper. The settings fragment registers for that call and uses it to
 * refresh its label and alerts. Cancel dismisses without saving.
 */
package com.dranero.android.tapwiser.manageAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseDialogFragment;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import shared.events.core.proxy.RequestHelper;
import app.ui.ids.core.databinding.ManageNotificationsLayoutBinding;

public class ManageNotificationsDialogFragment extends BaseDialogFragment {

  AnalyticsTattler analyticsTattler;

  ManageNotificationsLayoutBinding layout;

  UserPrefsHelper loggedInPrefsHelper;

  public static ManageNotificationsDialogFragment newInstance() {
    return new ManageNotificationsDialogFragment();
  }

  private void setOnClickListeners() {
    this.getLayout().cancelButton.setOnClickListener(view -> this.dismiss());
    this.getLayout().saveButton.setOnClickListener(view -> {
      analyticsTattler.trackEvent("my-account/settings","btn_click","receive-alerts-confirm");

      // The spinner position equals the enum ordinal, because the adapter receives values() in
      // declaration order.
      UserPrefsHelper.setNotificationDeadline(getLayout().timeIntervalSpinner.getSelectedItemPosition());
      dismiss();
      // Needs a registered listener at save time; the listener is read from the RequestHelper
      // entry after dismiss().
      RequestHelper.forClass(OrderDeadlineSelectionListener.class).listener.userSelectedPosition();
    });
  }

  private void setUpAdapter() {
    // For the closed spinner, reuses convertView or inflates the row layout and shows
    // getSpinnerOption. Dropdown rows use the platform layout, which shows toString(), and that
    // returns the same text.
    ArrayAdapter<ManageNotificationTimeInterval> arrayAdapter = new ArrayAdapter<ManageNotificationTimeInterval>(this.getActivity(), R.layout.order_deadline_notifications) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
          convertView = LayoutInflater.from(ManageNotificationsDialogFragment.this.getActivity()).inflate(R.layout.order_deadline_notifications, null);
        }
        ManageNotificationTimeInterval currentSelection = this.getItem(position);
        ((TextView) convertView.findViewById(R.id.spinner_option)).setText(currentSelection.getSpinnerOption());
        return convertView;
      }
    };
    arrayAdapter.addAll(ManageNotificationTimeInterval.values());
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.getLayout().timeIntervalSpinner.setAdapter(arrayAdapter);
  }

  public ManageNotificationsLayoutBinding getLayout() {
    return this.layout;
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injects before inflating, so analyticsTattler is set before the save listener can run.
    TapApplication.getAppComponent().injectManageNotificationsDialogFragment(this);
    this.layout = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_manage_notifications, container, false);
    return this.layout.getRoot();
  }

  @Override
  protected void postViewCreation(View view) {
    this.getLayout().cancelButton.setText(ResourceStrings.getString(R.string.createAccount_cancel));
    this.getLayout().saveButton.setText(ResourceStrings.getString(R.string.recentOrders_save));
    this.getDialog().setTitle(ResourceStrings.getString(R.string.settings_notificationForOrderDeadlineAlertTitle));
    this.setUpAdapter();
    this.setOnClickListeners();
    // Runs after setAdapter, so the stored index refers to items already loaded into the spinner.
    this.getLayout().timeIntervalSpinner.setSelection(UserPrefsHelper.getNotificationDeadline());
  }

  @Override
  protected String provideTag() {
    return "manageNotificationsFragment";
  }
}
