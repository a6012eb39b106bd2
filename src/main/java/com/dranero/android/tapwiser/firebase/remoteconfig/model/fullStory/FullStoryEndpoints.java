package com.dranero.android.tapwiser.firebase.remoteconfig.model.fullStory;

/**
 * Endpoints of full_story_configuration; the app reads none.
 */
public class FullStoryEndpoints {
}
