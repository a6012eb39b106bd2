package com.dranero.android.tapwiser.model.dao;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Category;

/**
 * Looks up stored categories.
 */
public final class CategoryDAO {

    private CategoryDAO() {
    }

    public static Category find(LocalDatabase db, String categoryId) {
        return find(db, "categoryID", categoryId);
    }

    /**
     * The first category whose field holds the value, or null.
     */
    public static Category find(LocalDatabase db, String field, String value) {
        return db.where(Category.class).equalTo(field, value).findFirst();
    }

    public static Category findByName(LocalDatabase db, String name) {
        return find(db, "name", name);
    }

    /** Stores the category (or updates the stored one with its id) in a transaction of its own. */
    public static void copyOrUpdate(LocalDatabase db, Category category) {
        db.executeTransaction(realm -> realm.copyToRealmOrUpdate(category));
    }
}
