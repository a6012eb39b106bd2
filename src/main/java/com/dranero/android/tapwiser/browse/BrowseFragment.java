/*
 * Builds the home list once the view exists. The BrowseAdapter is created with the injected
 * helpers and two feature switches and filled at once from the local database. The catalog is then
 * fetched from the network, and on success the list is refilled from the database. The binding
 * lives from onCreateView to onDestroyView and is null outside that span, which the fetch callback
 * checks. Scroll distances are summed per fragment instance and exposed alongside the binding.
 */
package com.dranero.android.tapwiser.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.MainFragment;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.recommender.RecommenderHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.FragmentBrowseBinding;
import com.dranero.android.tapwiser.browse.promotion.tracking.PromotionTracker;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.RecyclerViewConfigurator;
import com.dranero.android.tapwiser.drawer.NavigationMenuItem;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Promotion;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper;
import com.dranero.android.tapwiser.modelhelpers.PromotionHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.BrowseService;
import com.dranero.android.tapwiser.services.respones.BrowseResponse;
import com.dranero.android.tapwiser.util.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import app.remoteconfig.features.FeatureConfigurationHelper;

/**
 * The home screen: the promotion carousel, the birthday and recommendation cells and the
 * category tiles (BrowseAdapter), from the stored catalog; it fetches the catalog again on create
 * and when the connection returns.
 */
public class BrowseFragment extends MainFragment {

    /**
     * Request code for the birthday page; onActivityResult redraws the list when that page
     * returns.
     */
    static final int BDAY_REQUEST = 159;

    BrowseService browseService;
    TapImageLoader imageLoader;
    CategoryHelper categoryHelper;
    PromotionHelper promotionHelper;
    ItemRepository itemRepository;

    private FragmentBrowseBinding layout;
    private BrowseAdapter adapter;
    /**
     * Running sums of the list's scroll since this fragment was created; they are not reset when
     * the view is rebuilt. Scrolling down 300 pixels and back up 100 leaves a Y of 200.
     */
    private float lastStoredDeltaX;
    private float lastStoredDeltaY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view is made, so the services are set by the time
        // postViewCreation builds the adapter.
        TapApplication.getAppComponent().injectBrowseFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = FragmentBrowseBinding.inflate(inflater, container, false);
        RecyclerViewConfigurator.setupBrowseList(layout.container, FeatureFlags.isRebrandingEnabled());
        layout.container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastStoredDeltaX += dx;
                lastStoredDeltaY += dy;
            }
        });
        return layout.getRoot();
    }

    @Override
    protected void postViewCreation(View rootView) {
        super.postViewCreation(rootView);
        // The recommender and birthday switches are read once here, so a change in remote
        // configuration shows only when the view is next created.
        adapter = new BrowseAdapter(imageLoader, categoryHelper, promotionHelper, itemRepository, getRealm(),
                analyticsTattler, eCommBuilder, this, truckDriver,
                RecommenderHelper.isRecommenderEnabled(), FeatureConfigurationHelper.isFeatureEnabled("bDayEnabled"));
        PromotionTracker.use(analyticsTattler);
        layout.container.setAdapter(adapter);
        // Stored data is shown first so the list is not empty while the fetch runs.
        showStoredCatalog();
        refreshApplicationData();
    }

    /** Shows the stored categories (all but the promotions one) and promotions. */
    private void showStoredCatalog() {
        // If no promotions category is stored, every category is kept; otherwise that category is
        // skipped by ID. Stored A, B and P, with P as promotions, give A and B.
        Category promotions = CategoryDAO.getPromotionsCategory(getRealm());
        List<Category> categories = new ArrayList<>();
        for (Category category : getRealm().findAll(Category.class)) {
            if (promotions == null || !promotions.getCategoryID().equals(category.getCategoryID())) {
                categories.add(category);
            }
        }
        // Promotions are copied into a new list, so the adapter holds a snapshot of this read.
        adapter.setPromotions(new ArrayList<>(getRealm().findAll(Promotion.class)));
        adapter.setCategories(categories);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshApplicationData() {
        browseService.fetchBrowse(getRealm(), true, new ApiCallback<BrowseResponse>() {
            @Override
            public void onResponse(BrowseResponse result, Throwable error, String message, ApiResponse response) {
                // layout is null once the view is destroyed, so a reply arriving later does not
                // touch the adapter. A failed fetch leaves the stored catalog on screen.
                if (layout != null && error == null) {
                    showStoredCatalog();
                }
                // Runs after success and failure alike; a timeout only shows the message and does
                // not reach here.
                onLoadComplete();
            }

            @Override
            public void onTimeout() {
                displayTimeOutMessage();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // adapter is null until postViewCreation, so a result arriving before then is ignored.
        if (requestCode == BDAY_REQUEST && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUi() {
        super.updateUi();
        if (adapter != null) {
            // Only the recommendation cell is reloaded, not the catalog.
            adapter.reloadRecommendation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next home asks for its recommendations again.
        if (adapter != null) {
            adapter.clearRecommenderCache();
        }
        // Nulling the binding is what the fetch callback tests for.
        layout = null;
    }

    @Override
    protected ViewGroup getMessageView() {
        // Valid only while the view exists, since layout is null after onDestroyView.
        return layout.messageContainer;
    }

    @Override
    public NavigationMenuItem getNavigationMenuItem() {
        return NavigationMenuItem.BROWSE;
    }

    public FragmentBrowseBinding getLayout() {
        return layout;
    }

    public float getLastStoredDeltaX() {
        return lastStoredDeltaX;
    }

    public float getLastStoredDeltaY() {
        return lastStoredDeltaY;
    }
}
