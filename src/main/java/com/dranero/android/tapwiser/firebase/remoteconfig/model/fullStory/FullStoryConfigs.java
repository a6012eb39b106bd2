package com.dranero.android.tapwiser.firebase.remoteconfig.model.fullStory;

/**
 * FullStory links (full_story_configuration): URL templates of a user's sessions and crashes.
 */
public class FullStoryConfigs {

    private String fsUserSearchURL;
    private String fsUserCrashedSearchURL;
    private String crashlyticsURLAndroidApp;

    public String getFsUserSearchURL() {
        return fsUserSearchURL;
    }

    public String getFsUserCrashedSearchURL() {
        return fsUserCrashedSearchURL;
    }

    public String getCrashlyticsURLAndroidApp() {
        return crashlyticsURLAndroidApp;
    }
}
