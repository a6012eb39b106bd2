/*
 * Converts a data-source Promotion into a Combo model, copying its metadata and limits and taking
 * each price from the first step of a price list. toCombo is the entry point: it reads the pack
 * prices itself and calls toComboItems twice, once for the promotion's items and once for its free
 * goods. toComboItems prices each item by its SKU in the promotion's per-SKU price map. Any
 * missing price source leaves a price at 0 instead of failing.
 */
package app.promotion.combo;

import com.dranero.android.pdp.datasource.model.Limit;
import com.dranero.android.pdp.datasource.model.Promotion;
import com.dranero.android.pdp.datasource.model.PromotionItem;
import com.dranero.android.pdp.datasource.model.PromotionPrice;
import com.dranero.android.pdp.datasource.model.PromotionPriceStep;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.ComboConsumedLimit;
import com.dranero.android.tapwiser.model.ComboItem;
import com.dranero.android.tapwiser.model.ComboLimit;

import io.realm.RealmList;

import java.util.List;

public class PromotionComboMapper {

    /**
     * Only the first step for a SKU is used. A SKU "A" with steps [{original 10, price 8},
     * {original 9, price 7}] gives originalPrice 10 and price 8. A null price object, a null map,
     * an absent SKU or an empty step list each leave both prices at 0.
     */
    private RealmList<ComboItem> toComboItems(List<PromotionItem> items, Promotion promotion) {
        RealmList<ComboItem> comboItems = new RealmList<>();

        for (PromotionItem item : items) {
            double originalPrice = 0;
            double price = 0;

            PromotionPrice prices = promotion.getPrices();
            // Both null checks must pass before containsKey, because getPrices() is called again
            // on this line.
            if (null != prices && null != promotion.getPrices().getItems()) {
                if (promotion.getPrices().getItems().containsKey(item.getSku())) {
                    List<PromotionPriceStep> promotionPriceSteps = promotion.getPrices().getItems().get(item.getSku());
                    originalPrice = promotionPriceSteps.size() > 0 ? promotionPriceSteps.get(0).getOriginalPrice() : 0;
                    price = promotionPriceSteps.size() > 0 ? promotionPriceSteps.get(0).getPrice() : 0;
                }
            }

            // The SKU fills both of the first two constructor arguments.
            ComboItem comboItem = new ComboItem(
                    item.getSku(),
                    item.getSku(),
                    item.getName(),
                    item.getContainerUnit(),
                    item.getContainerItemSize(),
                    price,
                    originalPrice,
                    item.getQty(),
                    item.getImage()
            );

            comboItems.add(comboItem);
        }
        return comboItems;
    }

    /**
     * Pack prices come from the first step of the pack list and stay 0 when prices, the pack list
     * or its steps are missing.
     */
    Combo toCombo(Promotion promotion) {
        Combo combo = new Combo();

        Limit limit = promotion.getLimit();
        Limit consumedLimit = promotion.getConsumedLimit();
        double originalPrice = 0;
        double price = 0;

        PromotionPrice prices = promotion.getPrices();
        if (null != prices && null != promotion.getPrices().getPack()) {
            List<PromotionPriceStep> promotionPriceSteps = promotion.getPrices().getPack();
            originalPrice = promotionPriceSteps.size() > 0 ? promotionPriceSteps.get(0).getOriginalPrice() : 0;
            price = promotionPriceSteps.size() > 0 ? promotionPriceSteps.get(0).getPrice() : 0;
        }

        combo.setComboId(promotion.getGeneralId());
        combo.setType(promotion.getType());
        combo.setTitle(promotion.getTitle());
        combo.setDescription(promotion.getDescription());
        combo.setImage(promotion.getImage());
        combo.setStartDate(promotion.getStartDate());
        combo.setEndDate(promotion.getEndDate());
        // A null promotion limit gives a null combo limit, not a zero one.
        combo.setLimit(
                null != limit
                        ? new ComboLimit(limit.getDaily(), limit.getMonthly())
                        : null
        );
        // The consumed limit is read without a null check, so the promotion must carry one or this
        // line throws NullPointerException.
        combo.setConsumedLimit(new ComboConsumedLimit(consumedLimit.getDaily(), consumedLimit.getMonthly()));
        combo.setAvailableToday(promotion.getAvailableQty());
        combo.setPrice(price);
        combo.setOriginalPrice(originalPrice);
        // A null item list gives null items, not an empty list.
        combo.setItems(
                null != promotion.getItems()
                        ? toComboItems(promotion.getItems(), promotion)
                        : null
        );
        // The bonus items are the combo's free goods, beside its items.
        combo.setFreegoods(
                null != promotion.getBonus()
                        ? toComboItems(promotion.getFreeGoodsItems(), promotion)
                        : null
        );

        return combo;
    }
}
