package com.dranero.android.tapwiser.browse.promotion.tracking;

import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Promotion;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.segment.analytics.Properties;

/**
 * Reports the promotion the home carousel shows, with its category, its combo when it has one,
 * and its place in the carousel, through the analytics of the screen that shows it.
 */
public final class PromotionTracker {

    private static AnalyticsTattler tattler;

    private PromotionTracker() {
    }

    public static void use(AnalyticsTattler analyticsTattler) {
        tattler = analyticsTattler;
    }

    public static void trackPromotionSelected(Promotion promotion, Category category, Combo combo, int index) {
        if (tattler == null) {
            return;
        }
        Properties properties = new Properties()
                .putValue("promotion_id", promotion.getPromotionID())
                .putValue("creative", promotion.getBannerImageURL())
                .putValue("position", index)
                .putValue("category", category != null ? category.getName() : null)
                .putValue("combo_id", combo != null ? combo.getComboId() : null);
        tattler.trackPromotion(properties);
    }
}
