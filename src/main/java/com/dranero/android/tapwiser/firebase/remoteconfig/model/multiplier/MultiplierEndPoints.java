package com.dranero.android.tapwiser.firebase.remoteconfig.model.multiplier;

/**
 * Endpoints of multiplier_configuration; the app reads none.
 */
public class MultiplierEndPoints {
}
