package com.dranero.android.tapwiser.firebase.remoteconfig.model.beesrebranding;

/**
 * Rebranding settings (bees_rebranding_configuration): the splash's minimum time and the volumetry icons switch; null when not served.
 */
public class BeesReBrandingConfigs {

    private Long delayIntervalInSeconds;
    private Boolean volumetryIconsDisabled;

    public Long getDelayIntervalInSeconds() {
        return delayIntervalInSeconds;
    }

    public Boolean getVolumetryIconsDisabled() {
        return volumetryIconsDisabled;
    }
}
