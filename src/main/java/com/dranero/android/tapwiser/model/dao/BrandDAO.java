package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Brand;

/**
 * Looks up stored Brands.
 */
public final class BrandDAO {

    private BrandDAO() {
    }

    /**
     * The Brand stored under the id, or null.
     */
    public static Brand find(LocalDatabase db, String id) {
        return db.where(Brand.class).equalTo("brandID", id).findFirst();
    }
}
