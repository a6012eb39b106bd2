package com.dranero.android.tapwiser.firebase.remoteconfig.model.bday;

/**
 * Endpoints of the birthday feature (b_day_configuration); the app reads none.
 */
public class BDayEndpoints {
}
