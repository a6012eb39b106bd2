package com.dranero.android.tapwiser.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A brand of the catalog and its items.
 */
public class Brand extends RealmObject {

    @PrimaryKey
    private String brandID;
    private String name;
    private String style;
    private String family;
    private String categoryID;
    private RealmList<Item> items;
    private RealmList<Category> categories;

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public RealmList<Item> getItems() {
        return items;
    }

    public void setItems(RealmList<Item> items) {
        this.items = items;
    }

    /**
     * The brand to show when none is stored under the id: it carries only that id.
     */
    public static Brand getBrandDefault(String brandId) {
        Brand brand = new Brand();
        brand.setBrandID(brandId);
        return brand;
    }

    /** The categories the brand's products are listed under. */
    public RealmList<Category> getCategories() {
        return categories;
    }
}
