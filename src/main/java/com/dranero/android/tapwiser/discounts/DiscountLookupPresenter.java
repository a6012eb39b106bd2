/*
 * Resolves brand, discount and item IDs through the repository and session given to init. init
 * must be called first, since every lookup uses both fields. Brand and discount lookups turn a
 * null ID or a not-found exception into null.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.util.ErrorLogger;

public class DiscountLookupPresenter {

    private DataSession session;
    private ItemRepository dataSource;

    public void init(DataSession session, ItemRepository repository) {
        this.session = session;
        this.dataSource = repository;
    }


    /**
     * Given a brand ID, find a brand. Handle null parameters and ID not found.
     */
    public Brand findBrand(String brandId) {
        Brand result = null;
        // A null ID returns null without querying the repository.
        if (brandId != null) {
            try {
                result = dataSource.getBrand(session, brandId);
            } catch (RealmObjectNotFoundException roe) {
                ErrorLogger.log("Brand not found: " + brandId);
            }
        }
        return result;
    }

    /**
     * Given a discount ID, find a discount. Handle null parameters and ID not found.
     */
    public Discount findDiscount(String discountId) {
        Discount result = null;
        if (discountId != null) {
            try {
                result = dataSource.getDiscount(session, discountId);
            } catch (RealmObjectNotFoundException roe) {
                ErrorLogger.log("Discount not found: " + discountId);
            }
        }
        return result;
    }


    public Item findItem(String itemId) {
        // Only a null ID is handled here; whatever getItem returns or throws passes through
        // unchanged.
        return itemId != null ? dataSource.getItem(session, itemId) : null;
    }

}
