/*
 * Shared base for the screens shown once an order is finished. Both the back key, hooked up on
 * each resume, and any view handed to setUpExitButtonListener end in
 * prepareToSendUserToBrowseScreen. That method empties the back stack, asks ReloadableDataService
 * to reload data and resets the status bar colour. Destroying the view clears the stored user
 * delivery time, and the toolbar is always hidden.
 */
package com.dranero.android.tapwiser.mytruck;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dranero.android.pdp.R;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.reload.ReloadableDataService;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import shared.events.core.proxy.RequestHelper;

public abstract class OrderFinalizationFragment extends ScreenFragment {
    /**
     * Gates the back-key hook in onResume; it starts true and this class never changes it.
     */
    private boolean canTouchBackKeyAtOnResume = true;

    protected void exitButtonLogEvent() {
        this.analyticsTattler.trackEvent("order-confirmation", "btn_click", "close");
    }

    /**
     * Parses against the default region from LocaleHelper2 and prints in international form. A
     * national number with no country code gets the region's calling code prefixed, while a number
     * entered with a leading + keeps its own code.
     */
    public String formatPhoneNumber(String phoneNumber) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            return phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, LocaleHelper2.getDefaultRegion()), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            // Unparseable numbers are shown as entered.
            return phoneNumber;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AccountPrefsHelper.clearUserDeliveryTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again on every resume, so coming back to the screen keeps back
        // presses routed to the browse-screen reset.
        if (this.canTouchBackKeyAtOnResume) {
            handleBackButtonPress(() -> OrderFinalizationFragment.this.prepareToSendUserToBrowseScreen());
        }
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        TapApplication.getAppComponent().injectOrderFinalizationFragment(this);
    }

    /**
     * Used by both the back key and the exit button, after the exit button has logged its close
     * event.
     */
    protected void prepareToSendUserToBrowseScreen() {
        clearBackStack();
        RequestHelper.of(ReloadableDataService.class).instance.reloadData();
        getActivitySafely().getWindow().setStatusBarColor(ContextCompat.getColor(getActivitySafely(), R.color.primaryDark));
    }

    public void setUpExitButtonListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OrderFinalizationFragment.this.exitButtonLogEvent();
                OrderFinalizationFragment.this.prepareToSendUserToBrowseScreen();
            }
        });
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // These screens show no toolbar at all.
        toolbar.setVisibility(View.GONE);
    }
}
