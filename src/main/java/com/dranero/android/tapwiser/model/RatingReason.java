package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * A reason the user can give for a low rating, and whether it applies.
 */
public class RatingReason extends RealmObject {

    private String reasonID;
    private String description;
    private boolean answer;

    public String getReasonID() {
        return reasonID;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }
}
