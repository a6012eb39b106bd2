/*
 * Combo is a persisted deal record that the app stores with Realm and handles as a Product in
 * carts and analytics. Each public getter and setter goes through a matching realmGet$ or
 * realmSet$ method. On a plain instance those methods read and write the fields directly, and a
 * managed proxy subclass can route them to the database instead. Besides the stored values, the
 * class derives a discount amount, a points-or-money total and a cost. It also builds the
 * analytics property map that the Product methods send out. Identity comes only from comboId, and
 * setQuantities is the single call that keeps the quantity, qty and availableToday counters in
 * step.
 */
package com.dranero.android.tapwiser.model;

import com.dranero.android.tapwiser.model.analytics.DealsAnalyticsUtil;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import com.segment.analytics.Properties;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.List;

/**
 * Most Product methods return values derived from the stored fields or fixed values, rather than
 * fields of their own: the packaging name, the item count from qty and the name from title.
 */
public class Combo extends RealmObject implements Product {
    /**
     * The string matches the name of the primary-key field declared below, so callers can use it
     * as the field name when they look up a combo by id.
     */
    public static final String QUERY_ID = "comboId";
    /**
     * All three packaging methods return this single value, so one change here updates the
     * container name and both descriptions.
     */
    public static final String PACKAGING_CONTAINER_NAME = "combo";

    /**
     * comboId must be unique among stored combos, and equals and hashCode depend on it alone.
     */
    @PrimaryKey
    private String comboId;
    private String title;
    private String originalId;
    private double price;
    private double originalPrice;
    private int comboLimit;
    private int quantity;
    private String image;
    private String description;
    private String startDate;
    private String endDate;
    private int points;
    private boolean isActive;
    private boolean isExclusive;
    private boolean isReorder;
    private boolean isSuggested;
    private String updatedDate;
    private String termsAndCondition;
    private RealmList<ComboItem> items;
    private RealmList<ComboItem> freegoods;
    /**
     * This list holds OrderComboItem entries, unlike items and freegoods, which hold ComboItem
     * entries.
     */
    private RealmList<OrderComboItem> comboItems;
    private String type;
    private String skuType;
    private String promotionType;
    private ComboLimit limit;
    private ComboConsumedLimit consumedLimit;
    private String recommendationType;
    private String recommendationId;
    private int recommendedQuantity;
    private int availableToday;
    /**
     * This is the one price kept as a float, matching the float returned by getEstimatedPrice in
     * Product.
     */
    private float estimatedPrice;

    /**
     * This counter is separate from quantity, and setQuantities writes both of them, plus
     * availableToday, to the same value.
     */
    private int qty;
    private String configurationId;
    private double unitPrice;
    private double unitPriceIncludingTax;

    /**
     * The field may be null. getOutputMessages hides that case from callers by returning an empty
     * list.
     */
    private RealmList<OutputMessages> outputMessages;

    /**
     * This is the one count stored as a long, while the other quantity counters are int.
     */
    private long requestedQuantity;
    private boolean needsReview;

    public Combo() {
        // A managed proxy subclass attaches its realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getOriginalId() {
        return realmGet$originalId();
    }

    public void setOriginalId(String originalId) {
        realmSet$originalId(originalId);
    }

    public ComboLimit getLimit() {
        return realmGet$limit();
    }

    public ComboConsumedLimit getConsumedLimit() {
        return realmGet$consumedLimit();
    }

    public void setLimit(ComboLimit limit) {
        realmSet$limit(limit);
    }

    public void setConsumedLimit(ComboConsumedLimit limit) {
        realmSet$consumedLimit(limit);
    }

    /**
     *
     * @return
     *     The id
     */
    public String getComboId() {
        return realmGet$comboId();
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setComboId(String id) {
        realmSet$comboId(id);
    }

    /**
     *
     * @return
     *     The comboLimit
     */
    public int getComboLimit() {
        return realmGet$comboLimit();
    }

    /**
     *
     * @param comboLimit
     *     The comboLimit
     */
    public void setComboLimit(int comboLimit) {
        realmSet$comboLimit(comboLimit);
    }

    /**
     *
     * @return
     *     The image
     */
    public String getImage() {
        return realmGet$image();
    }

    /**
     *
     * @param image
     *     The image
     */
    public void setImage(String image) {
        realmSet$image(image);
    }

    /**
     *
     * @return
     *     The description
     */
    public String getDescription() {
        return realmGet$description();
    }

    /**
     *
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     *
     * @return
     *     The startDate
     */
    public String getStartDate() {
        return realmGet$startDate();
    }

    /**
     *
     * @param startDate
     *     The startDate
     */
    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    /**
     *
     * @return
     *     The endDate
     */
    public String getEndDate() {
        return realmGet$endDate();
    }

    /**
     *
     * @param endDate
     *     The endDate
     */
    public void setEndDate(String endDate) {
        realmSet$endDate(endDate);
    }

    /**
     *
     * @return
     *     The points
     */
    public int getPoints() {
        return realmGet$points();
    }

    /**
     *
     * @param points
     *     The points
     */
    public void setPoints(int points) {
        realmSet$points(points);
    }

    /**
     *
     * @return
     *     The isActive
     */
    public boolean isActive() {
        return realmGet$isActive();
    }

    /**
     *
     * @param isActive
     *     The isActive
     */
    public void setActive(boolean isActive) {
        realmSet$isActive(isActive);
    }

    /**
     *
     * @return
     *     The isExclusive
     */
    public boolean isExclusive() {
        return realmGet$isExclusive();
    }

    /**
     *
     * @param isExclusive
     *     The isExclusive
     */
    public void setExclusive(boolean isExclusive) {
        realmSet$isExclusive(isExclusive);
    }

    /**
     * The stored value is a primitive boolean, so this boxed result is never null.
     */
    public Boolean getIsReorder() {
        return realmGet$isReorder();
    }

    public void setIsReorder(Boolean isReorder) {
        // A null argument throws NullPointerException when it is unboxed for the primitive setter.
        realmSet$isReorder(isReorder);
    }

    /**
     *
     * @return
     *     The updatedDate
     */
    public String getUpdatedDate() {
        return realmGet$updatedDate();
    }

    /**
     *
     * @param updatedDate
     *     The updatedDate
     */
    public void setUpdatedDate(String updatedDate) {
        realmSet$updatedDate(updatedDate);
    }

    /**
     *
     * @return
     *     The title
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     *
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     *
     * @return
     *     The termsAndCondition
     */
    public String getTermsAndCondition() {
        return realmGet$termsAndCondition();
    }

    /**
     *
     * @param termsAndCondition
     *     The termsAndCondition
     */
    public void setTermsAndCondition(String termsAndCondition) {
        realmSet$termsAndCondition(termsAndCondition);
    }

    /**
     *
     * @return
     *     The price
     */
    public double getPrice() {
        return realmGet$price();
    }

    /**
     *
     * @param price
     *     The price
     */
    public void setPrice(double price) { realmSet$price(price); }

    /**
     *
     * @return
     *     The originalPrice
     */
    public double getOriginalPrice() {
        return realmGet$originalPrice();
    }

    /**
     *
     * @param originalPrice
     *     The originalPrice
     */
    public void setOriginalPrice(double originalPrice) {
        realmSet$originalPrice(originalPrice);
    }

    public double getPriceWithDiscount() {
        // This gives the amount saved rather than the price after the discount. For example, an
        // originalPrice of 10.0 and a price of 7.5 return 2.5. The result goes negative if price
        // is higher than originalPrice.
        return realmGet$originalPrice() - realmGet$price();
    }

    /**
     *
     * @return
     *     The items
     */
    public List<ComboItem> getItems() {
        // The raw list from realmGet$items is returned as List<ComboItem> without a check on its
        // element type. The result is null when no list has been set.
        return realmGet$items();
    }

    /**
     *
     * @param items
     *     The items
     */
    public void setItems(RealmList<ComboItem> items) {
        realmSet$items(items);
    }


    /**
     *
     * @return
     *     The orderComboItems
     */
    public RealmList<OrderComboItem> getComboItems() {
        return realmGet$comboItems();
    }

    /**
     *
     * @param orderComboItems
     *     The orderComboItems
     */
    public void setComboItems(RealmList<OrderComboItem> orderComboItems) {
        realmSet$comboItems(orderComboItems);
    }

    /**
     *
     * @return
     *     The freegoods
     */
    public List<ComboItem> getFreegoods() {
        return realmGet$freegoods();
    }

    /**
     *
     * @param freegoods
     *     The freegoods
     */
    public void setFreegoods(RealmList<ComboItem> freegoods) {
        realmSet$freegoods(freegoods);
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    /**
     * This changes only quantity, not qty or availableToday, and returns this so that calls can be
     * chained.
     */
    public Combo setQuantity(int quantity) {
        realmSet$quantity(quantity);
        return this;
    }
    /**
     * Setter to update quantity, qty and availableToday together. Returns the object itself.
     *
     * @param quantity
     */
    public Combo setQuantities(int quantity) {
        // After this call, quantity, qty and availableToday all hold the same value, for example
        // 4, 4 and 4. Later single setters can make them differ again.
        realmSet$quantity(quantity);
        realmSet$qty(quantity);
        realmSet$availableToday(quantity);
        return this;
    }

    public String getSkuType() {
        return realmGet$skuType();
    }

    public void setSkuType(String skuType) {
        realmSet$skuType(skuType);
    }

    public int getQty() {
        return realmGet$qty();
    }

    public void setQty(int qty) {
        realmSet$qty(qty);
    }

    public int getAvailableToday() {
        return realmGet$availableToday();
    }

    public void setAvailableToday(int availableToday) {
        realmSet$availableToday(availableToday);
    }

    public boolean isSuggested() {
        return realmGet$isSuggested();
    }

    public void setSuggested(boolean isSuggested) {
        realmSet$isSuggested(isSuggested);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A managed proxy is a subclass, so it never equals a plain Combo with the same comboId,
        // because their classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        Combo combo = (Combo) o;

        // Only comboId is compared, so two combos with the same id but different prices or
        // quantities count as equal. This throws NullPointerException if this object's comboId is
        // null.
        return realmGet$comboId().equals(combo.realmGet$comboId());
    }

    @Override
    public int hashCode() {
        // This matches equals by hashing comboId alone. It throws if comboId is null, so a combo
        // needs its id set before it goes into a hash-based collection.
        return realmGet$comboId().hashCode();
    }


    public double getUnitPrice() {
        return realmGet$unitPrice();
    }

    public void setUnitPrice(double unitPrice) {
        realmSet$unitPrice(unitPrice);
    }
    public double getUnitPriceIncludingTax() {
        return realmGet$unitPriceIncludingTax();
    }

    public void setUnitPriceIncludingTax(double mUnitPriceIncludingTax) {
        realmSet$unitPriceIncludingTax(mUnitPriceIncludingTax);
    }

    public String getRecommendationId() {
        return realmGet$recommendationId();
    }

    public void setRecommendationId(String recommendationId) {
        realmSet$recommendationId(recommendationId);
    }

    public String getRecommendationType() {
        return realmGet$recommendationType();
    }

    public void setRecommendationType(String recommendationType) {
        realmSet$recommendationType(recommendationType);
    }

    public boolean isNeedsReview() {
        return realmGet$needsReview();
    }

    public void setNeedsReview(boolean needsReview) {
        realmSet$needsReview(needsReview);
    }

    public int getRecommendedQuantity() {
        return realmGet$recommendedQuantity();
    }

    public void setRecommendedQuantity(int recommendedQuantity) {
        realmSet$recommendedQuantity(recommendedQuantity);
    }

    public String getConfigurationId() {
        return realmGet$configurationId();
    }

    public void setConfigurationId(String configurationId) {
        realmSet$configurationId(configurationId);
    }

    public RealmList<OutputMessages> getOutputMessages() {
        // When the stored list is null, a new empty list is returned but not stored. Anything
        // added to that returned list is therefore not kept on this combo.
        return realmGet$outputMessages() == null ? new RealmList<OutputMessages>() : realmGet$outputMessages();
    }

    public void setOutputMessages(RealmList<OutputMessages> outputMessages) {
        realmSet$outputMessages(outputMessages);
    }

    public long getRequestedQuantity() {
        return realmGet$requestedQuantity();
    }

    public void setRequestedQuantity(long requestedQuantity) {
        realmSet$requestedQuantity(requestedQuantity);
    }

    public boolean isDT() {
        // The type must be non-null here, or the call throws NullPointerException. The match is
        // exact and case-sensitive, so "dt" does not count.
        return getType().equals("DT");
    }

    // Points for "DT" combos, otherwise the unit price including tax, times qty
    public double getTotalBasedOnType() {
        // For example, a DT combo with qty 3 and 50 points gives 150. Any other type with qty 3
        // and unitPriceIncludingTax 2.5 gives 7.5. The total uses qty, not quantity.
        return realmGet$qty() * (isDT() ? realmGet$points() : realmGet$unitPriceIncludingTax());
    }

    @Override
    public String getProductType() {
        // A combo reports no product type, so callers have to accept null here.
        return null;
    }

    @Override
    public String getPackagingContainerName() {
        return PACKAGING_CONTAINER_NAME;
    }

    @Override
    public String getLongPackagingDescription() {
        return PACKAGING_CONTAINER_NAME;
    }

    @Override
    public String getShortPackagingDescription() {
        return PACKAGING_CONTAINER_NAME;
    }

    @Override
    public float getItemCount() {
        // The count comes from qty, not quantity, and is widened to float to fit Product.
        return realmGet$qty();
    }

    @Override
    public String getName() {
        return realmGet$title();
    }

    @Override
    public float getCost() {
        // The cost uses price, not unitPriceIncludingTax, so it can differ from
        // getTotalBasedOnType. For example, qty 2 and price 4.25 give 8.5, and the double is then
        // narrowed to float.
        return (float) (realmGet$qty() * getPrice());
    }

    @Override
    public float getEstimatedPrice() {
        return realmGet$estimatedPrice();
    }

    public void setEstimatedPrice(float estimatedPrice) {
        realmSet$estimatedPrice(estimatedPrice);
    }

    /**
     *
     * @return
     *     The promotionType
     */
    public String getPromotionType() {
        return realmGet$promotionType();
    }

    /**
     *
     * @param promotionType
     *     The promotion_type
     */
    public void setPromotionType(String promotionType) {
        realmSet$promotionType(promotionType);
    }

    @Override
    public Properties segmentProduct(double position) {
        // Each call builds a new Properties object from a new map, so callers can change the
        // result without affecting later calls.
        Properties segmentProperties = new Properties();
        segmentProperties.putAll(analyticsProperties(position));
        return segmentProperties;
    }

    @Override
    public HashMap<String, Object> analyticsProperties(double position) {
        HashMap<String, Object> analyticsProperties = new HashMap<>();
        // Keys that a combo has no value for are still added with a null value, so every map
        // carries the same set of keys.
        analyticsProperties.put("category", null);
        analyticsProperties.put("currency", StringUtils2.safeString(EcommerceHitFactory.getCurrencyCode()));
        analyticsProperties.put("base_price", DecimalFormatter.format(getOriginalPrice()));
        analyticsProperties.put("brand", null);
        analyticsProperties.put("url", null);
        analyticsProperties.put("packaging", null);
        analyticsProperties.put("points_earned", null);
        // recommended_quantity and quantity are put in as ints, while position keeps the double
        // that was passed in.
        analyticsProperties.put("recommended_quantity", realmGet$recommendedQuantity());
        analyticsProperties.put("recommendation_id", StringUtils2.safeString(realmGet$recommendationId()));
        analyticsProperties.put("recommendation_type", StringUtils2.safeString(realmGet$recommendationType()));
        // is_suggested comes from recommendationType being non-null and non-empty, not from the
        // stored isSuggested flag. A blank recommendationType therefore reports false even when
        // isSuggested is true.
        analyticsProperties.put("is_suggested", realmGet$recommendationType() != null && !realmGet$recommendationType().equals(""));
        analyticsProperties.put("position", position);
        // The same comboId fills the sku, product_id and deal_id keys, and title fills both
        // deal_name and name.
        analyticsProperties.put("sku", StringUtils2.safeString(getComboId()));
        analyticsProperties.put("product_id", StringUtils2.safeString(getComboId()));
        analyticsProperties.put("deal_id", StringUtils2.safeString(getComboId()));
        analyticsProperties.put("deal_name", StringUtils2.safeString(getTitle()));
        analyticsProperties.put("name", StringUtils2.safeString(getTitle()));
        analyticsProperties.put("deal_description", StringUtils2.safeString(getDescription()));
        analyticsProperties.put("price", DecimalFormatter.format(getPrice()));
        analyticsProperties.put("image_url", StringUtils2.safeString(getImage()));
        // promotion_type comes from the combo's type through DealsAnalyticsUtil, not from the
        // stored promotionType field.
        analyticsProperties.put("promotion_type", DealsAnalyticsUtil.getComboCategoryForSegments(getType()));
        // When the limit objects are missing, the redeemed counts and the limits fall back to 0.
        // An absent limit is therefore reported the same way as a limit of zero.
        analyticsProperties.put("daily_deal_redeemed", getConsumedLimit() != null ? getConsumedLimit().getDaily() : 0);
        analyticsProperties.put("daily_limit", getLimit() != null ? getLimit().getDaily() : 0);
        analyticsProperties.put("monthly_deal_redeemed", getConsumedLimit() != null ? getConsumedLimit().getMonthly() : 0);
        analyticsProperties.put("monthly_limit", getLimit() != null ? getLimit().getMonthly() : 0);
        analyticsProperties.put("points_redeemed", getPoints());
        // The original quantity is always sent as an empty string, never as a number.
        analyticsProperties.put("original_quantity", "");
        analyticsProperties.put("quantity", getQty());
        return analyticsProperties;
    }

    public boolean isTypeClosed() {
        // A null type counts as closed. Any other value counts as closed only if it is exactly
        // "CLOSED".
        return getType() == null || "CLOSED".equals(getType());
    }

    /**
     * From here to the end of the class, each method reads or writes its field directly. They are
     * the single path through which the public accessors reach the stored state, and a managed
     * proxy subclass can override them to use the database.
     */
    public String realmGet$comboId() {
        return comboId;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$originalId() {
        return originalId;
    }

    public double realmGet$price() {
        return price;
    }

    public double realmGet$originalPrice() {
        return originalPrice;
    }

    public int realmGet$comboLimit() {
        return comboLimit;
    }

    public int realmGet$quantity() {
        return quantity;
    }

    public String realmGet$image() {
        return image;
    }

    public String realmGet$description() {
        return description;
    }

    public String realmGet$startDate() {
        return startDate;
    }

    public String realmGet$endDate() {
        return endDate;
    }

    public int realmGet$points() {
        return points;
    }

    public boolean realmGet$isActive() {
        return isActive;
    }

    public boolean realmGet$isExclusive() {
        return isExclusive;
    }

    public boolean realmGet$isReorder() {
        return isReorder;
    }

    public boolean realmGet$isSuggested() {
        return isSuggested;
    }

    public String realmGet$updatedDate() {
        return updatedDate;
    }

    public String realmGet$termsAndCondition() {
        return termsAndCondition;
    }

    /**
     * This returns a raw RealmList. Callers such as getItems and getFreegoods treat it as a list
     * of ComboItem.
     */
    public RealmList realmGet$items() {
        return items;
    }

    public RealmList realmGet$freegoods() {
        return freegoods;
    }

    public RealmList realmGet$comboItems() {
        return comboItems;
    }

    public String realmGet$type() {
        return type;
    }

    public String realmGet$skuType() {
        return skuType;
    }

    public String realmGet$promotionType() {
        return promotionType;
    }

    public ComboLimit realmGet$limit() {
        return limit;
    }

    public double realmGet$unitPrice() {
        return unitPrice;
    }

    public double realmGet$unitPriceIncludingTax() {
        return unitPriceIncludingTax;
    }

    public String realmGet$recommendationType() {
        return recommendationType;
    }

    public String realmGet$recommendationId() {
        return recommendationId;
    }

    public float realmGet$estimatedPrice() {
        return estimatedPrice;
    }

    public boolean realmGet$needsReview() {
        return needsReview;
    }

    public int realmGet$recommendedQuantity() {
        return recommendedQuantity;
    }

    public int realmGet$availableToday() {
        return availableToday;
    }

    public String realmGet$configurationId() {
        return configurationId;
    }

    /**
     * This may return null. getOutputMessages is the accessor that replaces null with an empty
     * list.
     */
    public RealmList realmGet$outputMessages() {
        return outputMessages;
    }

    public long realmGet$requestedQuantity() {
        return requestedQuantity;
    }

    /**
     * qty is the counter behind getItemCount, getCost, getTotalBasedOnType and the quantity
     * analytics key.
     */
    public int realmGet$qty() {
        return qty;
    }

    public ComboConsumedLimit realmGet$consumedLimit() {
        return consumedLimit;
    }

    /**
     * The setter does not check its argument, so it accepts null, and equals and hashCode then
     * throw until an id is set.
     */
    public void realmSet$comboId(String value) {
        comboId = value;
    }

    public void realmSet$title(String value) {
        title = value;
    }

    public void realmSet$originalId(String value) {
        originalId = value;
    }

    public void realmSet$price(double value) {
        price = value;
    }

    public void realmSet$originalPrice(double value) {
        originalPrice = value;
    }

    public void realmSet$comboLimit(int value) {
        comboLimit = value;
    }

    public void realmSet$quantity(int value) {
        quantity = value;
    }

    public void realmSet$image(String value) {
        image = value;
    }

    public void realmSet$description(String value) {
        description = value;
    }

    public void realmSet$startDate(String value) {
        startDate = value;
    }

    public void realmSet$endDate(String value) {
        endDate = value;
    }

    public void realmSet$points(int value) {
        points = value;
    }

    public void realmSet$isActive(boolean value) {
        isActive = value;
    }

    public void realmSet$isExclusive(boolean value) {
        isExclusive = value;
    }

    public void realmSet$isReorder(boolean value) {
        isReorder = value;
    }

    public void realmSet$isSuggested(boolean value) {
        isSuggested = value;
    }

    public void realmSet$updatedDate(String value) {
        updatedDate = value;
    }

    public void realmSet$termsAndCondition(String value) {
        termsAndCondition = value;
    }

    public void realmSet$items(RealmList value) {
        items = value;
    }

    public void realmSet$freegoods(RealmList value) {
        freegoods = value;
    }

    public void realmSet$comboItems(RealmList value) {
        comboItems = value;
    }

    public void realmSet$type(String value) {
        type = value;
    }

    public void realmSet$skuType(String value) {
        skuType = value;
    }

    public void realmSet$promotionType(String value) {
        promotionType = value;
    }

    /**
     * A null limit is allowed. The analytics map then reports daily_limit and monthly_limit as 0.
     */
    public void realmSet$limit(ComboLimit value) {
        limit = value;
    }

    public void realmSet$unitPrice(double value) {
        unitPrice = value;
    }

    public void realmSet$unitPriceIncludingTax(double value) {
        unitPriceIncludingTax = value;
    }

    public void realmSet$recommendationType(String value) {
        recommendationType = value;
    }

    public void realmSet$recommendationId(String value) {
        recommendationId = value;
    }

    public void realmSet$estimatedPrice(float value) {
        estimatedPrice = value;
    }

    public void realmSet$needsReview(boolean value) {
        needsReview = value;
    }

    public void realmSet$recommendedQuantity(int value) {
        recommendedQuantity = value;
    }

    public void realmSet$availableToday(int value) {
        availableToday = value;
    }

    public void realmSet$configurationId(String value) {
        configurationId = value;
    }

    public void realmSet$outputMessages(RealmList value) {
        outputMessages = value;
    }

    public void realmSet$requestedQuantity(long value) {
        requestedQuantity = value;
    }

    /**
     * Writing qty alone leaves quantity and availableToday unchanged. setQuantities is the way to
     * update all three together.
     */
    public void realmSet$qty(int value) {
        qty = value;
    }

    /**
     * A null consumed limit is allowed. The analytics map then reports the daily and monthly
     * redeemed counts as 0.
     */
    public void realmSet$consumedLimit(ComboConsumedLimit value) {
        consumedLimit = value;
    }
}
