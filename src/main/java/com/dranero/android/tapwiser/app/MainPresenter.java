/*
 * Contract the main screen uses to drive loading, subscription cleanup, item lookup and adding
 * recommended items to the order; MainPresenterImpl implements it and reports back through
 * MainView.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.beerrecommender.enums.CardLocation;
import com.dranero.android.beerrecommender.enums.MethodType;
import com.dranero.android.beerrecommender.enums.RecommenderType;
import com.dranero.android.beerrecommender.model.RecommendationItem;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.model.Item;

import java.util.List;

public interface MainPresenter {

    void clearSubscriptions();

    void releaseSubscription();

    void trackEvent(final DataSession dataSession, final String eventName);

    void onOrderChanged(final DataSession dataSession, final ItemRepository priceCallback);

    /**
     * In MainPresenterImpl a SKU with no match yields null rather than an exception.
     */
    Item findItemBySku(final String sku);

    void loadData(final boolean fetchLazyModules);

    void addRecommendations(List<RecommendationItem> recommendationItems, RecommenderType type,
        String quickOrderMethodBase, CardLocation cardLocation, MethodType methodType,
        String origin);
}
