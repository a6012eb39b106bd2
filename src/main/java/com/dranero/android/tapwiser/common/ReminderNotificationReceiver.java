/*
 * Abstract broadcast receiver giving its subclasses a way to post a reminder notification that
 * opens StartupActivity. It builds a PendingIntent, creates a notification with the app name as
 * title and the message as expandable big text, and creates a high-importance channel on Android O
 * and later if it does not exist yet. It always posts with id 1, so a new reminder replaces the
 * one already showing.
 */
package com.dranero.android.tapwiser.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.StartupActivity;
import com.dranero.android.tapwiser.beesEcuador.R;

public abstract class ReminderNotificationReceiver extends BroadcastReceiver {

    public void showReminderNotification(Context context, String notificationMessage) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = ResourceStrings.getString(R.string.reminder_notification_channel_id);
        SDKLogs.INSTANCE.infoWithTag("NotificationReceiver", "Triggered notification");
        Intent intent = new Intent(context, StartupActivity.class);
        // CLEAR_TOP makes an existing StartupActivity in the task come forward, with the
        // activities above it removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across reminders;
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(context.getString(com.dranero.insights.R.string.app_name))
                .setContentText(notificationMessage)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = new NotificationCompat.BigTextStyle(notificationBuilder)
                    .bigText(notificationMessage)
                    .build();
        } else {
            notification = notificationBuilder.build();
        }

        // Asks for the default sound, vibration and lights; on Android O and later the channel's
        // settings decide these instead.
        notification.defaults = Notification.DEFAULT_ALL;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created only once; later calls reuse the existing channel with whatever settings it
            // already has.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, ResourceStrings.getString(R.string.reminder_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }
        }

        notificationManager.notify(1, notification);
    }
}
