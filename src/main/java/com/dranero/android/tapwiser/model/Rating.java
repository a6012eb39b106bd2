/*
 * Realm record of a rating for one order. It holds the order id, an integer score, the rating's
 * own id and delivery date, a submitted flag, and the list of RatingReason entries, each carrying
 * its own answer flag.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A rating of a delivered order: the score and the reasons for a low one.
 */
public class Rating extends RealmObject {

    private String orderID;
    private int score;
    /**
     * ratingID, deliveryDate and submitted have getters but no setters in this class.
     */
    private String ratingID;
    private String deliveryDate;
    private boolean submitted;
    private RealmList<RatingReason> potentialReasons;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RealmList<RatingReason> getPotentialReasons() {
        return potentialReasons;
    }

    public void setPotentialReasons(RealmList<RatingReason> potentialReasons) {
        this.potentialReasons = potentialReasons;
    }

    public String getRatingID() {
        return ratingID;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public boolean isSubmitted() {
        return submitted;
    }
}
