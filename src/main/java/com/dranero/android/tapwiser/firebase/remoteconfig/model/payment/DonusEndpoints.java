package com.dranero.android.tapwiser.firebase.remoteconfig.model.payment;

/**
 * Endpoints of donus_configuration; the app reads none.
 */
public class DonusEndpoints {
}
