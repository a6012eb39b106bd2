/*
 * Schedules reminder alarms for delivery windows and cancels them again. scheduleAlerts gives each
 * alarm the next request code, starting at 0, and stores how many codes it used in private
 * preferences. cancelAll reads that count and rebuilds the matching pending intent of every code
 * for both receivers. Clearing alarms therefore depends on the stored count matching what was
 * scheduled.
 */
package com.dranero.android.tapwiser.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dranero.android.tapwiser.manageAccount.ManageNotificationTimeInterval;
import com.dranero.android.tapwiser.model.DeliveryWindow;

import java.util.AbstractList;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the reminder alarms of the selected account's delivery windows: one order-deadline
 * reminder the chosen number of hours before each window starts, and one delivery reminder when
 * it starts. Each alarm is a broadcast to its ReminderNotificationReceiver.
 */
public class NotificationScheduler {

    /**
     * Extra key under which each reminder intent carries its window's id.
     */
    static final String EXTRA_DELIVERY_WINDOW_ID = "deliveryWindowID";

    public void scheduleAlerts(Context context, ManageNotificationTimeInterval interval, AbstractList<DeliveryWindow> deliveryWindows) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The deadline offset is the negated getTimeLost value. If getTimeLost returns -2,
        // hoursBefore is 2 and the deadline falls two hours before the start. A null interval
        // gives 0, which puts the deadline at the start itself.
        long hoursBefore = interval == null ? 0 : -interval.getTimeLost();
        // Each alarm takes a fresh code; alarms sharing a code and receiver would replace each
        // other's pending intent.
        int requestCode = 0;
        for (DeliveryWindow window : deliveryWindows) {
            long start;
            try {
                // The start in any of the API's date formats, as the window reads it.
                start = window.getDate().getTime();
            } catch (NullPointerException e) {
                // A window without a date is skipped and uses no request code.
                continue;
            }
            long deadline = start - TimeUnit.HOURS.toMillis(hoursBefore);
            // Times already past get no alarm, so a window may produce two, one or no alarms.
            if (deadline > System.currentTimeMillis()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, deadline,
                        reminder(context, OrderDeadlineReminderReceiver.class, window, requestCode++));
            }
            if (start > System.currentTimeMillis()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, start,
                        reminder(context, DeliveryWindowReminderReceiver.class, window, requestCode++));
            }
        }
        // Records the number of codes used so that cancelAll knows how far to search.
        context.getSharedPreferences(NotificationScheduler.class.getName(), Context.MODE_PRIVATE)
                .edit().putInt("scheduled", requestCode).apply();
    }

    public void cancelAll(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int scheduled = context.getSharedPreferences(NotificationScheduler.class.getName(), Context.MODE_PRIVATE)
                .getInt("scheduled", 0);
        // The alarms' intents carry an extra, but intent matching ignores extras. Because of that,
        // a bare intent of the same receiver and code finds each alarm. Which receiver got which
        // code is not recorded, so both are tried.
        for (int requestCode = 0; requestCode < scheduled; requestCode++) {
            for (Class<?> type : new Class<?>[]{OrderDeadlineReminderReceiver.class, DeliveryWindowReminderReceiver.class}) {
                PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, new Intent(context, type),
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                if (pending != null) {
                    alarmManager.cancel(pending);
                }
            }
        }
        // Resets the count so that a later cancel does not search codes that were already cleared.
        context.getSharedPreferences(NotificationScheduler.class.getName(), Context.MODE_PRIVATE)
                .edit().putInt("scheduled", 0).apply();
    }

    /**
     * The notification settings' "turn off": no reminder stays scheduled.
     */
    public void cancelNotifications(Context context) {
        cancelAll(context);
    }

    private static PendingIntent reminder(Context context, Class<?> receiver, DeliveryWindow window, int requestCode) {
        Intent intent = new Intent(context, receiver).putExtra(EXTRA_DELIVERY_WINDOW_ID, window.getDeliveryWindowID());
        // FLAG_UPDATE_CURRENT swaps in the new window id when a pending intent with this code and
        // receiver already exists.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
