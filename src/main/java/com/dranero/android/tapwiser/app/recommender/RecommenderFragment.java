/*
 * Shows the recommender library's suggestion list for the current truck order, under the search
 * toolbar. The order handler is injected in onCreateView, before any lifecycle step reads it. Each
 * onResume reads the order from the local database, turns it into cart items through
 * RecommenderHelper, and swaps in a new list fragment built from those items. The toolbar title
 * comes from the library's configuration, and a string resource is used when that title is empty.
 */
package com.dranero.android.tapwiser.app.recommender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dranero.android.beerrecommender.core.Recommender;
import com.dranero.android.beerrecommender.model.ItemInCart;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.search.SearchToolbarFragment;

import java.util.ArrayList;

public class RecommenderFragment extends SearchToolbarFragment implements Sentinel {
    protected TruckOrderHandler truckDriver;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before inflation so that truckDriver is set when onResume reads the
        // order.
        TapApplication.getAppComponent().injectRecommenderFragment(this);
        return inflater.inflate(R.layout.fragment_recommender, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        final ArrayList<ItemInCart> list = RecommenderHelper.toItemsInCart(truckDriver.getOrder(getLocalDataBase()));
        // replace, not add, so each resume swaps the old list for one built from the latest order
        // instead of stacking list fragments.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.recommender_layout, Recommender.getRecommendationListFragment(list))
                .commit();
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        final String title = Recommender.getConfiguration().getViewEntireOrderTitle();
        // An empty configured title falls back to the quick order label, so the toolbar never
        // shows a blank title.
        toolbar.setTitle(title.isEmpty() ? ResourceStrings.getString(R.string.recommender_quick_order_label) : title);
    }
}
