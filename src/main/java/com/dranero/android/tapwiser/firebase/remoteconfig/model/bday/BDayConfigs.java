package com.dranero.android.tapwiser.firebase.remoteconfig.model.bday;

/**
 * Settings of the birthday feature (b_day_configuration); the app reads none of its values yet.
 */
public class BDayConfigs {
}
