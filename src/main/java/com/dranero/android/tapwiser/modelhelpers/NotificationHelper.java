package com.dranero.android.tapwiser.modelhelpers;

/**
 * Handed to the account switch and the start screen with the notification scheduler; the delivery-window alerts themselves go through NotificationScheduler.
 */
public class NotificationHelper {
}
