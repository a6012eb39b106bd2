package com.dranero.android.tapwiser.modelhelpers;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.model.exceptions.DiscountNotFoundException;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.util.StringUtils2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Names, packaging texts, sizes, brands and discounts of catalog items.
 */
public class ItemHelper {

    private static final float LITERS_PER_GALLON = 3.78541f;
    private static final float LITERS_PER_OUNCE = 0.0295735f;

    private List<Item> sortedItems = new ArrayList<>();

    public String getDisplayName(Item item) {
        return item == null ? "" : StringUtils2.safeString(item.getValidName());
    }

    public String getItemName(Item item) {
        return item == null ? "" : StringUtils2.safeString(item.getName());
    }

    /**
     * A keg's text, "50L Keg"; with the count, "2x 50L Keg"; the long form adds the packaging's
     * name when it has one.
     */
    public String getKegDescription(Packaging packaging, boolean withCount, boolean longForm) {
        if (packaging == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (withCount && packaging.getUnitCount() > 0) {
            text.append(packaging.getUnitCount()).append("x ");
        }
        if (StringUtils2.isNotEmpty(packaging.getVolumetry())) {
            text.append(packaging.getVolumetry()).append(' ');
        }
        text.append(StringUtils2.safeString(packaging.getContainerName()));
        if (longForm && StringUtils2.isNotEmpty(packaging.getName())) {
            text.append(" - ").append(packaging.getName());
        }
        return text.toString().trim();
    }

    /**
     * The packaging's short text followed by the item's own description, when it has one.
     */
    public String getPackagingDescription(String volumetry, Packaging packaging, String itemDescription) {
        String text = packaging == null ? "" : packaging.getShortDescription(volumetry);
        if (StringUtils2.isNotEmpty(itemDescription)) {
            text = text.isEmpty() ? itemDescription : text + " " + itemDescription;
        }
        return text;
    }

    /**
     * The size of one package in the packaging's own unit, 0 without packaging.
     */
    public float getPackageSize(Packaging packaging) {
        return packaging == null ? 0f : packaging.getItemSize();
    }

    /**
     * The value in liters; the unit is ml, cl, l, oz or gal (an unknown or missing unit is liters).
     */
    public float convertToLiters(String unitOfMeasurement, float value) {
        if (unitOfMeasurement == null) {
            return value;
        }
        switch (unitOfMeasurement.trim().toLowerCase(Locale.ROOT)) {
            case "ml":
                return value / 1000f;
            case "cl":
                return value / 100f;
            case "oz":
            case "fl oz":
                return value * LITERS_PER_OUNCE;
            case "gal":
                return value * LITERS_PER_GALLON;
            default:
                return value;
        }
    }

    /** The item's brand (the default brand when the item's is not stored). */
    public Brand getBrand(LocalDatabaseHelper helper, LocalDatabase db, Item item) throws RealmObjectNotFoundException {
        return helper.findBrandOrDefault(db, item.getBrandID());
    }

    /** The item's first discount, or null when its price has none. */
    public Discount getDiscount(Item item) {
        if (item.getPrice() == null || item.getPrice().getDiscounts() == null || item.getPrice().getDiscounts().isEmpty()) {
            return null;
        }
        return item.getPrice().getDiscounts().get(0);
    }

    /** The item's discount of the given type (such as "VOL"). */
    public Discount getDiscountValue(Item item, String discountType) throws DiscountNotFoundException {
        if (item.getPrice() != null && item.getPrice().getDiscounts() != null) {
            for (Discount discount : item.getPrice().getDiscounts()) {
                if (discountType.equals(discount.getDiscountType())) {
                    return discount;
                }
            }
        }
        throw new DiscountNotFoundException();
    }

    /** The stored items of the given IDs, in the same order (null where one is not stored). */
    public List<Item> getItemsById(LocalDatabase db, LocalDatabaseHelper helper, List<String> itemIds) {
        List<Item> items = new ArrayList<>();
        for (String itemId : itemIds) {
            items.add(helper.findItem(db, itemId));
        }
        return items;
    }

    /** A discount's text on the item's rows: its title, else its description. */
    public String getDiscountLabel(LocalDatabase db, Item item, Discount discount) {
        if (discount == null) {
            return "";
        }
        return StringUtils2.isNotEmpty(discount.getTitle()) ? discount.getTitle() : StringUtils2.safeString(discount.getDescription());
    }

    /** The text of the item's first discount, or null when it has none. */
    public String getDiscountText(Item item) {
        Discount discount = getDiscount(item);
        return discount == null ? null : getDiscountLabel(null, item, discount);
    }

    /** Keeps the catalog's items in the order the product list last sorted them. */
    public void updateSortedItems(List<Item> items) {
        sortedItems = new ArrayList<>(items);
    }

    /** The combo screen's arguments for an item sold as a combo: the combo has the item's ID. */
    public Bundle getComboArguments(Item item) {
        Bundle args = new Bundle();
        args.putString("ID", item.getItemID());
        return args;
    }
}
