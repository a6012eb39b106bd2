/*
 * Realm record of a trending brand, keyed by trendID, holding the brand only as a brandID string.
 */
package com.dranero.android.tapwiser.model;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A trending brand.
 */
public class Trend extends RealmObject {

    @PrimaryKey
    private String trendID;
    private String brandID;
    private String trendDescription;

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getTrendDescription() {
        return trendDescription;
    }

    public void setTrendDescription(String trendDescription) {
        this.trendDescription = trendDescription;
    }

    /**
     * The Brand is looked up through the helper on each call rather than held by the record, so
     * the result depends on the database passed in. Callers must handle
     * RealmObjectNotFoundException, which the lookup declares.
     */
    public Brand getBrand(LocalDatabaseHelper helper, LocalDatabase db) throws RealmObjectNotFoundException {
        return helper.findBrand(db, brandID);
    }
}
