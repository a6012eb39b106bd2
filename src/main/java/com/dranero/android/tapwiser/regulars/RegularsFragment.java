/*
 * Lists the stored items that have a positive last delivered quantity. postViewCreation first
 * shows what Realm already holds. It then asks RegularsService for the account's regulars and
 * reloads the list from Realm when the call answers.
 */
package com.dranero.android.tapwiser.regulars;

import android.view.View;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;
import com.dranero.android.tapwiser.services.RegularsService;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;

import java.util.ArrayList;

/** The account's regulars: the products it has had delivered before. */
public class RegularsFragment extends ProductListFragment {

    RegularsService regularsService;

    @Override
    protected void postViewCreation(View root) {
        super.postViewCreation(root);
        // The account's regulars are fetched when the screen opens; they store each item's last quantity delivered.
        regularsService.searchItems(getRealmHelper(), getRealm(), new ApiCallback<ArrayList<Item>>() {
            @Override
            public void onResponse(ArrayList<Item> result, Throwable error, String message, ApiResponse response) {
                // The answer can come after the fragment is detached, so the reload is skipped
                // then. The result and error are not read, and applyFilter re-reads Realm either
                // way.
                if (isAdded()) {
                    applyFilter();
                }
            }
        });
    }

    @Override
    protected boolean accepts(Item item) {
        // Items with a zero or negative last delivered quantity are left out.
        return item.getLastQtyDelivered() > 0;
    }

    @Override
    public String provideScreenName() {
        return ResourceStrings.getString(R.string.regulars_title);
    }
}
