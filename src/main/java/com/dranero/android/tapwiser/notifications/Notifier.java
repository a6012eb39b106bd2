package com.dranero.android.tapwiser.notifications;

/**
 * The reminder scheduler under the name the notification settings take it by.
 */
public class Notifier extends NotificationScheduler {
}
