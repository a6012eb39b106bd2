package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A banner of the home screen's promotion carousel, for a brand and possibly a combo.
 */
public class Promotion extends RealmObject {

    @PrimaryKey
    private String promotionID;
    private String bannerImageURL;
    private Brand brand;
    private String comboId;

    public String getPromotionID() {
        return promotionID;
    }

    public String getBannerImageURL() {
        return bannerImageURL;
    }

    public Brand getBrand() {
        return brand;
    }

    /** The combo the banner opens, or null. */
    public String getComboId() {
        return comboId;
    }
}
