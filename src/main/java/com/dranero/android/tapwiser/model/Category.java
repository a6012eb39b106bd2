/*
 * Realm-stored catalog category keyed by categoryID, with a name, a type and two image URLs kept
 * as plain text; parentID links a subcategory to its parent by id rather than by a Realm link.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A catalog category.
 */
public class Category extends RealmObject {

    /**
     * Realm allows at most one stored category per categoryID, and parentID values refer to these
     * ids.
     */
    @PrimaryKey
    private String categoryID;
    private String name;
    private String parentID;
    /**
     * Kept as given; nothing in this class checks it against a set of values.
     */
    private String type;
    private String iconImageURL;
    private String backgroundImageURL;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }

    public void setBackgroundImageURL(String backgroundImageURL) {
        this.backgroundImageURL = backgroundImageURL;
    }

    /** The id of the category this one is a subcategory of, or null for a top category. */
    public String getParentID() {
        return parentID;
    }
}
