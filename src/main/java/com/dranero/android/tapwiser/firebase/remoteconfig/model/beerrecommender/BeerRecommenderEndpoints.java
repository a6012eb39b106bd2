/*
 * Holds one recommendation URL per use case. The class only reads its fields, and each getter
 * returns null for a URL that was never set.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender;

/**
 * Recommendation URLs of each use case (recommender_configuration).
 */
public class BeerRecommenderEndpoints {

    private String quickOrderUrl;
    private String inCartUrl;
    private String contextualModuleUrl;
    private String pdpRecommendationUrl;

    public String getQuickOrderUrl() {
        return quickOrderUrl;
    }

    public String getInCartUrl() {
        return inCartUrl;
    }

    public String getContextualModuleUrl() {
        return contextualModuleUrl;
    }

    public String getPdpRecommendationUrl() {
        return pdpRecommendationUrl;
    }
}
