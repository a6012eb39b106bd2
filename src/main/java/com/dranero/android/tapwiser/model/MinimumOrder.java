package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * How far the order is toward the minimum order, and the dates on which it may be delivered below it.
 */
public class MinimumOrder extends RealmObject {

    private int achievementProgress;
    private String minimumOrderMessage;
    private RealmList<RealmString> allowedDeliveryDates;

    public int getAchievementProgress() {
        return achievementProgress;
    }

    public void setAchievementProgress(int achievementProgress) {
        this.achievementProgress = achievementProgress;
    }

    public String getMinimumOrderMessage() {
        return minimumOrderMessage;
    }

    public void setMinimumOrderMessage(String minimumOrderMessage) {
        this.minimumOrderMessage = minimumOrderMessage;
    }

    public RealmList<RealmString> getAllowedDeliveryDates() {
        return allowedDeliveryDates;
    }

    public void setAllowedDeliveryDates(RealmList<RealmString> allowedDeliveryDates) {
        this.allowedDeliveryDates = allowedDeliveryDates;
    }
}
