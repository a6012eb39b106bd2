package com.dranero.android.tapwiser.firebase.remoteconfig.model.browse;

/**
 * Catalog switches served among the endpoints of browse_configuration.
 */
public class BrowseEndpoints {

    private Boolean combosEnabled;

    public Boolean getCombosEnabled() {
        return combosEnabled;
    }
}
