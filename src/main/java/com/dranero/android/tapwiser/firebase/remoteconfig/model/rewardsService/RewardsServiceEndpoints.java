/*
 * Read-only holder of eleven rewards URLs, each returned unchanged by its own getter with no
 * checks or defaults. The class never assigns its fields, so every value is whatever the
 * configuration filled in, and an entry left out comes back as null, which callers must handle
 * before building a request. Adding an endpoint takes only a new private field and a matching
 * getter.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService;

/**
 * Rewards program URLs (rewards_service_configuration).
 */
public class RewardsServiceEndpoints {

    private String rewards;
    private String enroll;
    private String challengesByExecutionMethod;
    private String challengeAccept;
    private String challengeComplete;
    private String photoUploadUrl;
    private String combos;
    private String categories;
    private String transactionsHistory;
    private String enrollmentTermsAndConditions;
    private String pointsToEarn;

    public String getRewards() {
        return rewards;
    }

    public String getEnroll() {
        return enroll;
    }

    public String getChallengesByExecutionMethod() {
        return challengesByExecutionMethod;
    }

    public String getChallengeAccept() {
        return challengeAccept;
    }

    public String getChallengeComplete() {
        return challengeComplete;
    }

    public String getPhotoUploadUrl() {
        return photoUploadUrl;
    }

    public String getCombos() {
        return combos;
    }

    public String getCategories() {
        return categories;
    }

    public String getTransactionsHistory() {
        return transactionsHistory;
    }

    public String getEnrollmentTermsAndConditions() {
        return enrollmentTermsAndConditions;
    }

    public String getPointsToEarn() {
        return pointsToEarn;
    }
}
