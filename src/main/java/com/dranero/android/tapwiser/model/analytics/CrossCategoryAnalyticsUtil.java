package com.dranero.android.tapwiser.model.analytics;

import com.segment.analytics.Properties;

import java.util.Collections;
import java.util.List;

/**
 * Properties of a product list opened from another category (the category carousels), as the
 * "Product List Viewed" event sends them.
 */
public final class CrossCategoryAnalyticsUtil {

    private CrossCategoryAnalyticsUtil() {
    }

    /**
     * The list opened: the category it belongs to, its own name, the tile's image and position;
     * the products, list id and referrer when known.
     */
    public static Properties buildProductsListForSegments(List<Properties> products, String imageUrl, int position,
                                                          String listId, String parentCategory, String category,
                                                          String referrer) {
        return new Properties()
                .putValue("products", products == null ? Collections.emptyList() : products)
                .putValue("image_url", imageUrl)
                .putValue("position", position)
                .putValue("list_id", listId)
                .putValue("list_category", parentCategory)
                .putValue("list_name", category)
                .putValue("referrer", referrer);
    }
}
