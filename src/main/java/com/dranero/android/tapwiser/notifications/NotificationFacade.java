package com.dranero.android.tapwiser.notifications;

/**
 * The reminder scheduler under the name the session handler takes it by.
 */
public class NotificationFacade extends NotificationScheduler {
}
