/*
 * Turns a Category into the Fragment that displays it. getCategoryViewType maps the category's
 * type string to a CategoryViewType, and createFragment switches on that value to build the
 * matching screen. Discount-like types read remote feature settings to choose between
 * BaseDealsFragment and DiscountsFragment, while product-ordering categories are routed further by
 * name in getProductOrderingFragment. A null result means no fragment is built for the category.
 */
package com.dranero.android.tapwiser.modelhelpers;

import androidx.fragment.app.Fragment;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.categories.AlphabeticalItemsFragment;
import com.dranero.android.tapwiser.browse.categories.DefaultItemsFragment;
import com.dranero.android.tapwiser.browse.categories.GroupedItemsFragment;
import com.dranero.android.tapwiser.browse.categories.PackagingItemsFragment;
import com.dranero.android.tapwiser.discounts.BaseDealsFragment;
import com.dranero.android.tapwiser.discounts.DiscountedFreeGoodPlansFragment;
import com.dranero.android.tapwiser.discounts.DiscountsFragment;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deals.DealsConfigs;
import com.dranero.android.tapwiser.freeGoods.FreeGoodsFragment;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;
import com.dranero.android.tapwiser.productOrdering.SuggestedOrdersDrawerFragment;
import com.dranero.android.tapwiser.regulars.RegularsCategoryFragment;

import app.remoteconfig.features.FeatureConfigurationHelper;

public class CategoryHelper {

    /**
     * FLAVORS, MERCHANDISE_SUB_CATEGORY, PACKAGING_FILTER and FLAVOR_GROUP have no case here and
     * fall to null, so callers must handle a null fragment.
     */
    public Fragment createFragment(Category category) {

        CategoryViewType type = getCategoryViewType(category);

        Fragment fragment;
        switch (type) {
            case DEFAULT:
                fragment = DefaultItemsFragment.newInstance(category);
                break;

            case INTERNATIONAL:
                fragment = GroupedItemsFragment.newInstance(category);
                break;

            case PACKAGING:
                fragment = PackagingItemsFragment.newInstance(category);
                break;

            case ATOZ:
                fragment = AlphabeticalItemsFragment.newInstance(category);
                break;

            case REGULARS:
                fragment = RegularsCategoryFragment.newInstance(category);
                break;

            // Product ordering is split again by the category's name rather than its type.
            case PRODUCT_ORDERING:
                fragment = getProductOrderingFragment(category);
                break;

            // FREE_GOODS, SUGGESTED_ITEMS and ACCOUNT_ORDER build their screens without using the
            // category.
            case FREE_GOODS:
                fragment = FreeGoodsFragment.newInstance();
                break;

            case DISCOUNTED_FREE_GOODS:
                fragment = DiscountedFreeGoodPlansFragment.newInstance(category);
                break;

            case SUGGESTED_ITEMS:
                fragment = new SuggestedOrdersDrawerFragment();
                break;

            // These three types share one screen choice read from the newPromotionsEnabled feature
            // flag, whereas getProductOrderingFragment reads the same setting from the deals
            // configuration.
            case DISCOUNTS:
            case COMBOS:
            case DEALS:
                boolean isNewDeals = FeatureConfigurationHelper.isFeatureEnabled("newPromotionsEnabled");
                fragment = isNewDeals ? BaseDealsFragment.newInstance() : DiscountsFragment.newInstance(category);
                break;
            case ACCOUNT_ORDER:
                fragment = MyAccountFragment.getOrderHistoryFragment();
                break;
            default:
                fragment = null;
                break;
        }

        return fragment;
    }

    /**
     * Matches the type ignoring case, and the first match wins: "COMBOS" gives COMBOS, both
     * "placeOrder" and "productOrdering" give PRODUCT_ORDERING, and any unlisted string gives
     * DEFAULT. A null type throws NullPointerException from equalsIgnoreCase.
     */
    public CategoryViewType getCategoryViewType(Category category) {
        CategoryViewType type;
        String dataType = category.getType();
        if (dataType.equalsIgnoreCase("regulars")) {
            type = CategoryViewType.REGULARS;

        } else if (dataType.equalsIgnoreCase("groupedByCountry")) {
            type = CategoryViewType.INTERNATIONAL;

        } else if (dataType.equalsIgnoreCase("packaging")) {
            type = CategoryViewType.PACKAGING;

        } else if (dataType.equalsIgnoreCase("alphabetical")) {
            type = CategoryViewType.ATOZ;

        } else if (dataType.equalsIgnoreCase("placeOrder")) {
            type = CategoryViewType.PRODUCT_ORDERING;
        } else if (dataType.equalsIgnoreCase("productOrdering")) {
            type = CategoryViewType.PRODUCT_ORDERING;
        } else if (dataType.equalsIgnoreCase("flavor")) {
            type = CategoryViewType.FLAVORS;
        } else if (dataType.equalsIgnoreCase("Discounts")) {
            type = CategoryViewType.DISCOUNTS;
        } else if (dataType.equalsIgnoreCase("negotiatedFreeProducts")) {
            type = CategoryViewType.FREE_GOODS;
        } else if (dataType.equalsIgnoreCase("discountedFreeGoods")) {
            type = CategoryViewType.DISCOUNTED_FREE_GOODS;
        } else if (dataType.equalsIgnoreCase("suggestedItem")) {
            type = CategoryViewType.SUGGESTED_ITEMS;
        } else if (dataType.equalsIgnoreCase("Combos")) {
            type = CategoryViewType.COMBOS;
        } else if (dataType.equalsIgnoreCase("Orders")) {
            type = CategoryViewType.ACCOUNT_ORDER;
        } else if (dataType.equalsIgnoreCase("dealsPage")) {
            type = CategoryViewType.DEALS;
        } else {
            type = CategoryViewType.DEFAULT;
        }
        return type;
    }

    /**
     * The name "Discounts" in any case, or exactly the localized discount label, leads to a deals
     * screen; every other name gets the regulars screen.
     */
    private Fragment getProductOrderingFragment(Category category) {
        if (category.getName().equalsIgnoreCase("Discounts")
                || category.getName().equals(ResourceStrings.getString(R.string.invoiceDetails_discount))) {

            DealsConfigs configs;
            // Without deals configs it logs an error and returns null, so createFragment also
            // yields null for this category.
            if (FeatureConfigurationHelper.getDealsConfiguration().getConfigs() == null) {
                Throwable throwable = new Throwable("There're no firebase configs for this zone");
                SDKLogs.INSTANCE.error(CategoryHelper.class.getSimpleName(), throwable);
                return null;
            } else {
                configs = FeatureConfigurationHelper.getDealsConfiguration().getConfigs();
            }

            // The configs' own promotions switch chooses the new deals screen or the older
            // discounts list.
            boolean isNewDeals = configs.isNewPromotionsEnabled();
            return isNewDeals ? BaseDealsFragment.newInstance() : DiscountsFragment.newInstance(category);
        } else {
            return RegularsCategoryFragment.newInstance(category);
        }
    }

    /**
     * Display kinds a category can map to; getCategoryViewType produces only some of them and
     * sends unmatched types to DEFAULT.
     */
    public enum CategoryViewType {
        DEFAULT,
        INTERNATIONAL,
        ATOZ,
        PRODUCT_ORDERING,
        PACKAGING,
        MERCHANDISE_SUB_CATEGORY,
        PACKAGING_FILTER,
        FLAVORS,
        FLAVOR_GROUP,
        REGULARS,
        DISCOUNTS,
        SUGGESTED_ITEMS,
        FREE_GOODS,
        DISCOUNTED_FREE_GOODS,
        COMBOS,
        ACCOUNT_ORDER,
        DEALS,
    }
}
