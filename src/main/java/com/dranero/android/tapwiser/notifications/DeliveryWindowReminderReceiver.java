/*
 * Broadcast receiver that fires when a delivery window starts and posts a reminder with a fixed
 * text.
 */
package com.dranero.android.tapwiser.notifications;

import android.content.Context;
import android.content.Intent;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ReminderNotificationReceiver;

/**
 * The alarm NotificationScheduler sets for when a delivery window starts: shows the reminder.
 */
public class DeliveryWindowReminderReceiver extends ReminderNotificationReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A manifest receiver gets a new instance per broadcast, so injection happens on every
        // receive, before the notification is shown.
        TapApplication.getAppComponent().injectDeliveryWindowReminderReceiver(this);
        showReminderNotification(context, context.getString(R.string.reminder_delivery_window_message));
    }
}
