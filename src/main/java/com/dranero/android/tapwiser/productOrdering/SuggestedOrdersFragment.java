/*
 * Lists the stored items whose ID appears among the stored SuggestedOrderItem records, under the
 * suggested orders title. accepts builds a set of suggested item IDs on its first call and reuses
 * it for every later item in the same pass. provideItems clears that set before each pass, so each
 * reload reads the records as they are then.
 */
package com.dranero.android.tapwiser.productOrdering;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.SuggestedOrderItem;
import com.dranero.android.tapwiser.services.contracts.OrderService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The products of the account's suggested order, fetched with the main screen and stored. */
public class SuggestedOrdersFragment extends ProductListFragment {

    OrderService orderService;
    TruckOrderHandler truckDriver;
    /**
     * Suggested item IDs for the current pass; null means accepts rebuilds it from Realm on its
     * next call.
     */
    private Set<String> suggestedIds;

    @Override
    protected boolean accepts(Item item) {
        if (suggestedIds == null) {
            suggestedIds = new HashSet<>();
            for (SuggestedOrderItem suggested : getRealm().findAll(SuggestedOrderItem.class)) {
                suggestedIds.add(suggested.getItemID());
            }
        }
        return suggestedIds.contains(item.getItemID());
    }

    @Override
    public List<Item> provideItems() {
        // Clearing before the pass makes a changed suggested order show on every applyFilter, at
        // the cost of one scan of the records per reload.
        suggestedIds = null;
        return super.provideItems();
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.suggestedOrders_title);
    }
}
