package com.dranero.android.tapwiser.modelhelpers;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ConsumedLimit;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.Limit;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.ComboConsumedLimit;
import com.dranero.android.tapwiser.model.ComboItem;
import com.dranero.android.tapwiser.model.ComboLimit;
import com.dranero.android.tapwiser.model.Discount;

import io.realm.RealmList;

/**
 * Converts between the deals module's combos and discounts and the truck's stored ones.
 */
public final class ComboHelper {

    private ComboHelper() {
    }

    /** The deals module's combo as the truck keeps it. */
    public static Combo toCombo(ComboDomain domain) {
        Combo combo = new Combo();
        combo.setComboId(domain.getId());
        combo.setType(domain.getType());
        combo.setTitle(domain.getTitle());
        combo.setDescription(domain.getDescription());
        combo.setImage(domain.getImage());
        combo.setStartDate(domain.getStartDate());
        combo.setEndDate(domain.getEndDate());
        // The limit is copied field by field into a new ComboLimit, while the consumed limit is
        // set only when the domain has one and is left unset otherwise.
        ComboLimit limit = new ComboLimit();
        limit.setDaily(domain.getLimit().getDaily());
        limit.setMonthly(domain.getLimit().getMonthly());
        combo.setLimit(limit);
        if (domain.getConsumedLimit() != null) {
            combo.setConsumedLimit(new ComboConsumedLimit(domain.getConsumedLimit().getDaily(), domain.getConsumedLimit().getMonthly()));
        }
        combo.setAvailableToday(domain.getAvailableToday());
        combo.setPrice(domain.getPrice());
        combo.setOriginalPrice(domain.getOriginalPrice());
        // The item list is always set, and is empty when the domain has no items; each item gets
        // two zero arguments whatever the domain item holds.
        RealmList<ComboItem> items = new RealmList<>();
        if (domain.getItems() != null) {
            for (com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ComboItem item : domain.getItems()) {
                items.add(new ComboItem(item.getId(), item.getSku(), item.getTitle(), item.getUnit(), item.getVolume(), 0, 0, item.getAmount(), item.getImage()));
            }
        }
        combo.setItems(items);
        return combo;
    }

    /** The truck's combo as the deals module shows it. */
    public static ComboDomain toDomain(Combo combo) {
        ComboLimit limit = combo.getLimit();
        ComboConsumedLimit consumed = combo.getConsumedLimit();
        // Null dates become empty strings and a missing limit becomes Limit(0, 0), but a missing
        // consumed limit stays null; the last two constructor arguments are always null. A combo
        // with no limit and no end date thus yields daily 0, monthly 0 and an end date of "".
        return new ComboDomain(combo.getComboId(), combo.getType(), combo.getTitle(), combo.getDescription(),
                combo.getImage(), combo.getStartDate() == null ? "" : combo.getStartDate(),
                combo.getEndDate() == null ? "" : combo.getEndDate(),
                limit == null ? new Limit(0, 0) : new Limit(limit.getDaily(), limit.getMonthly()),
                consumed == null ? null : new ConsumedLimit(consumed.getDaily(), consumed.getMonthly()),
                combo.getAvailableToday(), combo.getPrice(), combo.getOriginalPrice(), null, null);
    }

    public static ComboDomain toComboDomain(Combo combo) {
        return toDomain(combo);
    }

    /** A deal as the discount the truck stores with its item; its type is the discount's type. */
    public static Discount toDiscount(Deal deal) {
        Discount discount = new Discount();
        // A deal of neither type returns a Discount with nothing set; for both types the domain
        // type is written to both type and discountType.
        if (deal instanceof DiscountDomain) {
            DiscountDomain domain = (DiscountDomain) deal;
            discount.setDiscountID(domain.getDiscountId());
            discount.setTitle(domain.getTitle());
            discount.setDescription(domain.getDescription());
            discount.setType(domain.getType());
            discount.setDiscountType(domain.getType());
        } else if (deal instanceof ComboDomain) {
            ComboDomain domain = (ComboDomain) deal;
            discount.setDiscountID(domain.getId());
            discount.setTitle(domain.getTitle());
            discount.setDescription(domain.getDescription());
            discount.setType(domain.getType());
            discount.setDiscountType(domain.getType());
        }
        return discount;
    }
}
