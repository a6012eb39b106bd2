/*
 * Realm-stored discount on items: its texts, a type that isTypeDiscount and isTypeFreeGood test,
 * the promotion prices, the per-item factors and the ids of the items it covers. discountGroupID
 * ties it to a DiscountGroup by id rather than by a Realm link.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A discount on an item.
 */
public class Discount extends RealmObject {

    /**
     * Realm allows at most one stored discount per discountID.
     */
    @PrimaryKey
    private String discountID;
    private String title;
    private String description;
    private String type;
    private String discountType;
    private String earnLevelType;
    private boolean hidden;
    private String name;
    private String details;
    /**
     * Each DiscountPrice gives a discounted unit price, with optional quantity steps.
     */
    private RealmList<DiscountPrice> promotionPrices;
    private String discountGroupID;
    private RealmList<Factor> factors;
    /**
     * Item ids wrapped as RealmString objects so they can sit in a RealmList.
     */
    private RealmList<RealmString> itemIDs;
    private String imageUrl;
    private double originalPrice;
    private double amountOff;

    public String getDiscountID() {
        return discountID;
    }

    public void setDiscountID(String discountID) {
        this.discountID = discountID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getEarnLevelType() {
        return earnLevelType;
    }

    public void setEarnLevelType(String earnLevelType) {
        this.earnLevelType = earnLevelType;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public RealmList<DiscountPrice> getPromotionPrices() {
        return promotionPrices;
    }

    public void setPromotionPrices(RealmList<DiscountPrice> promotionPrices) {
        this.promotionPrices = promotionPrices;
    }

    public String getDiscountGroupID() {
        return discountGroupID;
    }

    /** Each item of the discount with how much one unit of it counts. */
    public RealmList<Factor> getFactors() {
        return factors;
    }

    public RealmList<RealmString> getItemIDs() {
        return itemIDs;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /** How much the discount takes off the unit price. */
    public double getAmountOff() {
        return amountOff;
    }

    /**
     * Comparing from the constant's side gives false instead of a NullPointerException when type
     * is null.
     */
    public boolean isTypeDiscount() {
        return "DISCOUNT".equals(type);
    }

    /**
     * Same null-tolerant test as isTypeDiscount; a type that matches neither constant makes both
     * methods return false.
     */
    public boolean isTypeFreeGood() {
        return "FREE_GOOD".equals(type);
    }
}
