package com.dranero.android.tapwiser.firebase.remoteconfig.model.beesrebranding;

/**
 * Endpoints of the rebranding configuration; the app reads none.
 */
public class BeesReBrandingEndpoints {
}
