package com.dranero.android.tapwiser.firebase.remoteconfig.model.orderhistory;

/**
 * Settings of order_history_configuration; the app reads none.
 */
public class OrderHistoryConfigs {
}
