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

    public static Category getPromotionsCategory(LocalDatabase db) {
        return getTypedCategory(db, "promotions");
    }

    public static Category getTrendsCategory(LocalDatabase db) {
        return getTypedCategory(db, "trends");
    }

    /** The category that a deep link's screen is shown under. */
    public static Category getLinkCategory(LocalDatabase db) {
        return getTypedCategory(db, "link");
    }

    public static Category getDiscountsCategory(LocalDatabase db) {
        return getTypedCategory(db, "discounts");
    }

    /**
     * The stored category of the type, else a new unstored one of that type (its id and name are
     * the type), so that the screens it heads always get one.
     */
    static Category getTypedCategory(LocalDatabase db, String type) {
        Category category = find(db, "type", type);
        if (category == null) {
            category = new Category();
            category.setCategoryID(type);
            category.setType(type);
            category.setName(type);
        }
        return category;
    }
}
