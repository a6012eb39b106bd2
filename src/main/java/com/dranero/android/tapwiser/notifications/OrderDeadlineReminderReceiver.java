package com.dranero.android.tapwiser.notifications;

import android.content.Context;
import android.content.Intent;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.ReminderNotificationReceiver;

/**
 * The alarm NotificationScheduler sets for when the order deadline of a delivery window is near: shows the reminder.
 */
public class OrderDeadlineReminderReceiver extends ReminderNotificationReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TapApplication.getAppComponent().injectOrderDeadlineReminderReceiver(this);
        showReminderNotification(context, context.getString(R.string.reminder_order_deadline_message));
    }
}
