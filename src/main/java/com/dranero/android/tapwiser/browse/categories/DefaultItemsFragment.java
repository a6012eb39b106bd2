/*
 * Shows the products of one category, whose ID travels in the fragment arguments under
 * CATEGORY_ID. onCreate looks that category up in the local database, and accepts keeps only items
 * whose own category ID matches it. Once the view exists, postViewCreation scans every stored
 * category for children of this one and, when there are any, fills the horizontal subcategories
 * row with a gradient or plain carousel adapter chosen by the browse remote configuration.
 * Subclasses build themselves through withCategory and override arrange, accepts or
 * initializeDataSource to change the order or filter.
 */
package com.dranero.android.tapwiser.browse.categories;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.browse.categories.carousel.CarouselAdapter;
import com.dranero.android.tapwiser.browse.categories.carousel.GradientCarouselAdapter;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper;
import com.dranero.android.tapwiser.productOrdering.ProductListFragment;

import java.util.ArrayList;
import java.util.List;

import app.remoteconfig.features.FeatureConfigurationHelper;

/**
 * The products of one category (argument "categoryId"), in the order of the chosen sort, under
 * a row of its subcategories. The other category screens change only the order of the items.
 */
public class DefaultItemsFragment extends ProductListFragment implements Sentinel {

    /**
     * Argument key for the category ID; the factories write it through withCategory and onCreate
     * reads it back.
     */
    static final String CATEGORY_ID = "categoryId";

    /**
     * Null when the ID matches no stored category; the checks below fall back in that case.
     */
    protected Category category;
    TapImageLoader imageLoader;
    CategoryHelper categoryHelper;

    public static DefaultItemsFragment newInstance(Category category) {
        return newInstance(category.getCategoryID());
    }

    public static DefaultItemsFragment newInstance(String categoryId) {
        return withCategory(new DefaultItemsFragment(), categoryId);
    }

    /**
     * Generic so each subclass factory gets back its own type; the fragment's arguments are
     * replaced by a bundle holding only the category ID.
     */
    static <T extends DefaultItemsFragment> T withCategory(T fragment, String categoryId) {
        Bundle args = new Bundle();
        args.putString(CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which injects the base fields; the lookup goes through the
        // host activity's local database when there is one.
        category = CategoryDAO.find(getRealm(), getArguments().getString(CATEGORY_ID));
    }

    /** The category's subcategories, as a row of tiles above its products. */
    @Override
    protected void postViewCreation(View root) {
        super.postViewCreation(root);
        // Children are found by a full scan of stored categories, comparing this category's ID
        // with each candidate's parent ID; equals is called on the known ID, so a candidate with a
        // null parent ID simply does not match.
        List<Category> subcategories = new ArrayList<>();
        if (category != null) {
            for (Category candidate : getRealm().findAll(Category.class)) {
                if (category.getCategoryID().equals(candidate.getParentID())) {
                    subcategories.add(candidate);
                }
            }
        }
        // With no subcategories, or no category at all, the row is left as the layout defines it.
        if (subcategories.isEmpty()) {
            return;
        }
        RecyclerView row = root.findViewById(R.id.subcategories);
        row.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The remote flag picks the adapter class only; both receive the same list, image loader,
        // helper, database, parent category and analytics.
        row.setAdapter(isRebrandingTilesEnabled()
                ? new GradientCarouselAdapter(subcategories, imageLoader, categoryHelper, getRealm(), category, analyticsTattler)
                : new CarouselAdapter(subcategories, imageLoader, categoryHelper, getRealm(), category, analyticsTattler));
        // Made visible only after the adapter is set, so an empty row is never shown.
        row.setVisibility(View.VISIBLE);
    }

    private static boolean isRebrandingTilesEnabled() {
        EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> browse = FeatureConfigurationHelper.getBrowseConfiguration();
        // False unless the configuration and its configs both exist and the flag is on, so a
        // missing remote config falls back to CarouselAdapter.
        return browse != null && browse.getConfigs() != null && browse.getConfigs().isRebrandingTilesEnabled();
    }

    @Override
    protected Category getCategory() {
        return category;
    }

    @Override
    protected boolean accepts(Item item) {
        // Matches on the item's own category ID; items with no category are rejected, and so is
        // every item when the category lookup failed.
        return category != null && item.getCategory() != null
                && category.getCategoryID().equals(item.getCategory().getCategoryID());
    }

    @Override
    public String provideScreenName() {
        // The category name, or the generic browse title when the lookup failed.
        return category != null ? category.getName() : ResourceStrings.getString(R.string.browse_title);
    }
}
