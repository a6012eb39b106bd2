/*
 * Custom LinearLayout that shows the selected account's identity and the contact buttons on the
 * account screen. The constructor injects dependencies through the app component and inflates the
 * data-bound layout into itself. bind loads the selected account from the fragment's realm, fills
 * the labels, sets up the buttons, lists representatives when the sales-rep flag is on, and shows
 * the message. The contact targets are worked out during button setup and stored in fields that
 * the click listeners read at click time.
 */
package com.dranero.android.tapwiser.myAccount;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Representative;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.CustomTabsHelper;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;

import javax.inject.Inject;

import shared.app.core.common.databinding.ContactSalesRepLayoutBinding;
import shared.app.core.common.databinding.RepresentativeLayoutBinding;

public class ContactSalesRepCell extends LinearLayout {
	
	ContactSalesRepLayoutBinding binding;

	@Inject
	NetschedulerHandler sessionHandler;
	@Inject
	FeatureFlags featureFlags;
	@Inject
	AnalyticsTattler analyticsTattler;
    @Inject
    AccountPrefsHelper sharedPreferences;

	/**
	 * The email, SMS and call targets start empty and are overwritten on each button setup. One
	 * exception: if the rep flag is on but no valid representative exists, they keep earlier
	 * values while their buttons are disabled.
	 */
	private String email = "";
	private String smsPhone = "";
	private String callPhone = "";

	/**
	 * Two-argument constructor, as used when the view is inflated from XML.
	 */
	public ContactSalesRepCell(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		TapApplication.getAppComponent().injectContactSalesRepCell(this);
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		// attachToRoot is true, so the layout's views become direct children of this cell.
		binding = DataBindingUtil.inflate(inflater, R.layout.contact_sales_rep_layout, this, true);
	}
	
	/**
	 * Enables the button only when StringUtils2.isValid accepts the text. The text is returned
	 * unchanged either way, so an invalid value is still stored by the caller.
	 */
	private String setEnabledIfValid(final Button button, final String text) {
		if (StringUtils2.isValid(text)){
			button.setEnabled(true);
		} else {
			button.setEnabled(false);
		}

		return text;
	}

	/**
	 * Replaces a null or empty value with a string resource when that resource exists. For
	 * example, an empty preference SMS number plus a defined customer_service_sms gives an enabled
	 * button and the resource text. With no resource the button is disabled and the empty value is
	 * returned.
	 */
	private String setButtonWithFallback(String text, final @StringRes int fallbackStringId, final Button button) {
		if (StringUtils2.isEmptyOrNull(text)) {
			if (ResourceStrings.hasString(fallbackStringId)) {
				button.setEnabled(true);
				text = ResourceStrings.getString(fallbackStringId);
			} else {
				button.setEnabled(false);
			}
		} else {
			button.setEnabled(true);
		}

		return text;
	}

	private void setupSalesRepButtons(final Account account) {
        // Every button sends this event name with the screen "my-account/account-info" and its own
        // label.
        final String event = "btn_click";
		final String currentScreen = String.format("%s/%s",
                "my-account", "account-info");

		binding.contactButtons.setVisibility(VISIBLE);

		// With the rep flag on, the targets come from the account's representative, and the SMS
		// and call buttons share its phone. With the flag off, they come from the customer-service
		// preferences with resource fallbacks.
		if (FeatureFlags.isShowSalesRepresentativeEnabled()) {
            if (account != null && account.getValidRepresentative() != null) {
                final Representative representative =  account.getValidRepresentative();
                email = setEnabledIfValid(binding.emailButton, representative.getEmail());
                smsPhone = setEnabledIfValid(binding.textButton, representative.getPhone());
                callPhone = setEnabledIfValid(binding.callButton, representative.getPhone());
            }
            else {
                // A null account or no valid representative disables all three buttons.
                binding.emailButton.setEnabled(false);
                binding.textButton.setEnabled(false);
                binding.callButton.setEnabled(false);
            }
        } else {
            smsPhone = setButtonWithFallback(AccountPrefsHelper.getCustomerServiceSms(), R.string.customer_service_sms, binding.textButton);
            callPhone = setButtonWithFallback(AccountPrefsHelper.getCustomerServicePhone(), R.string.customer_service_phone, binding.callButton);
            email = setButtonWithFallback(AccountPrefsHelper.getCustomerServiceEmail(), R.string.customer_service_email, binding.emailButton);
        }

        /**
         *   Whats app send to customer service button, it will be visible only if a valid number is configured.
         */
        String whatsAppNumber = ResourceStrings.getString(R.string.customer_service_whats_app_button_number);
        // The WhatsApp button is shown or hidden only; its number is read again when it is
        // clicked.
        if (StringUtils2.isValid(whatsAppNumber)) {
            binding.whatsAppButton.setVisibility(VISIBLE);
        } else {
            binding.whatsAppButton.setVisibility(GONE);
        }

        /**
         *   Only show the Bots/Chat button when there is a URL available
         */
        final String chatUrl = AccountPrefsHelper.getChatUrl();
        // chatUrl is dereferenced directly, so AccountPrefsHelper.getChatUrl must not return null.
        // This value is also the one the chat listener opens.
        if (chatUrl.isEmpty()) {
            binding.chatButton.setVisibility(GONE);
		} else {
			binding.chatButton.setVisibility(VISIBLE);
        }

		/**
		 *   Only show the Form button when there is a URL available
		 */
        final String formUrl = AccountPrefsHelper.getFormUrl();
        if (formUrl.isEmpty()) {
            binding.formButton.setVisibility(GONE);
		} else {
			binding.formButton.setVisibility(VISIBLE);
        }

		/**
		 *   IF hide rep sms flag is true, hide the sms button
		 */
        if (FeatureFlags.isHideRepSmsEnabled()) {
            binding.textButton.setVisibility(GONE);
        } else {
            binding.textButton.setVisibility(VISIBLE);
        }

		// callPhone is a field, so a click uses the value from the latest setup.
		binding.callButton.setOnClickListener(v -> {
            analyticsTattler.trackEvent(currentScreen, event, "call");
			final Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + callPhone));
			try {
				getContext().startActivity(intent);
			} catch (final ActivityNotFoundException ex){
				SDKLogs.Companion.verbose("ContactSalesRepCell", "NO dialer app found.");
			}
		});

		binding.textButton.setOnClickListener(v -> {
            analyticsTattler.trackEvent(currentScreen, event, "text");

			final Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setType("vnd.android-dir/mms-sms");
			intent.setData(Uri.parse("sms:" + smsPhone));

			// The SMS, call and email intents are guarded; with no matching app it is just logged.
			try {
				getContext().startActivity(intent);
			} catch (final ActivityNotFoundException ex){
				SDKLogs.Companion.verbose("ContactSalesRepCell", "NO SMS app found.");
			}
		});
		binding.emailButton.setOnClickListener(v -> {
            analyticsTattler.trackEvent(currentScreen, event, "email");

			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
			// The subject is the customer-ID label, a colon, then the account's custID, or nothing
			// when there is no account.
			intent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s: %s", getContext().getString(R.string.createAccount_customerID), account != null ? account.getCustID() : ""));
			try {
				getContext().startActivity(intent);
			} catch (final ActivityNotFoundException ex){
				SDKLogs.Companion.verbose("ContactSalesRepCell", "NO email app found.");
			}
		});
		binding.chatButton.setOnClickListener(v -> {
			analyticsTattler.trackEvent(currentScreen, event, "chat");
			CustomTabsHelper.INSTANCE.openUrl(getContext(), chatUrl);
		});
		binding.formButton.setOnClickListener(v -> {
			analyticsTattler.trackEvent(currentScreen, event, "form");
			CustomTabsHelper.INSTANCE.openUrl(getContext(), formUrl);
		});

        /**
         *   Whats app
         */
        binding.whatsAppButton.setOnClickListener(v -> {
            // The context is cast to Activity, so the cell must live in an Activity context.
            AppInfo.openWhatsApp((Activity) getContext(), ResourceStrings.getString(R.string.customer_service_whats_app_button_number));
        });


		// There is no else branch: all-caps is only switched on, never reset on a later bind.
		if (FeatureFlags.isRebrandingEnabled()) {
			binding.emailButton.setAllCaps(true);
			binding.callButton.setAllCaps(true);
			binding.textButton.setAllCaps(true);
            binding.chatButton.setAllCaps(true);
            binding.formButton.setAllCaps(true);
            binding.whatsAppButton.setAllCaps(true);
		}
	}
	
	protected void addRepresentativeViews(final Account account) {
		// Clearing first stops representatives from piling up when bind runs more than once.
		binding.representativesContainer.removeAllViews();
		// Any exception, including one from a null account, is only logged. The container is left
		// empty or partly filled.
		try {
			if (account.getRepresentatives() != null) {
				for (final Representative rep : account.getRepresentatives()) {
					// Inflated without attaching, then added to the container explicitly below.
					final RepresentativeLayoutBinding  reprCellBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.representative_layout, this, false);
					reprCellBinding.representativeType.setText(rep.getRepresentativeType());
					reprCellBinding.representativeName.setText(rep.getName());
					reprCellBinding.representativeName.setContentDescription(getResources().getString(R.string.your_rep_is_label));

					binding.representativesContainer.addView(reprCellBinding.getRoot());
				}
			}
		} catch (final Exception e) {
			SDKLogs.Companion.warn("ContactSalesRepCell", e, "An error occurred while retrieving the representative: " + e.getMessage());
		}
	}

	protected void bindAccount(final BaseFragment fragment){
		// The account may be null; setLabels and setupSalesRepButtons both handle that case.
		final Account account = BaseUserHandler.getSelectedAccount(fragment.getRealm());

		setLabels(account);
		setupSalesRepButtons(account);

		if (FeatureFlags.isShowSalesRepresentativeEnabled()){
			addRepresentativeViews(account);
		}
	}

	/**
	 *   bind the selected account of the fragment and show the given message
	 */
	public void bind(final BaseFragment fragment, final String totalDebt) {
		bindAccount(fragment);
		setCellMessage(totalDebt);
	}
	
	protected void setLabels(final Account account){
		binding.callButton.setText(ResourceStrings.getString(R.string.myAccount_call));
		binding.emailButton.setText(ResourceStrings.getString(R.string.myAccount_email));
		binding.textButton.setText(ResourceStrings.getString(R.string.myAccount_text));
		binding.chatButton.setText(ResourceStrings.getString(R.string.myAccount_chat));
        binding.formButton.setText(ResourceStrings.getString(R.string.myAccount_form));
        binding.whatsAppButton.setText(ResourceStrings.getString(R.string.customer_service_whats_app_button_title));
		binding.customerIdLabel.setText(ResourceStrings.getString(R.string.myAccount_customerID));
		binding.accountLabel.setText(ResourceStrings.getString(R.string.myAccount_account));
		// The values are cleared first, so a null account shows blanks instead of the previous
		// account.
		binding.customerIdValue.setText("");
		binding.accountName.setText("");

		if (account != null) {
			final String selectedCustId = account.getCustID();
            String customerId = selectedCustId;
            // A non-empty displayable id wins over the raw one. For example, custID "123" with
            // displayable "A-123" shows "A-123".
            if (account.getDisplayableCustID() != null && !account.getDisplayableCustID().isEmpty()) customerId = account.getDisplayableCustID();
			binding.customerIdValue.setText(customerId);
			binding.accountName.setText(account.getName());
		}
	}

	/**
	 *   set the cell message and show it
	 */
	public void setCellMessage(final String text) {
		// The message is made visible on every call, even when the text is null or empty.
		binding.cellMessage.setVisibility(VISIBLE);
		binding.cellMessage.setText(text);
	}

	public void reset() {
	}
}
