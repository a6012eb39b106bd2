/*
 * Turns deal domain objects into Segment Properties for analytics. buildProductObjectForSegment
 * maps one deal by its concrete type, and buildProductsListForSegments numbers a list of deals
 * into a product list. buildNewProductObjectForSegment adds the quantity and order data carried by
 * a NewProductObjectForSegmentDTO. The DTO must be filled through both of its setters before it is
 * passed in, since the builder reads fields set by each.
 */
package com.dranero.android.tapwiser.model.analytics;

import android.content.Context;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Values of deals as analytics events name them.
 */
public final class DealsAnalyticsUtil {

    private DealsAnalyticsUtil() {
    }

    /**
     * The combo's type in the lower-case form of the events ("free_good"), "" without a type.
     */
    public static String getComboCategoryForSegments(String comboType) {
        // Locale.ROOT keeps the lower-casing independent of the device language; " FREE_GOOD "
        // becomes "free_good".
        return comboType == null ? "" : comboType.trim().toLowerCase(Locale.ROOT);
    }

    /** The deal as the product events send it: its id, name, price and deal category. */
    public static Properties buildProductObjectForSegment(Deal deal, int position) {
        // Position is always set. A null deal, or a type that none of the branches test, gets only
        // this key.
        Properties product = new Properties().putValue("position", position);
        // Only the first matching instanceof branch runs. Combos use their id as sku, discounts
        // and free goods use their sku plus discount_id, and unified promotions use their general
        // id with no price.
        if (deal instanceof ComboDomain) {
            ComboDomain combo = (ComboDomain) deal;
            product.putValue("sku", combo.getId()).putValue("name", combo.getTitle())
                    .putValue("price", combo.getPrice()).putValue("deal_category", getComboCategoryForSegments(combo.getType()));
        } else if (deal instanceof DiscountDomain) {
            DiscountDomain discount = (DiscountDomain) deal;
            product.putValue("sku", discount.getSku()).putValue("name", discount.getItemName())
                    .putValue("price", discount.getPrice()).putValue("discount_id", discount.getDiscountId())
                    .putValue("deal_category", getComboCategoryForSegments(discount.getType()));
        } else if (deal instanceof FreeGoodDomain) {
            FreeGoodDomain freeGood = (FreeGoodDomain) deal;
            product.putValue("sku", freeGood.getSku()).putValue("name", freeGood.getItemName())
                    .putValue("price", freeGood.getPrice()).putValue("discount_id", freeGood.getDiscountId())
                    .putValue("deal_category", getComboCategoryForSegments(freeGood.getType()));
        } else if (deal instanceof UnifiedPromotionDomain) {
            UnifiedPromotionDomain promotion = (UnifiedPromotionDomain) deal;
            product.putValue("sku", promotion.getGeneralId()).putValue("name", promotion.getTitle())
                    .putValue("deal_category", getComboCategoryForSegments(promotion.getType()));
        }
        return product;
    }

    /** The deals list as "Product List Viewed" sends it, with how many discounts it holds. */
    public static Properties buildProductsListForSegments(List<? extends Deal> deals, int discountsCount, Context context) {
        List<Properties> products = new ArrayList<>();
        if (deals != null) {
            for (int i = 0; i < deals.size(); i++) {
                // Positions are 1-based, so three deals are sent at positions 1, 2 and 3. A null
                // list sends an empty products array.
                products.add(buildProductObjectForSegment(deals.get(i), i + 1));
            }
        }
        // discounts_count is passed through from the caller, not counted from deals.
        return new Properties()
                .putValue("products", products)
                .putValue("list_name", "Deals")
                .putValue("discounts_count", discountsCount);
    }

    /** The event of a change of a deal's quantity in the truck. */
    public static Properties buildNewProductObjectForSegment(NewProductObjectForSegmentDTO dto) {
        // Position 0 marks a deal outside a list. changeType is not sent; callers read it through
        // getChangeType.
        return buildProductObjectForSegment(dto.deal, 0)
                .putValue("quantity", dto.analyticsQuantity)
                .putValue("regular_quantity", dto.regularsQuantity)
                .putValue("free_goods_quantity", dto.freeGoodsQuantity)
                .putValue("order_id", dto.orderId)
                .putValue("discount_details", dto.discountDetails)
                .putValue("quantity_type", dto.quantityType)
                .putValue("referrer", dto.source);
    }

    /**
     * What a quantity change of a deal tells: the change (1 added, 2 removed, 3 edited), the deal,
     * the order, the quantities and where the change was made.
     */
    public static class NewProductObjectForSegmentDTO {
        /**
         * Any field whose setter was not called before the DTO is used keeps its default, 0 or
         * null.
         */
        private int changeType;
        private Deal deal;
        private String orderId;
        private String discountDetails;
        private int analyticsQuantity;
        private int regularsQuantity;
        private int freeGoodsQuantity;
        private String quantityType;
        private String source;

        /**
         * The first of the two setters; together with setOtherParameters it fills every field the
         * builder reads.
         */
        public void setFirstParameters(int changeType, Deal deal, String orderId, String discountDetails) {
            this.changeType = changeType;
            this.deal = deal;
            this.orderId = orderId;
            this.discountDetails = discountDetails;
        }

        /**
         * Quantities are stored as given, with no check on their sign or on how they relate to
         * each other.
         */
        public void setOtherParameters(int analyticsQuantity, int regularsQuantity, int freeGoodsQuantity,
                                       String quantityType, String source) {
            this.analyticsQuantity = analyticsQuantity;
            this.regularsQuantity = regularsQuantity;
            this.freeGoodsQuantity = freeGoodsQuantity;
            this.quantityType = quantityType;
            this.source = source;
        }

        public int getChangeType() {
            return changeType;
        }
    }
}
