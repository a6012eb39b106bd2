package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A free-good choice that the pricing offers: the deal, how many may be picked and from which SKUs.
 */
public class FreeGoodSelection extends RealmObject {

    private String dealId;
    private String pricingReason;
    private String type;
    private String expirationDate;
    private int maxQuantity;
    private RealmList<RealmString> skus;

    public String getDealId() {
        return dealId;
    }

    public String getPricingReason() {
        return pricingReason;
    }

    public String getType() {
        return type;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public RealmList<RealmString> getSkus() {
        return skus;
    }
}
