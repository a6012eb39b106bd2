/*
 * A Realm-persisted order line holding the quantity, cost, unit prices, discount, recommendation
 * and delivery data for one product in an order, linked to a catalog Item and optionally to a
 * HistoricalItem. Most public getters and setters delegate to realmGet$/realmSet$ pairs that read
 * and write the private fields; category is the exception and is read and written directly.
 * analyticsProperties flattens the linked Item, its Discount and the recommendation fields into a
 * map of event properties, and segmentProduct copies that map into Segment Properties. The price
 * helpers and the item-resolution helpers (getItemFromHistoricalItem, getValidItemID) fall back in
 * turn between the linked item, the historical item, the stored IDs and a repository lookup.
 */
package com.dranero.android.tapwiser.model;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsKeys;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.segment.analytics.Properties;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

public class OrderItem extends RealmObject implements ItemCategory,Product {
    /**
     * Equal to the names of the item and historicalItem fields; unlike ID, these two are not
     * final.
     */
    public static String Item = "item";
    public static String HISTORICAL_ITEM = "historicalItem";
    /**
     * Equal to the name of the primary-key field below.
     */
    public static final String ID = "orderItemID";
    /**
     * Compared ignoring case in isRemovable, so "FALSE" or "False" also mark the line as not
     * removable.
     */
    private static final String FALSE = "false";

    /**
     * Realm primary key, so no two stored order items in one Realm share this ID.
     */
    @PrimaryKey
    private String orderItemID;

    private String itemID;
    private String productID;
    /**
     * Boxed so it can be null, unlike deliveryTax, which defaults to 0.
     */
    private Double deliveryCost;
    private double deliveryTax;
    /**
     * A float, so fractional quantities can be stored; it is the divisor in getPrice and
     * shouldIncludeDiscountPercentage.
     */
    private float itemCount;
    /**
     * Read and written directly rather than through a realmGet$/realmSet$ pair; getCategory
     * substitutes a placeholder when it is null.
     */
    private Category category;
    private float cost;
    private float trueCost;
    private float unitPrice;

    /**
     * originalPrice is compared with the cost per unit in shouldIncludeDiscountPercentage, and
     * unitPriceInclTax is what getPrice returns in its first two branches and what analytics
     * reports as "price".
     */
    private float displayedUnitPrice;
    private float unitPriceInclTax;
    private float trueUnitPrice;
    private float originalPrice;
    private String dealID;
    private String orderID;
    private String status;
    /**
     * Stored as text and interpreted by isRemovable(): only a case-insensitive "false" makes the
     * line non-removable.
     */
    private String isRemovable;
    private double discountPercentage;
    private double discountAmount;
    private String reasonWhyUnavailable;
    /**
     * Holds an OrderItemType constant name written by saveItemType and parsed back by getItemType.
     */
    private String orderItemType;
    private String recommendationId;
    private String recommendationType;
    private String recommendationSkuType;
    /**
     * Zero is treated as no recommended quantity and reported as null in analyticsProperties.
     */
    private int recommendedQuantity;
    /**
     * These Realm lists are set and returned by reference through their accessors.
     */
    private RealmList<Pricing> pricings;
    private RealmList<Invoice> invoices;
    private String earnedUnit;
    private String pricingCondition;
    private String priceList;
    private Date createdAt;
    /**
     * Most item-derived getters dereference this link; getDescription, getName and
     * getLongPackagingDescription assume it is set.
     */
    private Item item;
    private String groupId;
    /**
     * Secondary source of item data, used by getItemFromHistoricalItem and getValidItemID when the
     * linked item cannot supply it.
     */
    private HistoricalItem historicalItem;
    private String promoNumber;
    private RealmList<OutputMessages> outputMessages;

    /**
     * When the instance is a Realm proxy, its object context is injected on construction; a plain
     * instance skips this step.
     */
    public OrderItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * True when the discount percentage has no fractional part: 15.0 % 1 is 0, while 12.5 % 1 is
     * 0.5.
     */
    private boolean isRoundedNumber(){
        return (getDiscountPercentage() % 1 == 0);
    }



    /***
     * Gets a {@link HashMap} of string - value pairs correspondent to every field
     * that we should add to Segment's "Product" related events
     *
     * @return {@link HashMap}
     */
    @Override
    public HashMap<String, Object> analyticsProperties(double positionInList) {

        // Strings start empty so that, with no linked item, the item and discount keys are built
        // from empty strings rather than null.
        HashMap<String, Object> ecommerceMap = new HashMap<String, Object>();

        String brand = "";
        String categoryName = "";
        String imageUrl = "";
        String productName = "";
        String discountDescription = "";
        String discountType = "";
        String discountID = "";
        String discountTitle = "";

        // Stays at Integer.MAX_VALUE when no item is linked.
        int inventoryCount = Integer.MAX_VALUE;
        // Reported as "price"; the untaxed unitPrice is reported separately as "base_price".
        float price = getUnitPriceInclTax();

        Item item = getItem();
        if (item != null) {
            categoryName = item.getBrandCategoryName();
            // Each item string is null-checked before sanitizing; the discount strings below are
            // copied as the Discount returns them.
            if (categoryName == null) {
                categoryName = "";
            }
            brand = item.getBrandName();
            if (brand == null) {
                brand = "";
            }
            imageUrl = item.getImageURL();
            if (imageUrl == null) {
                imageUrl = "";
            }
            productName = item.getName();
            if (productName == null) {
                productName = "";
            }
            inventoryCount = item.getInventoryCount();
            // Discount details come only from the linked item's Discount, not from this line's own
            // discountAmount or discountPercentage.
            Discount discount = item.getDiscount();
            if (discount != null) {
                discountDescription = discount.getDescription();
                discountType = discount.getType();
                discountID = discount.getDiscountID();
                discountTitle = discount.getTitle();
            }
        }
        // Keys that have no value in this model are still put with null, so every call fills the
        // same set of keys.
        ecommerceMap.put("inventory_count", inventoryCount);
        ecommerceMap.put("brand", StringUtils2.sanitize(brand));
        ecommerceMap.put("category", StringUtils2.sanitize(categoryName));
        ecommerceMap.put("currency", StringUtils2.sanitize(EcommerceHitFactory.getCurrencyCode()));
        ecommerceMap.put("image_url", StringUtils2.sanitize(imageUrl));
        ecommerceMap.put("name", StringUtils2.sanitize(productName));
        ecommerceMap.put("packaging", StringUtils2.sanitize(getShortPackagingDescription()));
        ecommerceMap.put("position", positionInList);
        // Both prices pass through DecimalFormatter.formatPrice, while quantity is put as the raw
        // float count.
        ecommerceMap.put("price", DecimalFormatter.formatPrice(price));
        ecommerceMap.put("base_price", DecimalFormatter.formatPrice(getUnitPrice()));
        ecommerceMap.put("quantity", getItemCount());
        ecommerceMap.put("sku", StringUtils2.sanitize(getItemID()));
        ecommerceMap.put("url", null);

        ecommerceMap.put("deal_id", StringUtils2.sanitize(discountID));
        ecommerceMap.put("deal_name", StringUtils2.sanitize(discountTitle));
        ecommerceMap.put("deal_description", StringUtils2.sanitize(discountDescription));
        ecommerceMap.put(AnalyticsKeys.getPointsEarned(), null);
        ecommerceMap.put(AnalyticsKeys.getOriginalQuantity(), null);
        // A recommended quantity of 0 is reported as null rather than 0.
        ecommerceMap.put("recommended_quantity", (realmGet$recommendedQuantity() == 0) ? null : realmGet$recommendedQuantity());
        ecommerceMap.put("recommendation_id", StringUtils2.sanitize(realmGet$recommendationId()));
        ecommerceMap.put("recommendation_type", StringUtils2.sanitize(realmGet$recommendationType()));
        // True whenever recommendationType is non-null and non-empty; null or "" gives false.
        ecommerceMap.put("is_suggested", (realmGet$recommendationType() != null && !realmGet$recommendationType().equals("")));

        ecommerceMap.put("promotion_type", StringUtils2.sanitize(discountType));
        // Unlike "sku", the same ID is put here without sanitizing.
        ecommerceMap.put("product_id", getItemID());
        ecommerceMap.put("original_quantity", null);
        ecommerceMap.put("daily_deal_redeemed", null);
        ecommerceMap.put("daily_limit", null);
        ecommerceMap.put("monthly_deal_redeemed", null);
        ecommerceMap.put("monthly_limit", null);
        ecommerceMap.put("points_redeemed", null);

        return ecommerceMap;
    }

    @Override
    public Properties segmentProduct(double positionInList) {
        // Copies the entries of a freshly built analyticsProperties map, so both methods report
        // the same keys and values.
        Properties properties = new Properties();
        properties.putAll(analyticsProperties(positionInList));
        return properties;
    }

    public Item getItem() {
        return realmGet$item();
    }

    /**
     * Requires a linked item with non-null packaging; there is no null guard here.
     */
    public String getDescription() {
        return realmGet$item().getPackaging().getVolumetry();
    }

    public void setItem(Item item) {
        realmSet$item(item);
    }

    public double getDeliveryTax() {
        return realmGet$deliveryTax();
    }

    public void setDeliveryTax(double deliveryTax) {
        realmSet$deliveryTax(deliveryTax);
    }

    public Double getDeliveryCost() {
        return realmGet$deliveryCost();
    }

    public void setDeliveryCost(Double deliveryCost) {
        realmSet$deliveryCost(deliveryCost);
    }

    /**
     * A missing category yields a new placeholder named "Null" on each call; it is not stored
     * back, so the field stays null.
     */
    @Override public Category getCategory() {
        Category category = this.category;
        if (category == null) {
            category = new Category();
            category.setName("Null");
        }
        return category;
    }

    @Override public void setCategory(Category category) {
        this.category = category;
    }

    public String getItemID() {
        return realmGet$itemID();
    }

    public void setItemID(String itemID) {
        realmSet$itemID(itemID);
    }

    public String getProductID() {
        return realmGet$productID();
    }

    public void setProductID(String productID) {
        realmSet$productID(productID);
    }

    public String getDealID() {
        return realmGet$dealID();
    }

    public void setDealID(String dealID) {
        realmSet$dealID(dealID);
    }

    public String getOrderItemID() {
        return realmGet$orderItemID();
    }

    public void setOrderItemID(String orderItemID) {
        realmSet$orderItemID(orderItemID);
    }

    public double getDiscountPercentage() {
        return realmGet$discountPercentage();
    }

    /**
     * Whole percentages drop the decimal part, e.g. 15.0 gives "15%"; others use Double.toString,
     * e.g. 12.5 gives "12.5%".
     */
    public String getFormattedDiscountPercentage(){
        if(isRoundedNumber()){
            DecimalFormat df = new DecimalFormat("0.#");
            return df.format(getDiscountPercentage()).concat("%");
        }
        return Double.toString(getDiscountPercentage()).concat("%");
    }

    /**
     * Requires a linked item; unlike the short description below, there is no empty-string
     * fallback.
     */
    @Override public String getLongPackagingDescription() {
        return realmGet$item().getLongPackagingDescription();
    }

    @Override public String getShortPackagingDescription() {
        // Returns "" when no item is linked; otherwise delegates to the item with a null argument.
        return (realmGet$item() == null) ? "" : realmGet$item().getShortPackagingDescription(null);
    }

    /**
     * Null when there is no linked item or it has no material type.
     */
    @Override public String getProductType() {
        return (realmGet$item() != null) && (realmGet$item().getMaterialType() != null) ? realmGet$item().getMaterialType() : null;
    }

    /**
     * Requires a linked item.
     */
    @Override public String getName() {
        return realmGet$item().getName();
    }

    @Override public float getCost() {
        return realmGet$cost();
    }

    /**
     * Walks item, price and estimate, returning 0 when any link in that chain is null.
     */
    @Override public float getEstimatedPrice() {
        if (realmGet$item() != null && realmGet$item().getPrice() != null && realmGet$item().getPrice().getEstimate() != null) {
            return realmGet$item().getPrice().getEstimate().getEstimatedPrice();
        }
        return 0;
    }

    @Override
    public String getPackagingContainerName() {
        // Stays null when no item or no packaging is linked.
        String packaging = null;
        if ((realmGet$item() != null) && (realmGet$item().getPackaging() != null)) {
            packaging = realmGet$item().getPackaging().getContainerName();
        }
        return packaging;
    }

    /***
     * If the price rule for items is enabled (<code>isPriceRuleForItemsEnabled()</code>) returns unitPriceInclTax.
     * Otherwise returns unitPriceInclTax when <code>shouldIncludeDiscountPercentage()</code> holds and
     * the parameter is set, else cost divided by item count (0 when there are no items).
     * @param includeDiscountPercentage boolean
     * @return Price
     */
    public double getPrice(boolean includeDiscountPercentage) {
        double price = 0;
        // The remote-config flag is checked first and overrides includeDiscountPercentage
        // entirely.
        if (TruckConfigs.isPriceRuleForItemsEnabled()) {
            price = realmGet$unitPriceInclTax();
        }
        else if (shouldIncludeDiscountPercentage() && includeDiscountPercentage) {
            price = realmGet$unitPriceInclTax();
        }
        else if (realmGet$itemCount() > 0) {
            // Average cost per unit, e.g. cost 12.0 over itemCount 3.0 gives 4.0.
            price = realmGet$cost() / realmGet$itemCount();
        }
        return price;
    }

    public float getDisplayedUnitPrice() {
        return realmGet$displayedUnitPrice();
    }

    public void setDisplayedUnitPrice(float displayedUnitPrice) {
        realmSet$displayedUnitPrice(displayedUnitPrice);
    }

    public float getUnitPriceInclTax() {
        return realmGet$unitPriceInclTax();
    }

    public void setCost(float cost) {
        realmSet$cost(cost);
    }

    public float getTrueCost() {
        return realmGet$trueCost();
    }

    public void setTrueCost(float trueCost) {
        realmSet$trueCost(trueCost);
    }

    public float getUnitPrice() {
        return realmGet$unitPrice();
    }

    public float getTrueUnitPrice() {
        return realmGet$trueUnitPrice();
    }

    public void setTrueUnitPrice(float trueUnitPrice) {
        realmSet$trueUnitPrice(trueUnitPrice);
    }

    public float getOriginalPrice() {
        return realmGet$originalPrice();
    }

    @Override
    public float getItemCount() {
        return realmGet$itemCount();
    }

    public void setItemCount(float itemCount) {
        realmSet$itemCount(itemCount);
    }

    public String getReasonWhyUnavailable() {
        return realmGet$reasonWhyUnavailable();
    }

    public void setReasonWhyUnavailable(String reasonWhyUnavailable) {
        realmSet$reasonWhyUnavailable(reasonWhyUnavailable);
    }

    /**
     * Null or empty means removable; any value other than a case-insensitive "false" (e.g. "true"
     * or "no") also returns true.
     */
    public boolean isRemovable() {
        if (StringUtils2.isNullOrEmpty(realmGet$isRemovable())) {
            return true;
        } else {
            return (!realmGet$isRemovable().equalsIgnoreCase(FALSE));
        }
    }

    public void setIsRemovable(String isRemovable) {
        realmSet$isRemovable(isRemovable);
    }

    /**
     * With no stored type, defaults to AVAILABLE; a stored string that is not an OrderItemType
     * constant name makes valueOf throw IllegalArgumentException.
     */
    public OrderItemType getItemType() {
        if (realmGet$orderItemType() != null) {
            return OrderItemType.valueOf(realmGet$orderItemType());
        } else {
            return OrderItemType.AVAILABLE;
        }
    }

    /**
     * getItemType reads this string back with valueOf, so it must be the constant's name; a null
     * argument throws NullPointerException.
     */
    public void saveItemType(OrderItemType itemType) {
        realmSet$orderItemType(itemType.toString());
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getOrderID() {
        return realmGet$orderID();
    }

    public void setOrderID(String orderID) {
        realmSet$orderID(orderID);
    }

    public String getPromoNumber() {
        return realmGet$promoNumber();
    }

    public void setPromoNumber(String promoNumber) {
        realmSet$promoNumber(promoNumber);
    }

    public String getStatus() { return realmGet$status(); }

    public void setStatus(String status) { realmSet$status(status); }

    public String getRecommendationId() { return realmGet$recommendationId(); }

    public void setRecommendationId(String recommendationId) { realmSet$recommendationId(recommendationId); }

    public String getRecommendationType() { return realmGet$recommendationType(); }

    public void setRecommendationType(String recommendationType) { realmSet$recommendationType(recommendationType); }

    public String getRecommendationSkuType() { return realmGet$recommendationSkuType(); }

    public void setRecommendationSkuType(String recommendationSkuType) { realmSet$recommendationSkuType(recommendationSkuType); }

    public int getRecommendedQuantity() { return realmGet$recommendedQuantity(); }

    public void setRecommendedQuantity(int recommendedQuantity) { realmSet$recommendedQuantity(recommendedQuantity); }

    public HistoricalItem getHistoricalItem() { return realmGet$historicalItem(); }

    public String getGroupId() { return realmGet$groupId(); }

    public RealmList<Pricing> getPricings() { return realmGet$pricings(); }

    public void setPricings(RealmList<Pricing> pricings) { realmSet$pricings(pricings); }

    public RealmList<Invoice> getInvoices() { return realmGet$invoices(); }

    public void setInvoices(RealmList<Invoice> invoices) { realmSet$invoices(invoices); }

    public double getDiscountAmount() { return realmGet$discountAmount(); }

    public void setDiscountAmount(double discountAmount) { realmSet$discountAmount(discountAmount); }

    public String getEarnedUnit() { return realmGet$earnedUnit(); }

    public void setEarnedUnit(String earnedUnit) { realmSet$earnedUnit(earnedUnit); }

    public String getPricingCondition() { return realmGet$pricingCondition(); }

    public void setPricingCondition(String pricingCondition) { realmSet$pricingCondition(pricingCondition); }

    public String getPriceList() { return realmGet$priceList(); }

    public RealmList<OutputMessages> getOutputMessages() { return realmGet$outputMessages(); }

    public void setOutputMessages(RealmList<OutputMessages> outputMessages) { realmSet$outputMessages(outputMessages); }

    /**
     * True only for a linked item with zero cost that is not flagged as a free good.
     */
    public boolean isItemFree() {
        return realmGet$item() != null && realmGet$cost() == 0 && !realmGet$item().isFreeGood();
    }

    /**
     * Needs a linked item flagged as a free good and carrying a non-empty free-good ID.
     */
    public boolean isFreeGoodItem() {
        return getItem() != null && getItem().isFreeGood() && StringUtils2.isNotEmpty(getItem().getFreeGoodID());
    }

    /**
     * True when the line is not a free-good item, or when isItemFree holds.
     */
    public boolean isRegularItem() {
        return !isFreeGoodItem() || isItemFree();
    }

    /**
     * Prefers the linked item's ID, falling back to the stored itemID when no item is linked.
     */
    public String getItemIDFromItem() {
        return realmGet$item() == null ? realmGet$itemID() : realmGet$item().getItemID();
    }

    /**
     * Without a historical item, looks up the catalog item by itemID and returns it, or an empty
     * Item when none is found; otherwise builds a fresh Item from the historical item's ID, brand,
     * brand ID, brand name, price, name and inventory count.
     */
    public Item getItemFromHistoricalItem(ItemRepository itemRepository, DataSession dataSession){
        if(realmGet$historicalItem() == null){

            Item item = itemRepository.findItemById(dataSession, getItemID());
            if(item != null){
                return item;
            }
            // An empty Item rather than null, so callers always get an object back.
            return new Item();
        }

        Item item = new Item();
        item.setItemID(realmGet$historicalItem().getItemID());
        item.setBrand(realmGet$historicalItem().getBrand());
        item.setBrandID(realmGet$historicalItem().getBrandID());

        if(realmGet$historicalItem().getPackaging() == null){
            // Packaging falls back to the repository only when the historical copy has none; if
            // neither has it, the new item's packaging is left unset.
            Item itemFound = itemRepository.findItemById(dataSession, realmGet$historicalItem().getItemID());
            if(itemFound != null){
                item.setPackaging(itemFound.getPackaging());
            }
        }else{
            item.setPackaging(realmGet$historicalItem().getPackaging());
        }
        item.setBrandName(realmGet$historicalItem().getBrandName());
        item.setPrice(realmGet$historicalItem().getPrice());
        item.setName(realmGet$historicalItem().getName());
        // The image URL field is filled from the repository item with the same ID, when one is found.
        Item itemWithImage = itemRepository.findItemById(dataSession, realmGet$historicalItem().getItemID());
        if(itemWithImage != null){
            item.setImageURL(itemWithImage.getImageURL());
        }
        // The inventory count comes from the historical item, not from the repository item.
        item.setInventoryCount(realmGet$historicalItem().getInventoryCount());
        return item;
    }

    /**
     * Resolution order: the non-empty ID from getItemIDFromItem, then the historical item's ID
     * (returned even if null or empty), then the linked item's ID.
     */
    public String getValidItemID() {
        if (StringUtils2.isNotEmpty(getItemIDFromItem())) {
            return getItemIDFromItem();
        } else if (realmGet$historicalItem() != null) {
            return realmGet$historicalItem().getItemID();
        }

        // Reached when the ID above was empty and there is no historical item; with no linked item
        // this returns "".
        Item item = getItem();
        return item == null ? "" : item.getItemID();
    }

    /**
     * True when a discount amount and percentage are set, or the original price
     * is above the cost per item.
     *
     * @return boolean
     */
    public boolean shouldIncludeDiscountPercentage() {
        // With itemCount 0, cost / itemCount is float division giving Infinity (or NaN for zero
        // cost), so the price comparison is false and only the discount clause can make this true.
        // Example: originalPrice 5, cost 12, itemCount 3 gives 5 > 4, so true.
        return (getDiscountAmount() > 0 && getDiscountPercentage() > 0)
                || getOriginalPrice() > (getCost() / getItemCount());
    }

    /**
     * Plain field reads backing the public getters above; the getters call these rather than
     * touching the fields.
     */
    public Date realmGet$createdAt() {
        return createdAt;
    }

    public String realmGet$orderItemType() {
        return orderItemType;
    }

    public String realmGet$dealID() {
        return dealID;
    }

    public double realmGet$discountPercentage() {
        return discountPercentage;
    }

    public Double realmGet$deliveryCost() {
        return deliveryCost;
    }

    public HistoricalItem realmGet$historicalItem() {
        return historicalItem;
    }

    public float realmGet$itemCount() {
        return itemCount;
    }

    public float realmGet$cost() {
        return cost;
    }

    public String realmGet$isRemovable() {
        return isRemovable;
    }

    public double realmGet$deliveryTax() {
        return deliveryTax;
    }

    public String realmGet$reasonWhyUnavailable() {
        return reasonWhyUnavailable;
    }

    public String realmGet$orderItemID() {
        return orderItemID;
    }

    public float realmGet$displayedUnitPrice() {
        return displayedUnitPrice;
    }

    public float realmGet$unitPriceInclTax() {
        return unitPriceInclTax;
    }

    public Item realmGet$item() {
        return item;
    }

    public float realmGet$trueCost() {
        return trueCost;
    }

    public String realmGet$promoNumber() {
        return promoNumber;
    }

    public String realmGet$orderID() {
        return orderID;
    }

    public String realmGet$recommendationSkuType() {
        return recommendationSkuType;
    }

    public String realmGet$priceList() {
        return priceList;
    }

    public String realmGet$earnedUnit() {
        return earnedUnit;
    }

    public String realmGet$groupId() {
        return groupId;
    }

    public String realmGet$status() {
        return status;
    }

    public double realmGet$discountAmount() {
        return discountAmount;
    }

    /**
     * Returned as raw RealmList; the typed getters above receive them through an unchecked
     * conversion.
     */
    public RealmList realmGet$invoices() {
        return invoices;
    }

    public RealmList realmGet$pricings() {
        return pricings;
    }

    public RealmList realmGet$outputMessages() {
        return outputMessages;
    }

    public float realmGet$originalPrice() {
        return originalPrice;
    }

    public String realmGet$productID() {
        return productID;
    }

    public int realmGet$recommendedQuantity() {
        return recommendedQuantity;
    }

    public String realmGet$recommendationType() {
        return recommendationType;
    }

    public String realmGet$pricingCondition() {
        return pricingCondition;
    }

    public String realmGet$recommendationId() {
        return recommendationId;
    }

    public float realmGet$unitPrice() {
        return unitPrice;
    }

    public String realmGet$itemID() {
        return itemID;
    }

    public float realmGet$trueUnitPrice() {
        return trueUnitPrice;
    }

    /**
     * Plain field writes backing the public setters, with no validation of the value.
     */
    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }

    public void realmSet$orderItemType(String value) {
        this.orderItemType = value;
    }

    public void realmSet$dealID(String value) {
        this.dealID = value;
    }

    public void realmSet$discountPercentage(double value) {
        this.discountPercentage = value;
    }

    public void realmSet$deliveryCost(Double value) {
        this.deliveryCost = value;
    }

    public void realmSet$historicalItem(HistoricalItem value) {
        this.historicalItem = value;
    }

    public void realmSet$itemCount(float value) {
        this.itemCount = value;
    }

    public void realmSet$cost(float value) {
        this.cost = value;
    }

    public void realmSet$isRemovable(String value) {
        this.isRemovable = value;
    }

    public void realmSet$deliveryTax(double value) {
        this.deliveryTax = value;
    }

    public void realmSet$reasonWhyUnavailable(String value) {
        this.reasonWhyUnavailable = value;
    }

    public void realmSet$orderItemID(String value) {
        this.orderItemID = value;
    }

    public void realmSet$displayedUnitPrice(float value) {
        this.displayedUnitPrice = value;
    }

    public void realmSet$unitPriceInclTax(float value) {
        this.unitPriceInclTax = value;
    }

    public void realmSet$item(Item value) {
        this.item = value;
    }

    public void realmSet$trueCost(float value) {
        this.trueCost = value;
    }

    public void realmSet$promoNumber(String value) {
        this.promoNumber = value;
    }

    public void realmSet$orderID(String value) {
        this.orderID = value;
    }

    public void realmSet$recommendationSkuType(String value) {
        this.recommendationSkuType = value;
    }

    public void realmSet$priceList(String value) {
        this.priceList = value;
    }

    public void realmSet$earnedUnit(String value) {
        this.earnedUnit = value;
    }

    public void realmSet$groupId(String value) {
        this.groupId = value;
    }

    public void realmSet$status(String value) {
        this.status = value;
    }

    public void realmSet$discountAmount(double value) {
        this.discountAmount = value;
    }

    /**
     * Stores the list reference as given; the list is not copied here.
     */
    public void realmSet$invoices(RealmList value) {
        this.invoices = value;
    }

    public void realmSet$pricings(RealmList value) {
        this.pricings = value;
    }

    public void realmSet$outputMessages(RealmList value) {
        this.outputMessages = value;
    }

    public void realmSet$originalPrice(float value) {
        this.originalPrice = value;
    }

    public void realmSet$productID(String value) {
        this.productID = value;
    }

    public void realmSet$recommendedQuantity(int value) {
        this.recommendedQuantity = value;
    }

    public void realmSet$recommendationType(String value) {
        this.recommendationType = value;
    }

    public void realmSet$pricingCondition(String value) {
        this.pricingCondition = value;
    }

    public void realmSet$recommendationId(String value) {
        this.recommendationId = value;
    }

    public void realmSet$unitPrice(float value) {
        this.unitPrice = value;
    }

    public void realmSet$itemID(String value) {
        this.itemID = value;
    }

    public void realmSet$trueUnitPrice(float value) {
        this.trueUnitPrice = value;
    }
}
