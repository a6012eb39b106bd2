package com.dranero.android.tapwiser.firebase.remoteconfig.model.segment;

/**
 * Segment's write key for Android (segment_configuration, one object for all environments).
 */
public class SegmentConfiguration {

    private boolean enabled;
    private String androidKey;

    public boolean isEnabled() {
        return enabled;
    }

    public String getAndroidKey() {
        return androidKey;
    }
}
