/*
 * Holds one product record stored in a Realm database and derives display, filtering and discount
 * values from it. Most public getters and setters go through the realmGet$/realmSet$ accessor
 * pairs. A managed Realm proxy subclass can override those pairs to reach stored data, while an
 * unmanaged instance uses the plain fields. Derived values combine the linked Packaging, Price and
 * Brand objects, the localized keg string from ResourceStrings, ItemHelper for formatting and unit
 * conversion, and an AppConfig flag for the returnable logo. Many getters substitute an empty
 * string or zero for a null field, so callers of those getters do not need null checks.
 */
package com.dranero.android.tapwiser.model;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.util.StringUtils2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Basic model object for a product.
 */
public class Item extends RealmObject implements ItemCategory {

	/**
	 * Field-name strings, each matching a declared field below; IS_HIDDEN maps to the field named
	 * hidden, not isHidden, so these work wherever a field name string is expected.
	 */
	public static final String ITEM_ID = "itemID";
	public static final String IS_SELECTABLE = "isSelectable";
	public static final String PRICING_CONDITION = "pricingCondition";
	public static final String IS_FREE_GOOD = "isFreeGood";
	public static final String BRAND_ID = "brandID";
	public static final String DISPLAYED_BRAND_NAME = "displayedBrandName";
	public static final float UNAVAILABLE = -1;
	public static final String IS_HIDDEN = "hidden";
	public static final String NAME = "name";

	/**
	 * isAbBrand treats any brand ID containing this exact substring as not an AB brand, so
	 * "123-_-9" yields false and "123-9" yields true.
	 */
	private static final String NON_AB_DELIMITER = "-_-";
	/**
	 * isSelectable compares against this ignoring case, so "FALSE" and "False" also mean not
	 * selectable.
	 */
	private static final String FALSE = "false";

	/**
	 * Primary key; equals compares items by this value alone.
	 */
	@PrimaryKey
	private String itemID;

	/**
	 * Package-private and read and written directly, without a realmGet$/realmSet$ pair;
	 * getCategoryName reads it through getCategory.
	 */
	Category category; // The actual category that the item maps to.

	private String upc;
	private String name;
	private String brandID;

	private int minimumOrderQuantity;
	private String imageURL;

	/**
	 * Stored as a float; getInventoryCount rounds it, while isItemOutOfStock tests the raw value.
	 */
	private float inventoryCount;

	private int lastQtyDelivered;
	private String freeGoodID;
	private String brandName;
	private int lastPocInventory;
	private String description;
	private boolean hidden;
	private String itemDescription;
	private Price price;
	private Packaging packaging;

	private float popularityRating;

	private Brand brand;
	/**
	 * Nullable, and getCurrentPocInventory returns it unchanged, so callers may receive null.
	 */
	private Integer currentPocInventory;
	private boolean isFreeGood;

	// Null or empty is treated as true.
	private String isSelectable;

	private String materialType;
	private boolean isInWatchlist;
	private int amountFreeInTruck;
	private BalanceLimit limit;
	private boolean isExclusive;
	/**
	 * Both nullable Integers; getSalesRanking and getRelevance report null as 0.
	 */
	private Integer salesRanking;
	private Integer relevance;
	private String brandCategoryName;
	private Integer maximumOrderLimit;
	private RealmList<OrderItem> orderItems;

	private boolean hasMultipleDiscountGroups;

	private boolean hasCombo;
	private String displayedBrandName;

	/**
	 * Equality depends only on itemID, so two instances holding different field values but the
	 * same ID are equal. A non-Item or null argument gives false. A null ID on the argument throws
	 * NullPointerException from the equals call.
	 */
	@Override
	public boolean equals(Object item) {

		//check class type
		if (item instanceof Item) {
			Item itemObj = (Item) item;
			//check ID
			return itemObj.getItemID().equals(this.getItemID());
		}
		return false;
	}

	/**
	 * Only a Realm proxy subclass passes the instanceof check, so a plain new Item() skips the
	 * context injection.
	 */
	public Item() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public Category getCategory() {

		return category;
	}

	@Override
	public void setCategory(Category category) {

		this.category = category;
	}

	/**
	 * A stored null is reported as 0, so unset items sort as if their relevance were zero.
	 */
	public Integer getRelevance() {

		return this.realmGet$relevance() != null ? this.realmGet$relevance() : 0;
	}

	public void setRelevance(Integer relevance) {

		this.realmSet$relevance(relevance);
	}

	public Integer getSalesRanking() {

		return this.realmGet$salesRanking() != null ? this.realmGet$salesRanking() : 0;
	}

	public void setSalesRanking(Integer salesRanking) {

		this.realmSet$salesRanking(salesRanking);
	}

	public String getUPC() {

		return upc;
	}

	public void setUPC(String upc) {

		this.realmSet$upc(upc);
	}

	/**
	 * Returns "" instead of null, which lets getDescription, getValidBrandName and the packaging
	 * methods use the name without null checks.
	 */
	public String getName() {

		return this.realmGet$name() == null ? "" : this.realmGet$name();
	}

	public void setName(String name) {

		this.realmSet$name(name);
	}

	public String getBrandID() {

		return realmGet$brandID();
	}

	public Brand getBrand() {

		return this.realmGet$brand();
	}

	public int getMinimumOrderQuantity() {

		return minimumOrderQuantity;
	}

	public void setMinimumOrderQuantity(int minimumOrderQuantity) {

		this.realmSet$minimumOrderQuantity(minimumOrderQuantity);
	}

	public String getImageURL() {

		return imageURL;
	}

	public void setImageURL(String imageURL) {

		this.realmSet$imageURL(imageURL);
	}

	/**
	 * Math.round on the stored float rounds half up, so 2.5 becomes 3 and 2.4 becomes 2.
	 */
	public int getInventoryCount() {

		return Math.round(this.realmGet$inventoryCount());
	}

	public int getLastQtyDelivered() {

		return lastQtyDelivered;
	}

	public void setLastQtyDelivered(int lastQtyDelivered) {

		this.realmSet$lastQtyDelivered(lastQtyDelivered);
	}

	public String getFreeGoodID() {

		return freeGoodID;
	}

	public void setFreeGoodID(String freeGoodID) {

		this.realmSet$freeGoodID(freeGoodID);
	}

	/**
	 * Unlike getName, this can return null when no brand name was set or derived.
	 */
	public String getBrandName() {

		return realmGet$brandName();
	}

	public int getLastPocInventory() {

		return lastPocInventory;
	}

	public void setLastPocInventory(int lastPocInventory) {

		this.realmSet$lastPocInventory(lastPocInventory);
	}

	/**
	 * Falls back to getName when the description is null or empty. Because getName itself falls
	 * back to "", this never returns null.
	 */
	public String getDescription() {

		if ((this.realmGet$description() != null) && !this.realmGet$description().isEmpty()) {
			return this.realmGet$description();
		} else {
			return getName();
		}
	}

	public void setDescription(String description) {

		this.realmSet$description(description);
	}

	/**
	 * Returns "" when there is no packaging; otherwise it returns whatever Packaging reports,
	 * which may be null.
	 */
	public String getVolumetry() {
		return this.realmGet$packaging() == null ? "" : this.realmGet$packaging().getVolumetry();
	}

	public Price getPrice() {

		return this.realmGet$price();
	}

	public void setPrice(Price price) {

		this.realmSet$price(price);
	}

	/**
	 * Returns 0 when no Price is linked. getProductUnitPrice reaches the same result through
	 * getPrice.
	 */
	public float getUnitPrice() {

		if (realmGet$price() == null) {
			return 0f;
		}
		return realmGet$price().getUnitPrice();
	}

	public float getProductUnitPrice() {

		if (getPrice() == null) {
			return 0f;
		}
		return getPrice().getUnitPrice();
	}

	public String getItemID() {

		return this.realmGet$itemID();
	}

	public void setItemID(String itemID) {

		this.realmSet$itemID(itemID);
	}

	public String getID() {

		return getItemID();
	}

	/**
	 * Gets a description of the item's packaging.
	 *
	 * @return The short or long PackagingDescription, based on whether the item is a keg
	 */
	public String getPackagingDescription() {

		// if we have a keg then always return back short
		return isKeg() ? getShortPackagingDescription() : getLongPackagingDescription();
	}

	/**
	 * Gets the nice description of the item's packaging that we always want to display in the UI.
	 *
	 * @return The PackagingDescription
	 */
	public String getShortPackagingDescription() {

		// Passing null volumetry leaves the choice of volume text to
		// Packaging.getShortDescription.
		return getShortPackagingDescription(null);

	}

	/**
	 * Free goods return their name before packaging is checked, so a free good without packaging
	 * still gets a label. Without packaging, the result is "". Keg detection is a case-insensitive
	 * substring test against the localized keg string. For example, the container "Keg 30L" takes
	 * the keg branch when that string is "keg". Other containers use the packaging's own short
	 * description with the given volumetry.
	 */
	public String getShortPackagingDescription(String volumetry) {
		if (isFreeGood()) {
			return getName();
		}
		if (getPackaging() == null) {
			return "";
		}
		String packagingDescription;
		Packaging packaging = getPackaging();

		ItemHelper itemhelper = new ItemHelper();
		// The null check on the container name must come first, because a null name would
		// otherwise throw on toLowerCase.
		if (packaging.getContainerName() != null
			&& packaging.getContainerName().toLowerCase().contains(ResourceStrings.getString(R.string.global_keg).toLowerCase())) {
			packagingDescription = itemhelper.getKegDescription(packaging, false, false);
		} else {
			packagingDescription = packaging.getShortDescription(volumetry);
		}
		return packagingDescription;
	}

	public String getLongPackagingDescription() {
		return getLongPackagingDescription(null);

	}

	/**
	 * Unlike the short form, a null container name returns "" here instead of reaching Packaging.
	 * Kegs get the helper's keg text with its third flag set to true. Other items combine the
	 * volumetry, packaging and item description through ItemHelper.
	 */
	public String getLongPackagingDescription(String volumetry) {

		if (getPackaging() == null || getPackaging().getContainerName() == null) {
			return "";
		}

		String packagingDescription;
		ItemHelper itemhelper = new ItemHelper();
		Packaging packaging = getPackaging();

		if (packaging.getContainerName().toLowerCase().contains(ResourceStrings.getString(R.string.global_keg).toLowerCase())) {
			packagingDescription = itemhelper.getKegDescription(packaging, false, true);
		} else {
			packagingDescription = itemhelper.getPackagingDescription(volumetry, packaging, this.getItemDescription());
		}
		return packagingDescription;
	}

	public void setBrandName(String brandName) {

		this.realmSet$brandName(brandName);
	}

	/**
	 * Fills brandName only when it is currently null or empty, so a name that was already stored
	 * is never overwritten. For example, with an empty brand name and a brand named " Club ",
	 * brandName becomes "Club". With a null brand, brandName falls back to the item name. The
	 * brand link is stored in every case, including null.
	 */
	public void setBrand(Brand brand) {
		if (StringUtils2.isNullOrEmpty(getBrandName())) {
			if (brand != null && brand.getName() != null) {
				setBrandName(brand.getName().trim());
			} else {
				setBrandName(getName());
			}
		}
		this.realmSet$brand(brand);
	}

	public void setPopularityRating(float popularityRating) {

		this.realmSet$popularityRating(popularityRating);
	}

	public float getPopularityRating() {

		return this.realmGet$popularityRating();
	}

	/**
	 * Uses the same case-insensitive substring test as the packaging description methods, so "Mini
	 * Keg" counts as a keg when the keg string is "keg".
	 */
	public boolean isKeg() {

		return this.realmGet$packaging() != null && this.realmGet$packaging().getContainerName() != null
			&& this.realmGet$packaging().getContainerName().toLowerCase().contains(
			ResourceStrings.getString(R.string.global_keg).toLowerCase());
	}

	public boolean isExclusive() {
		return this.realmGet$isExclusive();
	}

	public void setExclusive(boolean isExclusive) {

		this.realmSet$isExclusive(isExclusive);
	}

	public void setIsSelectable(String isSelectable) {

		this.realmSet$isSelectable(isSelectable);
	}

	public void setAmountFreeInTruck(int amountFreeInTruck) {

		this.realmSet$amountFreeInTruck(amountFreeInTruck);
	}

	public void setInventoryCount(float inventoryCount) {

		this.realmSet$inventoryCount(inventoryCount);
	}

	/**
	 * Unlike isKeg, this uses the true keg volume only when the container name equals the keg
	 * string exactly, ignoring case. "KEG" qualifies, but "Keg 30L" falls back to the packaging
	 * item size. The chosen size is then converted using the packaging's unit of measurement.
	 * Without packaging, the result is 0.
	 */
	public float getLitersForUnitSize() {

		if (this.realmGet$packaging() == null) {
			return 0f;
		}

		float itemSize = this.realmGet$packaging().getItemSize();
		float kegLiters = this.realmGet$packaging().getContainerName() != null && this.realmGet$packaging().getContainerName().equalsIgnoreCase(
			ResourceStrings.getString(R.string.global_keg)) ? this.realmGet$packaging().determineKegTrueVolume() : itemSize;

		return new ItemHelper().convertToLiters(this.realmGet$packaging().getUnitOfMeasurement(), kegLiters);
	}

	/**
	 * Tests the raw float for exactly 0. A count of 0.3 is therefore not out of stock, even though
	 * getInventoryCount rounds it to 0.
	 */
	public boolean isItemOutOfStock() {

		return this.realmGet$inventoryCount() == 0;
	}

	public boolean isHidden() {

		return this.realmGet$hidden();
	}

	public void setHidden(boolean hidden) {

		this.realmSet$hidden(hidden);
	}

	public boolean isNotHidden() {

		return !this.realmGet$hidden();
	}

	public String getItemDescription() {

		return this.realmGet$itemDescription() == null ? "" : this.realmGet$itemDescription();
	}

	public void setItemDescription(String itemDescription) {

		this.realmSet$itemDescription(itemDescription);
	}

	/**
	 * Gets the package size of this item, scaled by 128.
	 *
	 * @return the package quantity.
	 */
	public float getPackageQuantity() {
		// The helper's package size is multiplied by 128, so a size of 0.5 gives 64 and a size of
		// 2 gives 256.
		ItemHelper itemHelper = new ItemHelper();
		return itemHelper.getPackageSize(getPackaging()) * 128;
	}

	/**
	 * Returns false when there is no price or the discount list is null or empty. Hidden discounts
	 * are skipped, and the first visible discount whose type is either stepped string returns true
	 * immediately.
	 */
	@SuppressWarnings("ConstantConditions")
	public boolean hasDiscountStepped() {

		if (this.realmGet$price() == null || this.realmGet$price().getDiscounts() == null || this.realmGet$price().getDiscounts().isEmpty()) {
			return false;
		}

		for (Discount discount : this.realmGet$price().getDiscounts()) {
			if (!discount.isHidden()) {
				if ("STEPPED_DISCOUNT".equals(discount.getDiscountType())
					|| "STEPPED_FREE_GOOD".equals(discount.getDiscountType())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same guard and hidden filter as hasDiscountStepped, but the match is an earn level type of
	 * exactly "VOL", compared case-sensitively.
	 */
	@SuppressWarnings("ConstantConditions")
	public boolean hasVolumeDiscount() {

		if (this.realmGet$price() == null || this.realmGet$price().getDiscounts() == null || this.realmGet$price().getDiscounts().isEmpty()) {
			return false;
		}

		for (Discount discount : this.realmGet$price().getDiscounts()) {
			if (!discount.isHidden()) {
				if ("VOL".equals(discount.getEarnLevelType())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gets whether or not this item is returnable, only when the returnable logo is configured to be displayed.
	 *
	 * @return true if the logo is displayed and the packaging is returnable, false otherwise
	 */
	public boolean isReturnable() {
		// The AppConfig flag gates the result, so a returnable package still reports false when
		// the logo flag is off. isReturnableItem gives the same packaging check without the flag.
		if (AppConfig.isEnabled("IS_RETURNABLE_LOGO_DISPLAYED")) {
			return this.realmGet$packaging() != null && this.realmGet$packaging().isReturnable();
		} else {
			return false;
		}
	}

	public boolean isReturnableItem() {
		return this.realmGet$packaging() != null && this.realmGet$packaging().isReturnable();
	}

	/**
	 * Gets the official brand name for the item if it is an AB brand, otherwise returns the item's name.
	 *
	 * @return the brand name for the item.
	 */
	public String getValidBrandName() {

		// Non-AB items always use the item name. AB items try, in order, the stored brand name,
		// the linked brand's name and then the item name. Because getName never returns null, the
		// final "" branch is reached only when the name is empty too.
		if (!isAbBrand()) {
			return getName();
		} else if (StringUtils2.isNotNullOrEmpty(getBrandName())) {
			return getBrandName();
		} else if ((realmGet$brand() != null) && StringUtils2.isNotNullOrEmpty(realmGet$brand().getName())) {
			return realmGet$brand().getName();
		} else if (StringUtils2.isNotNullOrEmpty(getName())) {
			return getName();
		} else {
			return "";
		}
	}

	/**
	 * Get the lower cased item's name for filtering.
	 *
	 * @return lower cased item's item name if not null or empty otherwise returns an empty String.
	 */
	public String getValidName() {

		// Reads the raw name and lowercases it with the default locale, giving "" for a null or
		// empty name.
		if (StringUtils2.isNotNullOrEmpty(this.realmGet$name())) {
			return this.realmGet$name().toLowerCase();
		}

		return "";
	}

	/**
	 * Gets the filter value built from the item's name and brand name.
	 *
	 * @return the filter value.
	 */
	public String getValidNameFilter() {

		// Builds a two-line search string joined by the platform line separator that %n produces.
		// For a non-AB item named "Pilsner", itemName is also "Pilsner", so the result is
		// "pilsner" then "Pilsner". For an AB item named "Pilsner" with brand name "Club", the
		// result is "pilsner" then "Club". When itemName is empty, only the lowercased name is
		// returned.
		String itemName = getValidBrandName();
		if (!isAbBrand()) {
			if (StringUtils2.isNotNullOrEmpty(getValidName())) {
				return String.format("%s%n%s", getValidName(), itemName);
			}
			return itemName;
		} else if (StringUtils2.isNotNullOrEmpty(itemName)) {
			return String.format("%s%n%s", getValidName(), itemName);
		}
		return getValidName();
	}

	/**
	 * Checks to see if the item is an AB brand.  Non AB brands contain a delimiter in their brand ID.
	 *
	 * @return boolean
	 */
	public boolean isAbBrand() {

		// A missing brand ID counts as an AB brand, so items without one take the AB branch in
		// getValidBrandName and getValidNameFilter.
		if (this.realmGet$brandID() == null) {
			return true;
		}
		return !this.realmGet$brandID().contains(NON_AB_DELIMITER);
	}

	public boolean isFreeGood() {

		return this.realmGet$isFreeGood();
	}

	public void setIsFreeGood(boolean isFreeGood) {

		this.realmSet$isFreeGood(isFreeGood);
	}

	/**
	 * Tells us if this should be considered as an item that can be selected by the user in the UI.
	 * A null or empty value counts as selectable.
	 *
	 * @return Boolean
	 */
	public boolean isSelectable() {
		// Only the text "false", in any letter case, makes an item unselectable. Null, "", "no" or
		// "0" all count as selectable.
		if (StringUtils2.isNullOrEmpty(this.realmGet$isSelectable())) {
			return true;
		} else {
			return !this.realmGet$isSelectable().equalsIgnoreCase(FALSE);
		}
	}

	public String getMaterialType() {

		return this.realmGet$materialType();
	}

	public void setMaterialType(String materialType) {

		this.realmSet$materialType(materialType);
	}

	public boolean isInWatchlist() {

		return this.realmGet$isInWatchlist();
	}

	/**
	 * Sets the new value of is in watch list.
	 *
	 * @param isInWatchlist true: item is in watch list.
	 */
	public void setInWatchlist(boolean isInWatchlist) {

		this.realmSet$isInWatchlist(isInWatchlist);
	}

	/**
	 * Returns the first discount in list order, whether or not it is hidden. Returns null when
	 * there is no price or the list is null or empty.
	 */
	@SuppressWarnings("ConstantConditions")
	public Discount getDiscount() {

		if (this.realmGet$price() == null || this.realmGet$price().getDiscounts() == null || this.realmGet$price().getDiscounts().isEmpty()) {
			return null;
		} else {
			return this.realmGet$price().getDiscounts().get(0);
		}
	}

	public BalanceLimit getLimit() {

		return this.realmGet$limit();
	}

	public void setLimit(BalanceLimit limit) {

		this.realmSet$limit(limit);
	}

	public Integer getCurrentPocInventory() {

		return this.realmGet$currentPocInventory();
	}

	public void setCurrentPocInventory(Integer currentPocInventory) {

		this.realmSet$currentPocInventory(currentPocInventory);
	}

	public Packaging getPackaging() {

		return this.realmGet$packaging();
	}

	public void setPackaging(Packaging packaging) {

		this.realmSet$packaging(packaging);
	}

	/**
	 * Gets a description of the item's packaging container.
	 *
	 * @return The packaging container description
	 */
	public String getPackagingContainer() {

		// Normalizes both a missing packaging and a null or empty container name to "", so the
		// result is never null.
		String itemDescription;
		if (this.realmGet$packaging() == null) {
			itemDescription = "";
		} else {
			itemDescription = this.realmGet$packaging().getContainerName();
			if (StringUtils2.isNullOrEmpty(itemDescription)) {
				itemDescription = "";
			}
		}
		return itemDescription;
	}

	/**
	 * Get the style of the item's brand, otherwise returns empty String.
	 */
	public String getStyle() {
		// Returns "" when there is no brand, or when the brand's style is null or empty.
		if (this.realmGet$brand() == null) {
			return "";
		}
		return StringUtils2.isNullOrEmpty(this.realmGet$brand().getStyle()) ? "" : this.realmGet$brand().getStyle();
	}

	public int getAmountFreeInTruck() {

		return this.realmGet$amountFreeInTruck();
	}

	/**
	 * Return parent brand id if present, otherwise the item's brand id
	 *
	 * @return brand id
	 */
	public String safelyGetBrandId() {
		// A linked Brand takes precedence, so its ID is returned even when the item's own brandID
		// differs, and that ID may be null. The item's own brandID is used only when no Brand is
		// linked, and "" is returned when both are absent.
		String id = "";
		if (this.realmGet$brand() != null) {
			id = this.realmGet$brand().getBrandID();
		} else {
			if (this.realmGet$brandID() != null) {
				id = this.realmGet$brandID();
			}
		}

		return id;
	}

	public boolean hasMultipleDiscountGroups() {

		return this.realmGet$hasMultipleDiscountGroups();
	}

	public void setHasMultipleDiscountGroups(boolean hasMultipleDiscountGroups) {

		this.realmSet$hasMultipleDiscountGroups(hasMultipleDiscountGroups);
	}

	public void setBrandID(String brandID) {
		this.realmSet$brandID(brandID);
	}

	/**
	 * The realmGet$/realmSet$ pairs from here on read and write the fields directly. The public
	 * methods above call them, so a Realm proxy subclass that overrides a pair takes over every
	 * access made through it.
	 */
	public Integer realmGet$currentPocInventory() {
		return currentPocInventory;
	}

	public Integer realmGet$relevance() {
		return relevance;
	}

	public void realmSet$currentPocInventory(Integer currentPocInventory) {
		this.currentPocInventory = currentPocInventory;
	}

	public void realmSet$relevance(Integer relevance) {
		this.relevance = relevance;
	}

	public int realmGet$amountFreeInTruck() {
		return amountFreeInTruck;
	}

	public float realmGet$inventoryCount() {
		return inventoryCount;
	}

	public float realmGet$popularityRating() {
		return popularityRating;
	}

	public String realmGet$isSelectable() {
		return isSelectable;
	}

	public void realmSet$amountFreeInTruck(int amountFreeInTruck) {
		this.amountFreeInTruck = amountFreeInTruck;
	}

	public void realmSet$inventoryCount(float inventoryCount) {
		this.inventoryCount = inventoryCount;
	}

	public void realmSet$popularityRating(float popularityRating) {
		this.popularityRating = popularityRating;
	}

	public void realmSet$isSelectable(String isSelectable) {
		this.isSelectable = isSelectable;
	}

	public boolean realmGet$isFreeGood() {
		return isFreeGood;
	}

	public void realmSet$isFreeGood(boolean isFreeGood) {
		this.isFreeGood = isFreeGood;
	}



	public String realmGet$name() {
		return name;
	}

	public String realmGet$brandName() {
		return brandName;
	}

	public String realmGet$itemID() {
		return itemID;
	}

	public String realmGet$brandID() {
		return brandID;
	}

	public String realmGet$freeGoodID() {
		return freeGoodID;
	}

	public String realmGet$imageURL() {
		return imageURL;
	}

	public String realmGet$description() {
		return description;
	}

	public String realmGet$itemDescription() {
		return itemDescription;
	}

	public String realmGet$upc() {
		return upc;
	}

	public String realmGet$displayedBrandName() {
		return displayedBrandName;
	}

	public String realmGet$brandCategoryName() {
		return brandCategoryName;
	}

	public int realmGet$minimumOrderQuantity() {
		return minimumOrderQuantity;
	}

	public int realmGet$lastQtyDelivered() {
		return lastQtyDelivered;
	}

	public int realmGet$lastPocInventory() {
		return lastPocInventory;
	}

	public Brand realmGet$brand() {
		return brand;
	}

	public Price realmGet$price() {
		return price;
	}

	public Packaging realmGet$packaging() {
		return packaging;
	}

	public boolean realmGet$hasCombo() {
		return hasCombo;
	}

	public void realmSet$name(String name) {
		this.name = name;
	}

	public void realmSet$brandName(String brandName) {
		this.brandName = brandName;
	}

	public void realmSet$itemID(String itemID) {
		this.itemID = itemID;
	}

	public void realmSet$brandID(String brandID) {
		this.brandID = brandID;
	}

	public void realmSet$freeGoodID(String freeGoodID) {
		this.freeGoodID = freeGoodID;
	}

	public void realmSet$imageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void realmSet$description(String description) {
		this.description = description;
	}

	public void realmSet$itemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public void realmSet$upc(String upc) {
		this.upc = upc;
	}

	public void realmSet$displayedBrandName(String displayedBrandName) {
		this.displayedBrandName = displayedBrandName;
	}

	public void realmSet$brandCategoryName(String brandCategoryName) {
		this.brandCategoryName = brandCategoryName;
	}

	public void realmSet$minimumOrderQuantity(int minimumOrderQuantity) {
		this.minimumOrderQuantity = minimumOrderQuantity;
	}

	public void realmSet$lastQtyDelivered(int lastQtyDelivered) {
		this.lastQtyDelivered = lastQtyDelivered;
	}

	public void realmSet$lastPocInventory(int lastPocInventory) {
		this.lastPocInventory = lastPocInventory;
	}

	public void realmSet$brand(Brand brand) {
		this.brand = brand;
	}

	public void realmSet$price(Price price) {
		this.price = price;
	}

	public void realmSet$packaging(Packaging packaging) {
		this.packaging = packaging;
	}

	public void realmSet$hasCombo(boolean hasCombo) {
		this.hasCombo = hasCombo;
	}

	public boolean hasAnItemDescription() {

		return StringUtils2.isNotNullOrEmpty(this.realmGet$itemDescription());
	}

	public boolean hasCombo() {

		return this.realmGet$hasCombo();
	}

	public void setHasCombo(boolean hasCombo) {

		this.realmSet$hasCombo(hasCombo);
	}

	/**
	 * Scans the whole list without stopping early. The result is true when any discount is not
	 * hidden, and false for a missing price or a null or empty list.
	 */
	public boolean hasAtLeastOneNonHiddenDiscount() {

		if (this.realmGet$price() == null || this.realmGet$price().getDiscounts() == null || this.realmGet$price().getDiscounts().isEmpty()) {
			return false;
		}

		boolean isAtLeastOneNonHiddenDiscount = false;

		for (Discount discount : this.realmGet$price().getDiscounts()) {
			if (!discount.isHidden()) {
				isAtLeastOneNonHiddenDiscount = true;
			}
		}

		return isAtLeastOneNonHiddenDiscount;
	}

	public boolean realmGet$isInWatchlist() {
		return isInWatchlist;
	}

	public boolean realmGet$hasMultipleDiscountGroups() {
		return hasMultipleDiscountGroups;
	}

	public String realmGet$materialType() {
		return materialType;
	}

	public BalanceLimit realmGet$limit() {
		return limit;
	}

	public boolean realmGet$hidden() {
		return hidden;
	}

	public void realmSet$isInWatchlist(boolean isInWatchlist) {
		this.isInWatchlist = isInWatchlist;
	}

	public boolean realmGet$isExclusive() {
		return isExclusive;
	}

	public void realmSet$hasMultipleDiscountGroups(boolean hasMultipleDiscountGroups) {
		this.hasMultipleDiscountGroups = hasMultipleDiscountGroups;
	}

	public void realmSet$materialType(String materialType) {
		this.materialType = materialType;
	}

	public void realmSet$limit(BalanceLimit limit) {
		this.limit = limit;
	}

	public void realmSet$hidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void realmSet$isExclusive(boolean isExclusive) {
		this.isExclusive = isExclusive;
	}

	public Integer realmGet$salesRanking() {
		return salesRanking;
	}

	public void realmSet$salesRanking(Integer salesRanking) {
		this.salesRanking = salesRanking;
	}

	public String getBrandCategoryName() {

		return realmGet$brandCategoryName();
	}

	public void setBrandCategoryName(String brandCategoryName) {

		this.realmSet$brandCategoryName(brandCategoryName);
	}

	/**
	 * Returns "" when no category is set; otherwise it returns the category's name, which may be
	 * null.
	 */
	public String getCategoryName() {
		return this.getCategory()!=null?this.getCategory().getName():"";
	}

	public void setDisplayedBrandName(String displayedBrandName) {

		this.realmSet$displayedBrandName(displayedBrandName);
	}

	public Integer getMaximumOrderLimit() {
		return realmGet$maximumOrderLimit();
	}

	public void setMaximumOrderLimit(Integer maximumOrderLimit) {
		this.realmSet$maximumOrderLimit(maximumOrderLimit);
	}

	public Integer realmGet$maximumOrderLimit() {
		return maximumOrderLimit;
	}

	public void realmSet$maximumOrderLimit(Integer maximumOrderLimit) {
		this.maximumOrderLimit = maximumOrderLimit;
	}

	/**
	 * This accessor pair uses the raw RealmList type, while getOrderItems and setOrderItems expose
	 * it as RealmList of OrderItem.
	 */
	public RealmList realmGet$orderItems() {
		return orderItems;
	}

	public void realmSet$orderItems(RealmList orderItems) {
		this.orderItems = orderItems;
	}

	public RealmList<OrderItem> getOrderItems() {
		return this.realmGet$orderItems();
	}

	public void setOrderItems(RealmList<OrderItem> orderItems) {
		this.realmSet$orderItems(orderItems);
	}

}
