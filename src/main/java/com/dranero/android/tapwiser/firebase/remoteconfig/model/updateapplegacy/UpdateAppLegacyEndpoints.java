package com.dranero.android.tapwiser.firebase.remoteconfig.model.updateapplegacy;

/**
 * Endpoints of update_app_configuration_legacy; the app reads none.
 */
public class UpdateAppLegacyEndpoints {
}
