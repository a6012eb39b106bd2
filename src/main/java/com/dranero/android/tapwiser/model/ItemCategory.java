package com.dranero.android.tapwiser.model;

/**
 * Something that belongs to a catalog category.
 */
public interface ItemCategory {

    Category getCategory();

    void setCategory(Category category);
}
