/*
 * Turns a catalog item and a quantity change into the Segment Properties sent with product events.
 * buildProductObjectForSegment gives the six base keys. buildNewProductObjectForSegment starts
 * from them and adds the fields a NewProductObjectForSegmentDTO carries, with the discount keys
 * only for a discounted item. The DTO is filled by two setter calls, and both must run before it
 * is built, or the unset fields go out as null, 0 or false.
 */
package com.dranero.android.tapwiser.model.analytics;

import com.dranero.android.tapwiser.model.Item;
import com.segment.analytics.Properties;

/**
 * A catalog item as the product events ("Product Added", "Product Removed", "Product Quantity
 * Edited") send it.
 */
public final class ItemAnalyticsUtil {

    private ItemAnalyticsUtil() {
    }

    /** The item with the quantity the truck now holds and its position in the list. */
    public static Properties buildProductObjectForSegment(Item item, int quantity, int position) {
        // Each putValue returns the same Properties, so the chain builds one object; price is the
        // item's unit price, not multiplied by quantity.
        return new Properties()
                .putValue("sku", item.getItemID())
                .putValue("name", item.getName())
                .putValue("brand", item.getBrandName())
                .putValue("price", item.getUnitPrice())
                .putValue("quantity", quantity)
                .putValue("position", position);
    }

    public static Properties buildNewProductObjectForSegment(NewProductObjectForSegmentDTO dto) {
        // Some keys differ from the field names: source goes out as referrer and
        // volumetryInformation as package.
        Properties product = buildProductObjectForSegment(dto.item, dto.quantity, dto.position)
                .putValue("original_quantity", dto.originalQuantity)
                .putValue("order_id", dto.orderId)
                .putValue("referrer", dto.source)
                .putValue("package", dto.volumetryInformation)
                .putValue("quantity_type", dto.quantityType)
                .putValue("units_per_pallet", dto.unitsPerPallet);
        // When the item is not discounted the four discount keys are left out entirely, even if
        // the DTO holds discount values.
        if (dto.discounted) {
            product.putValue("discount_id", dto.discountId)
                    .putValue("discount_name", dto.discountTitle)
                    .putValue("discount_details", dto.discountDetails)
                    .putValue("discount_type", dto.discountType);
        }
        return product;
    }

    /**
     * What a quantity change of a catalog item tells: the change (1 added, 2 removed, 3 edited),
     * the item, its discount when one is shown, the quantities and the unit they count in.
     */
    public static class NewProductObjectForSegmentDTO {
        /**
         * Kept on the DTO but never put into the properties; callers read it through
         * getChangeType.
         */
        private int changeType;
        private Item item;
        private String orderId;
        private String source;
        private boolean discounted;
        private String discountId;
        private String discountTitle;
        private Object discountDetails;
        private Object volumetryInformation;
        private int position;
        private Object discountType;
        private int originalQuantity;
        private int quantity;
        private String quantityType;
        private Object unitsPerPallet;

        /**
         * If only this setter runs, quantity and position go out as 0 and discountDetails as null.
         */
        public void setFirstParameters(int changeType, Item item, String orderId, String source, boolean discounted,
                                       String discountId, String discountTitle) {
            this.changeType = changeType;
            this.item = item;
            this.orderId = orderId;
            this.source = source;
            this.discounted = discounted;
            this.discountId = discountId;
            this.discountTitle = discountTitle;
        }

        public void setOtherParameters(Object discountDetails, Object volumetryInformation, int position, Object discountType,
                                       int originalQuantity, int quantity, String quantityType, Object unitsPerPallet) {
            this.discountDetails = discountDetails;
            this.volumetryInformation = volumetryInformation;
            this.position = position;
            this.discountType = discountType;
            this.originalQuantity = originalQuantity;
            this.quantity = quantity;
            this.quantityType = quantityType;
            this.unitsPerPallet = unitsPerPallet;
        }

        public int getChangeType() {
            return changeType;
        }
    }
}
