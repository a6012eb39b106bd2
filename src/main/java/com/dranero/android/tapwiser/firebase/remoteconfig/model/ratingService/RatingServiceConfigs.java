package com.dranero.android.tapwiser.firebase.remoteconfig.model.ratingService;

/**
 * Settings of rating_configuration; the app reads none.
 */
public class RatingServiceConfigs {
}
