package com.dranero.android.tapwiser.firebase.remoteconfig.model.deliverydateselection;

/**
 * Endpoints of delivery_date_selection; the app reads none.
 */
public class DeliveryDateSelectionEndpoints {
}
