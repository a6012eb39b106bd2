/*
 * Read-only holder of four ratings URLs passed through unchanged; nothing in the class sets them,
 * so a getter returns null whenever its entry was not filled in.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.ratingService;

/**
 * Ratings URLs (rating_configuration).
 */
public class RatingServiceEndpoints {

    private String orders;
    private String rating;
    private String ratingConfig;
    private String supportServices;

    public String getOrders() {
        return orders;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingConfig() {
        return ratingConfig;
    }

    public String getSupportServices() {
        return supportServices;
    }
}
