/*
 * Connects the app's orders and its remote beer recommender configuration to the recommender
 * library's static entry point. The private getters read one endpoint or setting from the
 * environment configuration and return an empty string, or 0, when no configuration exists. The
 * configure methods call ensureLoaded and then push URLs, headers and request params into the
 * library's shared Configuration, so a later call overwrites what an earlier one set.
 * toItemsInCart flattens an order for cart events and the recommendation list, and convertCombo
 * maps a library combo back to the app's Combo.
 */
package com.dranero.android.tapwiser.app.recommender;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dranero.android.beerrecommender.api.RecommenderService;
import com.dranero.android.beerrecommender.core.Configuration;
import com.dranero.android.beerrecommender.core.Recommender;
import com.dranero.android.beerrecommender.model.ItemInCart;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender.BeerRecommenderConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender.BeerRecommenderEndpoints;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.ComboConsumedLimit;
import com.dranero.android.tapwiser.model.ComboItem;
import com.dranero.android.tapwiser.model.ComboLimit;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import app.remoteconfig.features.FeatureConfigurationHelper;
import app.rollout.flags.RolloutFlags;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java8.util.Maps;

public class RecommenderHelper {

    /**
     * Loads the library module only when it is not loaded yet, so repeated calls do nothing. The
     * configure methods call it first so that getConfiguration has a loaded module to act on.
     */
    public static void ensureLoaded() {
        if (!Recommender.isKoinModuleLoaded()) {
            Recommender.load();
        }
    }

    /**
     * Sends nothing when the contextual module is off or the context is null. The order must not
     * be null, because toItemsInCart reads its items and pricing.
     */
    public static void notifyCartViewed(Context context, String accountId, Order order) {
        if (isContextualModuleEnabled() && context != null) {
            Recommender.onCartViewed(
                    context,
                    accountId,
                    toItemsInCart(order)
            );
        }
    }

    /**
     * Has the same guard and input rules as notifyCartViewed, and reports an item added instead of
     * a cart view.
     */
    public static void notifyItemAddedToCart(Context context, String accountId, Order order) {
        if (isContextualModuleEnabled() && context != null) {
            Recommender.onItemAddedToCart(
                    context,
                    accountId,
                    toItemsInCart(order)
            );
        }
    }

    /**
     * Copies a library combo field by field into a new app Combo. The combo's limit and consumed
     * limit must both be non-null, since their daily and monthly values are read directly. The
     * library's combo type becomes the promotion type, and the result is always flagged as
     * suggested.
     */
    public static Combo convertCombo(com.dranero.android.beerrecommender.model.Combo combo) {

        ComboLimit limit = new ComboLimit(
                combo.getLimit().getDaily(),
                combo.getLimit().getMonthly()
        );

        ComboConsumedLimit consumedLimit = new ComboConsumedLimit(
                combo.getConsumedLimit().getDaily(),
                combo.getConsumedLimit().getMonthly()
        );

        Combo comboResult = new Combo();
        comboResult.setComboId(combo.getId());
        comboResult.setUpdatedDate(combo.getUpdatedDate());
        comboResult.setType(combo.getType());
        comboResult.setTitle(combo.getTitle());
        comboResult.setDescription(combo.getDescription());
        comboResult.setImage(combo.getImage());
        comboResult.setStartDate(combo.getStartDate());
        comboResult.setEndDate(combo.getEndDate());
        comboResult.setLimit(limit);
        comboResult.setConsumedLimit(consumedLimit);
        comboResult.setAvailableToday(combo.getAvailableToday());
        comboResult.setPrice(combo.getPrice());
        comboResult.setOriginalPrice(combo.getOriginalPrice());
        comboResult.setItems(convertComboItems(combo.getItems()));
        comboResult.setFreegoods(convertComboItems(combo.getFreegoods()));
        comboResult.setPoints(combo.getPoints());
        comboResult.setPromotionType(combo.getComboType());
        comboResult.setSuggested(true);

        return comboResult;

    }

    /**
     * Always returns a list, empty for null or empty input, so setItems and setFreegoods never
     * receive null. Each item's price must be non-null, because its unit prices are read directly.
     */
    private static RealmList<ComboItem> convertComboItems(List<RecommenderService.Model.ComboItemResponse> items) {

        RealmList<ComboItem> comboItems = new RealmList<>();

        if (items == null || items.isEmpty())
            return comboItems;

        for (RecommenderService.Model.ComboItemResponse item : items) {
            ComboItem comboItem = new ComboItem(
                    item.getId(),
                    "",
                    item.getTitle(),
                    item.getUnit(),
                    item.getVolume(),
                    item.getPrice().getUnitPriceInclTax(),
                    item.getPrice().getUnitPrice(),
                    item.getAmount(),
                    item.getImage()
            );

            comboItems.add(comboItem);

        }

        return comboItems;
    }

    /**
     * As in the other private getters, a missing configuration gives an empty string. Otherwise
     * the endpoints are cast to BeerRecommenderEndpoints, so any other endpoints type throws
     * ClassCastException.
     */
    private static String getContextualModuleUrl() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        if (configuration == null) {
            return "";
        }
        return ((BeerRecommenderEndpoints) configuration.getEndpoints()).getContextualModuleUrl();
    }

    private static String getContextualModuleUseCase() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        if (configuration == null) {
            return "";
        }
        return ((BeerRecommenderConfigs) configuration.getConfigs()).getContextualModuleUseCase();
    }

    /**
     * May return null. Most callers here check for that, but createQuickOrderFragment and
     * configureQuickOrderWithExperiment call getConfigs on the result directly.
     */
    public static EnvironmentConfiguration getEnvironmentConfiguration() {
        return FeatureConfigurationHelper.getBeerRecommenderConfiguration();
    }

    private static String getInCartUrl() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        if (configuration == null) {
            return "";
        }
        return ((BeerRecommenderEndpoints) configuration.getEndpoints()).getInCartUrl();
    }

    private static String getInCartUseCase() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        if (configuration == null) {
            return "";
        }
        return ((BeerRecommenderConfigs) configuration.getConfigs()).getInCartUseCase();
    }

    /**
     * Order items come first, then priced combos, each as an id and quantity pair. For example,
     * items A×3 and B×1 plus a combo C with qty 2 give [A:3, B:1, C:2]. The item count is narrowed
     * to int. The order's pricing must be non-null.
     */
    public static ArrayList<ItemInCart> toItemsInCart(Order order) {
        ArrayList<ItemInCart> list = new ArrayList<>();
        for (OrderItem orderItem: order.getOrderItems()) {
            list.add(new ItemInCart(orderItem.getItem().getID(), (int) orderItem.getItemCount()));
        }
        for (Combo combo: order.getPricing().getOrderCombos()) {
            list.add(new ItemInCart(combo.getComboId(), combo.getQty()));
        }
        return list;
    }

    /**
     * Returns 0 when no configuration exists. configurePopupRecommendations treats 0 as "leave the
     * library's own limit in place".
     */
    private static int getMaxItemInPopup() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        if (configuration == null) {
            return 0;
        }
        return ((BeerRecommenderConfigs) configuration.getConfigs()).getMaxItemInPopup();
    }

    private static String getQuickOrderUrl() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        if (configuration == null) {
            return "";
        }
        return ((BeerRecommenderEndpoints) configuration.getEndpoints()).getQuickOrderUrl();
    }

    private static String getQuickOrderUseCase() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        if (configuration == null) {
            return "";
        }
        return ((BeerRecommenderConfigs) configuration.getConfigs()).getQuickOrderUseCase();
    }

    /**
     * Returns a fragment only when quick order and its deep link are both enabled and the library
     * reports quick order loaded, and returns null otherwise. It expects a non-null environment
     * configuration and does not check the master enabled switch.
     */
    public static Fragment createQuickOrderFragment() {
        Configuration configuration = Recommender.getConfiguration();
        EnvironmentConfiguration environmentConfiguration = getEnvironmentConfiguration();
        if (((BeerRecommenderConfigs) environmentConfiguration.getConfigs()).isQuickOrderEnabled() && ((BeerRecommenderConfigs) environmentConfiguration.getConfigs()).isQuickOrderDeepLinkEnabled() && configuration.getQuickOrderLoaded()) {
            return new RecommenderFragment();
        }
        return null;
    }

    /**
     * Each feature check needs three things: a configuration exists, its master switch is on, and
     * the feature's own flag is on. A missing configuration gives false, not an exception.
     */
    public static boolean isContextualModuleEnabled() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        return configuration != null && configuration.isEnabled() && ((BeerRecommenderConfigs) configuration.getConfigs()).isContextualModuleEnabled();
    }

    public static boolean isInCartEnabled() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        return configuration != null && configuration.isEnabled() && ((BeerRecommenderConfigs) configuration.getConfigs()).isInCartEnabled();
    }

    public static boolean isQuickOrderEnabled() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        return configuration != null && configuration.isEnabled() && ((BeerRecommenderConfigs) configuration.getConfigs()).isQuickOrderEnabled();
    }

    /**
     * Checks only the master switch. configure uses it to decide whether to reload the library.
     */
    public static boolean isRecommenderEnabled() {
        EnvironmentConfiguration configuration = getEnvironmentConfiguration();
        return configuration != null && configuration.isEnabled();
    }

    /**
     * Unloads first, so any earlier state is dropped. The library is loaded again only when the
     * recommender is enabled, so when it is disabled the library stays unloaded. clearData runs
     * after load to start from empty data. The remote flags are then copied into the
     * configuration, with the build type fixed to "release".
     */
    public static void configure(NetworkLogInterceptor networkLogInterceptor) {
        Recommender.unload();
        if (isRecommenderEnabled() && !Recommender.isKoinModuleLoaded()) {
            EnvironmentConfiguration beerRecommenderConfiguration = getEnvironmentConfiguration();
            Recommender.load();
            Recommender.clearData();
            Recommender.getConfiguration()
                    .setupLocale(LocaleHelper2.getLocale())
                    .setHttpInterceptor(networkLogInterceptor)
                    .setEmptyTitleEnabled(((BeerRecommenderConfigs) beerRecommenderConfiguration.getConfigs()).isEmptyTitleEnabled())
                    .setEmptySubTitleEnabled(((BeerRecommenderConfigs) beerRecommenderConfiguration.getConfigs()).isEmptySubTitleEnabled())
                    .setHidePackageInformation(((BeerRecommenderConfigs) beerRecommenderConfiguration.getConfigs()).isHidePackageInformation())
                    .setComboAvailableQuantity(((BeerRecommenderConfigs) beerRecommenderConfiguration.getConfigs()).isComboAvailableQuantity())
                    .setDeepLinkToViewEntireOrder(((BeerRecommenderConfigs) beerRecommenderConfiguration.getConfigs()).isQuickOrderDeepLinkEnabled())
                    .setBuildType("release")
                    .setSteppedDiscountEnabled(((BeerRecommenderConfigs) beerRecommenderConfiguration.getConfigs()).isSteppedDiscountEnabled());
        }
    }

    /**
     * Unlike the other configure methods, this one tolerates a missing configuration: the URL and
     * use case become empty strings and both flags become false. The request is keyed by the
     * product sku with useCaseType "SKU", and the account id is sent as a separate param.
     */
    public static void configurePdpRecommendations(String accountId, String sku) {
        ensureLoaded();
        EnvironmentConfiguration<BeerRecommenderEndpoints, BeerRecommenderConfigs> environmentConfiguration = FeatureConfigurationHelper.getBeerRecommenderConfiguration();
        BeerRecommenderEndpoints beerRecommenderEndpoints = null;
        BeerRecommenderConfigs beerRecommenderConfigs = environmentConfiguration != null ? environmentConfiguration.getConfigs() : null;
        if (environmentConfiguration != null) {
            beerRecommenderEndpoints = environmentConfiguration.getEndpoints();
        }
        String pdpRecommendationUrl = beerRecommenderEndpoints != null ? beerRecommenderEndpoints.getPdpRecommendationUrl() : "";
        String pdpRecommendationUseCase = beerRecommenderConfigs != null ? beerRecommenderConfigs.getPdpRecommendationUseCase() : "";
        boolean emptyTitleEnabled = beerRecommenderConfigs != null && beerRecommenderConfigs.isEmptyTitleEnabled();
        boolean comboAvailableQuantity = beerRecommenderConfigs != null && beerRecommenderConfigs.isComboAvailableQuantity();
        ensureLoaded();
        Recommender.getConfiguration()
            .setupLocale(LocaleHelper2.getLocale())
            .setPdpRecommendationUrl(pdpRecommendationUrl)
            .setPdpHeaders(Maps.of("country", LocaleHelper2.getLocale().getCountry()))
            .setPdpParams(Maps.of("useCase",  pdpRecommendationUseCase, "useCaseId", sku, "useCaseType", "SKU", "accountId", accountId))
            .setEmptyTitleEnabled(emptyTitleEnabled)
            .setComboAvailableQuantity(comboAvailableQuantity);
    }

    /**
     * Popup requests are keyed by the account id with useCaseType "ACCOUNT", and they send both
     * the country and the language headers.
     */
    public static void configurePopupRecommendations(String accountId) {
        ensureLoaded();
        Recommender.getConfiguration()
                .setPopupRecommendationUrl(getContextualModuleUrl())
                .setPopupHeaders(Maps.of("country", LocaleHelper2.getCountryCode(), "language", LocaleHelper2.getLocale().getLanguage()))
                .setPopupParams(Maps.of("useCaseId", accountId, "useCase", getContextualModuleUseCase(), "useCaseType", "ACCOUNT"));
        // A configured limit of 5 sets 5. A missing configuration or a value of 0 skips the call,
        // so the library's existing maximum is kept.
        if (getMaxItemInPopup() > 0) {
            Recommender.getConfiguration().setMaxItemInPopup(getMaxItemInPopup());
        }
    }

    /**
     * Sends only the country header. The params follow the same account-keyed shape as the popup
     * request, but use the in-cart use case.
     */
    public static void configureInCartRecommendations(String accountId) {
        ensureLoaded();
        Recommender.getConfiguration().setInCartRecommendationUrl(getInCartUrl())
            .setInCartHeaders(Maps.of("country", LocaleHelper2.getCountryCode()))
            .setInCartParams(Maps.of("useCaseId", accountId, "useCase", getInCartUseCase(), "useCaseType", "ACCOUNT"));
    }

    // Takes the quick order layout version from the experiment when the feature is on for this account.
    public static void applyQuickOrderLayoutVariant(String accountId, String quickOrderLayoutVersion) {
        HashMap<String, String> customProperties = new HashMap();
        customProperties.put("PocID", accountId);
        // The SDK user id combines the account and layout version, e.g. account "123" with version
        // "v2" gives "123_v2", so the experiment decision is made per account and version pair.
        String experimentVariationName = String.format("%s_%s", accountId, quickOrderLayoutVersion);
        TapApplication.getSdkContext().setUserId(experimentVariationName);
        // The account is also passed as the PocID property when the feature is evaluated.
        boolean variationExists = TapApplication.getSdkContext().isFeatureEnabled("algo-selling-qo-layout", customProperties);
        // The layout version is read from the experiment's "layout-version" variable only when the
        // feature is enabled. Otherwise the configuration keeps its current version.
        if (variationExists) {
            Configuration.Companion.getInstance().setQuickOrderLayoutVersion(TapApplication.getSdkContext().getFeatureVariable("algo-selling-qo-layout", "layout-version", customProperties));
        }
    }

    /**
     * The useCase argument is sent as useCaseId, and callers here pass the account id. The
     * configuration must be non-null, because its configs are read for the placeholder flag. The
     * URL and use case are read again through the private getters.
     */
    public static void configureQuickOrder(EnvironmentConfiguration<BeerRecommenderEndpoints, BeerRecommenderConfigs> configuration, String useCase) {
        Recommender.getConfiguration()
                .setQuickOrderPlaceHolderEnabled(configuration.getConfigs().isQuickOrderPlaceHolderEnabled())
                .setRecommendationUrl(getQuickOrderUrl())
                .setHeaders(Maps.of("country", LocaleHelper2.getCountryCode()))
                .setParams(Maps.of("useCaseId", useCase, "useCase", getQuickOrderUseCase(), "useCaseType", "ACCOUNT"));
    }

    /**
     * Quick order is configured on both branches. The layout experiment is applied afterwards,
     * only when rollout flags are enabled and the configuration says Optimizely defines the
     * behavior. The environment configuration must be non-null.
     */
    public static void configureQuickOrderWithExperiment(String accountId, String quickOrderLayoutVersion) {
        ensureLoaded();
        final EnvironmentConfiguration<BeerRecommenderEndpoints, BeerRecommenderConfigs> recommenderConfiguration = RecommenderHelper.getEnvironmentConfiguration();
        if (RolloutFlags.isEnabled() && recommenderConfiguration.getConfigs().isBehaviorDefinedByOptimizely()) {
            configureQuickOrder(recommenderConfiguration, accountId);
            applyQuickOrderLayoutVariant(accountId, quickOrderLayoutVersion);
        } else {
            configureQuickOrder(recommenderConfiguration, accountId);
        }
    }
}
