/*
 * Receives Firebase Cloud Messaging pushes and turns them into tracking, a config flag or a system
 * notification. onCreate injects the analytics tracker and state manager from the app component
 * before any message arrives. onMessageReceived counts each push, marks remote config stale for
 * CONFIG_STATE messages, and otherwise lets Braze claim the message first. An unclaimed message
 * becomes a notification whose tap opens StartupActivity carrying every data entry as a string
 * extra, so an ll_deep_link_url value travels with it.
 */
package com.dranero.android.tapwiser.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.StartupActivity;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.remoteConfig.RemoteConfigPreferences;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.handlers.ApplicationStateManager;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

public class FireBaseService extends FirebaseMessagingService {

    private static final String LOG_TAG = "FireBaseService";

    /**
     * Package-private so FireBaseServiceInjector can assign it; onMessageReceived skips tracking
     * while it is null.
     */
    @Inject
    AnalyticsTattler userAnalyticsTracker;
    @Inject
    ApplicationStateManager applicationStateManager;

    /**
     * A null map gives an empty bundle; otherwise every key and value is copied as a string, with
     * capacity sized to the entry count.
     */
    private Bundle toBundle(Map<String, String> map) {
        Bundle tempBundle = new Bundle(map != null ? map.size() : 0);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                tempBundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return tempBundle;
    }

    private void updateConfigState() {
        new RemoteConfigPreferences(this).setFirebaseRemoteConfigStateStale(true);
    }

    /**
     * Request code 0 with FLAG_ONE_SHOT: the intent can fire once. A later notification built the
     * same way reuses the same pending intent slot, and FLAG_UPDATE_CURRENT gives it that
     * notification's extras (its own link), not the earlier push's.
     */
    protected PendingIntent createPendingIntent(Intent intent) {
        return PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    protected void showNotification(String title, String body, Intent mainMenuIntent) {
        PendingIntent pendingIntent = createPendingIntent(mainMenuIntent);

        final String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_logo) //a resource for your custom small icon
                        .setContentTitle(title)
                        .setColor(getResources().getColor(com.dranero.android.pdp.R.color.primary))
                        .setContentText(body)
                        .setAutoCancel(true)  //dismisses the notification on click
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setContentIntent(pendingIntent);

        // Priority governs heads-up display before Android 8; from Android 8 the channel
        // importance set below takes over.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        }

        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8, so older devices skip this. The channel is created
        // once with high importance and vibration, and later calls find it and reuse it.
        final boolean channelNotExists = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                && notificationManager.getNotificationChannel(channelId) == null;

        if (channelNotExists) {
            final NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(getNotificationId(), notificationBuilder.build());
    }

    /**
     * A fixed id means notify replaces any notification from this service still showing instead of
     * adding another; subclasses can override it.
     */
    protected int getNotificationId() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injected before any message is handled, so the tracker and state manager are set.
        TapApplication.getAppComponent().injectFireBaseService(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();
        if (userAnalyticsTracker != null) {
            userAnalyticsTracker.trackPushReceived();
        }

        if (data.containsKey("CONFIG_STATE")) {
            SDKLogs.INSTANCE.verboseWithTag(LOG_TAG, String.format(LocaleHelper2.getLocale(),
                    "New remote message: key: %s value: %s.",
                    "CONFIG_STATE",
                    data.get("CONFIG_STATE")));
            // Marking the config stale is the whole effect of a CONFIG_STATE push; no notification
            // is shown for it.
            updateConfigState();
        } else if (data != null && !AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {

            // The text comes from the data key named by the rewards_message string resource and
            // can be null; the title defaults to the app name.
            String message = data.get(getResources().getString(R.string.rewards_message));
            final String deepLink = data.get("ll_deep_link_url");
            String title = getResources().getString(com.dranero.insights.R.string.app_name);

            // Both branches build the same intent; a deep link only changes the log line and skips
            // the fallback to the notification payload.
            if (deepLink != null) {
                SDKLogs.INSTANCE.infoWithTag(LOG_TAG, "Message received - Deeplink: " + deepLink);
                Intent mainMenuIntent = new Intent(this, StartupActivity.class);
                // CLEAR_TOP removes activities above an existing StartupActivity in the task, so
                // the tap lands on it with these extras.
                mainMenuIntent.putExtras(toBundle(data));
                mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                showNotification(title, message, mainMenuIntent);
            } else {
                // Only when the data carries no message text are the payload's title and body
                // used, each only when non-empty, so an empty body keeps the earlier text.
                if (StringUtils2.isEmpty(message)) {
                    if (remoteMessage.getNotification() != null) {
                        final String pushTitle = remoteMessage.getNotification().getTitle();
                        final String pushMessage = remoteMessage.getNotification().getBody();
                        title = StringUtils2.isEmpty(pushTitle) ? title : pushTitle;
                        message = StringUtils2.isEmpty(pushMessage) ? message : pushMessage;
                    }
                }
                SDKLogs.INSTANCE.infoWithTag(LOG_TAG, "Message received without deeplink");
                // FALL BACK
                Intent mainMenuIntent = new Intent(this, StartupActivity.class);
                mainMenuIntent.putExtras(toBundle(data));
                mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                showNotification(title, message, mainMenuIntent);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String newToken) {
        SDKLogs.INSTANCE.verboseWithTag(LOG_TAG, "onNewToken");
        // The token is only logged here; the parent class handles the rest.
        super.onNewToken(newToken);
    }
}
