/*
 * Shows sales trends in one list: trend rows from a TrendsAdapter followed by their products from
 * a ProductOrdering adapter, combined in a CompositeAdapter. postViewCreation first injects
 * dependencies, then builds the adapters, then starts the getTrends fetch, then wires
 * swipe-to-refresh. The adapters must exist before the fetch callback refreshes them. Both the
 * first display and every refresh read trends from the local database, so stored rows appear at
 * once and the fetched data replaces them after reconcileTrends. A missing network swaps the list
 * for a no-connection view.
 */
package com.dranero.android.tapwiser.tapresources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.CompositeAdapter;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Trend;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.productOrdering.ProductOrdering;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.TrendService;
import com.dranero.android.tapwiser.tapresources.trends.TrendsAdapter;
import com.dranero.android.tapwiser.views.DividerItemDecoration2;
import com.fuzz.android.network.Request;

import app.ui.ids.common.databinding.RefreshRecyclerviewBinding;

import io.realm.Sort;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TrendsFragment extends TruckToolbarFragment implements Sentinel {

    private RefreshRecyclerviewBinding binding;

    /**
     * Set through TrendsFragmentInjector and read on each fetch.
     */
    TrendService trendsService;

    /**
     * Writes fetched trends into the local database, which updateAdapter then reads back.
     */
    DataReconciler dataReconciler;

    TrendsAdapter insightsAdapter;

    /**
     * Holds the trends adapter and then the products adapter, so trend rows render above products.
     */
    CompositeAdapter adapter;

    /**
     * Built by productAdapterFactory for the trends category; it receives every trend's items in
     * one flat list.
     */
    ProductOrdering productsAdapter;

    ProductOrderingFactory productAdapterFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_refresh_recyclerview, container, false);

        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        // Adds a divider one dp thick between rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(),
                TapApplication.dpToPx(1)));

        binding.recyclerView.setLayoutManager(llm);

        return binding.getRoot();
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.resources_insights));
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        TapApplication.getAppComponent().inject(this);
        // Runs before updateFetchRequest so that insightsAdapter and productsAdapter exist when
        // the fetch callback calls updateAdapter.
        configureAdapter();
        updateFetchRequest();
        setupRefreshLayout();
    }

    private void configureAdapter() {

        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change hides the keyboard.
                dismissKeyboard();
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        adapter = new CompositeAdapter<>();
        insightsAdapter = new TrendsAdapter(getRealm(),
                getRealmHelper(),
                eCommBuilder);
        adapter.addAdapter(insightsAdapter);
        binding.recyclerView.setAdapter(adapter);
        // Reads the trends category from the same database the trends come from, with the fixed
        // name Trends.
        productsAdapter = productAdapterFactory.create(this, CategoryDAO.getTrendsCategory(getRealm()), "Trends");
        adapter.addAdapter(productsAdapter);
        // Fills both adapters from rows already stored, before any network response arrives.
        updateAdapter();
    }

    private void setupRefreshLayout() {
        configureSwipeRefreshLayout(binding.swipeRefreshLayout, () -> {
            // Resets the getTrends fetch state before requesting again, so the pull-to-refresh
            // passes through startFetch's check fresh.
            fetchStateHandler.resetFetch("getTrends");
            updateFetchRequest();
        });
    }

    private void updateFetchRequest() {
        String fetchName = "getTrends";
        // When startFetch returns false, no request is made and the list keeps its current data.
        if (fetchStateHandler.startFetch(fetchName, this, ResourceStrings.getString(R.string.resources_insights))) {
            trendsService.fetchList(getRealm(), new ApiCallback<ArrayList<Trend>>() {
                @Override
                public void onTimeout() {
                    displayTimeOutMessage();
                }

                @Override
                public void onResponse(ArrayList<Trend> data, Throwable error, String message, ApiResponse response) {
                    // A missing network shows the offline view, and no data is reconciled.
                    if (error instanceof Request.NoNetworkConnection) {
                        showNoInternetView();
                    } else if (error == null) {
                        // On success, data is stored first, so updateAdapter below reads the new
                        // rows from the database rather than from data directly.
                        dataReconciler.reconcileTrends(getRealmHelper(), getRealm(), data);
                        fetchStateHandler.completeFetch(fetchName, TrendsFragment.this, true);
                        updateAdapter();
                    }

                    // This runs after both branches above. Success requires both error and message
                    // to be null, so a response with no error but a message counts as a failure
                    // here.
                    boolean success = error == null && message == null;
                    fetchStateHandler.completeFetch(fetchName, TrendsFragment.this, success);
                }
            });
        }
    }

    private void updateAdapter() {
        // Sorts by trendID ascending; for example, stored IDs 3, 1, 2 are shown as 1, 2, 3.
        RealmResults<Trend> sorted = getRealm().where(Trend.class)
                .findAll()
                .sort("trendID", Sort.ASCENDING);

        insightsAdapter.setTrends(sorted);
        insightsAdapter.notifyDataSetChanged();
        // Products follow the same sorted trend order.
        allProducts(sorted);
    }

    /**
     * Concatenates each trend's items in trend order without removing duplicates, so an item
     * linked to two trends appears twice.
     */
    private void allProducts(List<Trend> trends) {
        ArrayList<Item> allItems = new ArrayList<>();
        for (Trend trend : trends) {
            allItems.addAll(getRealmHelper().getItemsForTrend(getRealm(), trend));
        }
        // If no trend has items, the products adapter keeps whatever it showed before.
        if (allItems.size() > 0) {
            productsAdapter.setItems(allItems);
            productsAdapter.notifyDataSetChanged();
        }
    }

    private void showNoInternetView() {
        String noConnectionText = ResourceStrings.getString(R.string.alerts_alertLoginNoConnection);
        binding.noInternetView.messageText.setText(noConnectionText);
        binding.recyclerView.setVisibility(View.GONE);
        binding.noInternetView.getRoot().setVisibility(View.VISIBLE);
        // Ends every fetch this fragment has registered, not only getTrends.
        fetchStateHandler.endAllFetches(this);
    }
}
