/*
 * Shows the order-pending screen. onCreateView inflates the layout, fills the fixed texts
 * including a clickable sales-rep link, and logs a screen view. postViewCreation then enlarges and
 * wires the exit icon, fills the delivery updates block from the current user, and finally hides
 * the email change message. The tattler and user handler used here are inherited from the parent
 * fragment class.
 */
package com.dranero.android.tapwiser.mytruck;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;
import com.dranero.android.tapwiser.util.FeatureFlags;

import databinding.DeliveryWindowBinding;
import databinding.FragmentOrderErrorBinding;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

/**
 * Fragment displayed when an order is pending approval.
 */

public class OrderErrorFragment extends OrderFinalizationFragment {
    /**
     * Set in onCreateView. postViewCreation and its helpers read it, so they rely on onCreateView
     * having run first.
     */
    private FragmentOrderErrorBinding layout;

    public static OrderErrorFragment newInstance() {
        return new OrderErrorFragment();
    }

    /**
     * Makes only the first occurrence of clickTargetText clickable. For example, "Contact your
     * sales rep" with "sales rep" gives start 13 and end 22. An absent target gives indexOf -1,
     * and the label gets plain text. An empty target gives start and end 0, which also falls back
     * to plain text.
     */
    public static void setUpClickableText(Resources resources,
                                          String clickTargetText,
                                          String fullText,
                                          TextView label, final OrderErrorFragment.ContactSalesRepListener contactSalesRepListener) {
        SpannableString ss = new SpannableString(fullText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                contactSalesRepListener.onContactClicked();
            }

            // Keeps the default link drawing but drops the underline and sets the hyperlink color.
            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(resources.getColor(R.color.hyperLinkColor));
            }
        };

        int startIndex = fullText.indexOf(clickTargetText);
        int endIndex = Math.max(0, startIndex + clickTargetText.length());

        if (endIndex > startIndex && startIndex >= 0) {
            ss.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            label.setText(ss);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the
            // span only changes how the text is drawn.
            label.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            label.setText(fullText);
        }
    }

    private void setUpText(FragmentOrderErrorBinding layout) {
        layout.orderPendingTitle.setText(ResourceStrings.getString(R.string.pendingOrderConfirmation_orderPending));
        layout.orderPendingApprovalText.setText(ResourceStrings.getString(R.string.pendingOrderConfirmation_orderPendingApproval));
        layout.salesRepApprovalText.setText(ResourceStrings.getString(R.string.pendingOrderConfirmation_orderPendingSalesRepApproval));
        String clickTargetText = ResourceStrings.getString(R.string.pendingOrderConfirmation_salesRep);
        String fullText = ResourceStrings.getStringWithParam(R.string.pendingOrderConfirmation_contactSalesRep, clickTargetText);
        // On tap, the event is logged and the back stack cleared, then MyAccountFragment is opened
        // in a FragmentDialog tied to the current activity.
        setUpClickableText(getResources(), clickTargetText, fullText, layout.contactSalesRepText, () -> {
            analyticsTattler.trackEvent("order-pending", "link_click", "contact-sales-rep");
            clearBackStack();
            MyAccountFragment fragment = MyAccountFragment.newInstance();
            FragmentNavigator navigator = new FragmentDialog(fragment);
            navigator.setActivity(getActivity());
            navigator.navigate();
        });
    }

    private void updateDeliveryWindowUi() {
        DeliveryWindowBinding deliveryWindow = layout.deliveryWindow;
        TextView titleView = deliveryWindow.deliveryUpdatesTitle;
        TextView nameView = deliveryWindow.nameText;
        TextView emailView = deliveryWindow.emailText;
        TextView phoneView = deliveryWindow.phoneText;
        // With the config flag off, only the title is hidden; the name, email and phone views keep
        // their inflated state.
        if (AppConfig.isEnabled("TAP_DELIVERY_SCHEDULED_NOTIFICATION_ENABLED")) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(ResourceStrings.getString(R.string.orderConfirmation_deliveryUpdates));

            nameView.setText(userHandler.getUserName(getRealm()));
            // The name text is always set first and then hidden if the remote config asks for
            // that.
            if (TruckConfigs.isOrderConfirmedScreenHideNameAboveEmailEnabled()) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);
            }

            String userEmail = userHandler.getUserEmail(getRealm());
            if (userEmail.contains("@autogenerated")) {
                emailView.setText(formatPhoneNumber(BaseUserHandler.loadCurrentUser(getRealm()).getVerifiedPhone()));
            } else {
                emailView.setText(userEmail);
                if (FeatureFlags.isOrderConfirmationPhoneEnabled()) {
                    phoneView.setVisibility(View.VISIBLE);
                    phoneView.setText(formatPhoneNumber(BaseUserHandler.loadCurrentUser(getRealm()).getVerifiedPhone()));
                }
            }

            String notificationText = ResourceStrings.getString(R.string.orderConfirmation_emailUpdateInAccount);

            // The notification text goes in the email change message view; an empty string hides
            // it.
            TextView notificationView = layout.deliveryWindow.emailChangeMessage;
            notificationView.setText(notificationText);
            notificationView.setVisibility(notificationText.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void exitButtonLogEvent() {
        analyticsTattler.trackEvent("order-pending", "btn_click", "close");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_order_error, container, false);
        setUpText(layout);
        analyticsTattler.trackScreenView("Order-Pending");
        return layout.getRoot();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        setUpExitButton();
        updateDeliveryWindowUi();
        setUpNotificationStringWithLinkToSettingsFragment();
    }

    /**
     * Subclasses may replace this. The base version enlarges the icon's touch area and attaches
     * the exit listener.
     */
    protected void setUpExitButton() {
        setUpExitButtonIcon(layout.exitIcon);
        setUpExitButtonListener(layout.exitIcon);
    }

    /**
     * Posted to the parent so that the hit rectangle is read after layout. The rectangle grows by
     * dpToPx(10) pixels on every side, and the parent forwards touches in that larger area to the
     * icon. A parent holds one TouchDelegate, so a second call replaces the first.
     */
    protected void setUpExitButtonIcon(ImageView icon) {
        View parent = (View) icon.getParent();
        parent.post(() -> {
            Rect rect = new Rect();
            icon.getHitRect(rect);
            rect.top -= TapApplication.dpToPx(10);
            rect.bottom += TapApplication.dpToPx(10);
            rect.left -= TapApplication.dpToPx(10);
            rect.right += TapApplication.dpToPx(10);
            parent.setTouchDelegate(new TouchDelegate(rect, icon));
        });
    }


    /**
     * Runs after updateDeliveryWindowUi in postViewCreation, so its GONE overrides the visibility
     * that method set on the same view.
     */
    protected void setUpNotificationStringWithLinkToSettingsFragment() {
        TextView emailChangeMessageView = layout.deliveryWindow.emailChangeMessage;
        emailChangeMessageView.setVisibility(View.GONE);
    }

    /**
     * Callback for taps on the clickable span built by setUpClickableText.
     */
    public interface ContactSalesRepListener {
        void onContactClicked();
    }
}
