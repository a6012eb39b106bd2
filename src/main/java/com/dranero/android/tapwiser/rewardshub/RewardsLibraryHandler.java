/*
 * Applies cart changes that the rewards library requests to the local order. Combos are reconciled
 * first, which removes DT combos the library no longer lists, and each is then written through
 * ComboUpdater before the user is sent to the cart. SKUs are looked up as items and set to total
 * quantities through TruckOrderHandler. When the browse configuration feature is off, it also
 * opens a category screen for a category chosen in the library's web view.
 */
package com.dranero.android.tapwiser.rewardshub;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ConsumedLimit;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.Limit;
import com.dranero.android.rewards.models.Combo;
import com.dranero.android.rewards.models.Sku;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.browse.BrowseFragment;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.discounts.ComboUpdater;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.dao.CategoryDAO;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.modelhelpers.CategoryHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;
import app.remoteconfig.features.FeatureConfigurationHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RewardsLibraryHandler {

    private LocalDatabase realmProvider;
    private LocalDatabaseHelper itemHelper;
    private TruckOrderHandler orderHandler;
    private CategoryHelper categoryHelper;
    private AnalyticsTattler analytics;

    public RewardsLibraryHandler(TruckOrderHandler orderHandler, CategoryHelper categoryHelper, AnalyticsTattler analytics) {
        this.orderHandler = orderHandler;
        this.categoryHelper = categoryHelper;
        this.analytics = analytics;
        realmProvider = new LocalDatabase();
        itemHelper = new LocalDatabaseHelper();
    }

    // Deletes the order's DT combos that are not part of the given combo list.
    private void addMissingDtCombos(List<Combo> combos) {
        // Matching is by combo id. Non-DT order combos are never collected, and an empty combos
        // list collects every DT combo. For example, with DT combos A and B in the order and only
        // A in the list, B is deleted.
        RealmList<com.dranero.android.tapwiser.model.Combo> orderCombos = orderHandler.getOrder(realmProvider).getPricing().getOrderCombos();
        List<String> comboIds = new ArrayList<>();

        for (com.dranero.android.tapwiser.model.Combo orderCombo : orderCombos) {
            if (!orderCombo.isDT()) {
                continue;
            }

            boolean inList = false;

            for (Combo combo : combos) {
                if (combo.getId().equals(orderCombo.getComboId())) {
                    inList = true;
                    break;
                }
            }

            if (!inList) {
                comboIds.add(orderCombo.getComboId());
            }
        }

        // Ids are gathered first and deleted in one call after the loop has finished reading the
        // order's combos.
        itemHelper.deleteCombosByIds(comboIds);
    }

    public void addCombosToCart(List<Combo> combos, Context context) {

        ComboUpdater comboUpdater = new ComboUpdater(orderHandler, realmProvider, null, analytics);

        // Removal runs before the updates, so the combos written below are not deleted by it.
        addMissingDtCombos(combos);

        for (Combo combo : combos) {
            SDKLogs.INSTANCE.verboseWithTag("RewardsLibraryHandler", "Combo added: %s", combo.toString());
            // Each combo carries its quantity, its points and the source tag "Rewards"; the
            // limits, consumed limits and the other numeric fields are zero.
            comboUpdater.updateCombo(
                    new ComboDomain(combo.getId(),
                            combo.getType(),
                            combo.getTitle(),
                            combo.getDescription(),
                            combo.getImage(),
                            "",
                            "",
                            new Limit(0, 0),
                            new ConsumedLimit(0, 0),
                            0,
                            combo.getPrice(),
                            0d,
                            null, null),
                    combo.getQuantity(), 0, 0, "Rewards", combo.getPoints());
        }

        // A null context, which the presenter passes when its view is detached, or any context
        // that is not a BaseActivity adds the combos without opening the cart.
        if (context instanceof BaseActivity) {
            BaseActivity castContext = (BaseActivity) context;
            castContext.goToCart("RewardsLibraryHandler");
        }
    }

    /**
     * newQuantity is the item's total, not a change; an item missing from the local database is
     * logged and the cart is left as it was.
     */
    public void updateSkuQuantity(Sku sku, int newQuantity) {
        try {
            Item item = ItemDAO.find(realmProvider, sku.getSku());
            orderHandler.addItem(itemHelper, realmProvider, item, newQuantity);
        } catch (RealmObjectNotFoundException exception) {
            SDKLogs.INSTANCE.errorWithTag("RewardsLibraryHandler", exception.getMessage(), exception);
        }
    }

    public void addSkus(List<Sku> skus) {
        for (Sku sku : skus) {
            int quantityInCart = getSkuQuantity(sku);
            // For example, 3 in the cart plus a SKU quantity of 2 sets the item to 5.
            int finalQuantity = quantityInCart + sku.getQuantity();
            updateSkuQuantity(sku, finalQuantity);
        }
    }

    public int getSkuQuantity(Sku sku) {
        // Unlike updateSkuQuantity, a missing item gives 0 here rather than an exception, and so
        // does an item not in the order; the count is narrowed to int.
        Item item = itemHelper.findItem(realmProvider, sku.getSku());
        if (item == null) {
            return 0;
        }

        OrderItem orderItem = orderHandler.findOrderItem(itemHelper, realmProvider, item);
        return (orderItem != null) ? (int) orderItem.getItemCount() : 0;
    }


    public void openCategoryFromWebView(final Fragment fragment, @NonNull final String categoryId) {

        SDKLogs.INSTANCE.verboseWithTag("RewardsLibraryHandler", "Category clicked on WebView: %s", categoryId);

        // The lookup and navigation run only when the browse configuration feature is off; when it
        // is on, the call does nothing beyond the log line.
        if (!FeatureConfigurationHelper.isFeatureEnabled("browse_configuration")) {
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }
            Category category = CategoryDAO.find(realmProvider, categoryId);

            // An unknown category id falls back to the general browse screen.
            Fragment fragmentToShow = (category == null) ? new BrowseFragment() : categoryHelper.createFragment(category);
            FragmentNavigator fragmentDialog = new FragmentDialog(fragmentToShow);
            fragmentDialog.fromActivity((FragmentActivity) fragment.getContext());
            fragmentDialog.commit();
        }
    }
}
