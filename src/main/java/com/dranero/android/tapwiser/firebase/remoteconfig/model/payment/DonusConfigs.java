package com.dranero.android.tapwiser.firebase.remoteconfig.model.payment;

import java.util.List;

/**
 * The points of sale that may pay through Donus (donus_configuration).
 */
public class DonusConfigs {

    private List<String> pocIds;

    public List<String> getPocIds() {
        return pocIds;
    }
}
