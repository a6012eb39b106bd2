/*
 * Builds the fragments for combo, discount, free-good, interactive-combo and product-detail
 * screens. It chooses between the PDP library's fragments and the legacy combo helper according to
 * remote feature configuration read through FeatureConfigurationHelper. Before creating any
 * library fragment, it calls configureSdk, which assembles a ConfigSettings from the PDP, browse,
 * deals and recommender configurations plus the four provider fields, updates the rewards
 * configuration, and installs the settings into the library's Configuration singleton,
 * initializing it on first use. Domain objects reach the library's models through a JSON round
 * trip, and the fragment-building methods return null when their feature checks fail.
 */
package app.promotion.combo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain;
import com.dranero.android.pdp.combodetails.ComboDetailsFragment;
import com.dranero.android.pdp.core.config.ConfigSettings;
import com.dranero.android.pdp.deals.DealSegment;
import com.dranero.android.pdp.deals.discount.DiscountDetailsFragment;
import com.dranero.android.pdp.deals.freegoods.FreeGoodsDetailsFragment;
import com.dranero.android.pdp.interactivecombodetails.v1.InteractiveComboDetailsFragment;
import com.dranero.android.pdp.models.pdp.Combo;
import com.dranero.android.pdp.models.pdp.Deal;
import com.dranero.android.pdp.productdetails.ProductDetailsFragment;
import com.dranero.android.rewards.core.RewardsProvider;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.discounts.ComboDetailsHelper;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender.BeerRecommenderConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender.BeerRecommenderEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deals.DealsConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deals.DealsEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.pdp.PdpConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.pdp.PdpEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceEndpoints;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.rewardshub.RewardsHubManager;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.remoteconfig.features.FeatureConfigurationHelper;

import org.koin.java.KoinJavaComponent;

@Instrumented
public class DealsFragmentFactory
{

    /**
     * These fields are protected so that PdpInjector, in the same package, can set them.
     * configureSdk hands them to the PDP library on each call, so they should be in place before
     * any fragment is built.
     */
    protected PdpTruckProvider truckProvider;
    protected PdpViewProvider customViewProvider;
    protected PdpFragmentProvider fragmentProvider;
    /**
     * Used both as the PDP library's HTTP interceptor and as the rewards configuration's
     * interceptor.
     */
    protected NetworkLogInterceptor apiService;

    public DealsFragmentFactory()
    {
        // The application component fills the four provider fields when the factory is created.
        TapApplication.getAppComponent().inject(this);
    }

    @NonNull
    private Combo toCombo(ComboDomain comboDomain)
    {
        // JSON round trip from the domain combo to the library's Combo. Fields are matched by
        // their JSON names, names the target lacks are ignored, and target fields absent from the
        // JSON are left unset. A new Gson is created for every conversion.
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, GsonInstrumentation
                .toJson(gson, comboDomain), Combo.class);
    }

    @NonNull
    private Deal toDeal(DiscountDomain discountDomain)
    {
        // Same round trip as toCombo, producing the library's Deal from a discount.
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, GsonInstrumentation
                .toJson(gson, discountDomain), Deal.class);
    }

    @NonNull
    private Deal freeGoodToDeal(FreeGoodDomain freeGoodDomain)
    {
        // Free goods map onto the same Deal model as discounts.
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, GsonInstrumentation
                .toJson(gson, freeGoodDomain), Deal.class);
    }


    /**
     * Callers pass exactly one of combo or comboId, and a null comboId selects the object path.
     * The PDP library screen is used when the pdp_configuration feature and comboDetailEnabled are
     * both on. Otherwise the legacy ComboDetailsHelper is used if combo promotions are enabled,
     * and failing that the result is null. For example, with pdp_configuration off, combo
     * promotions on and comboId "c1", the result is getComboDetailsFragmentById("c1",
     * analyticIdPosition). analyticIdPosition reaches only the legacy helper, while source and
     * recommendationsTracking reach only the PDP screen.
     */
    private Fragment createComboFragment(ComboDomain combo, String comboId,
                                         int analyticIdPosition, String source,
                                         int recommendationsTracking, boolean shouldDeleteOnBack)
    {

        Fragment retVal = null;
        EnvironmentConfiguration<PdpEndpoints, PdpConfigs> pdpConfiguration = FeatureConfigurationHelper
                .getPdpConfiguration();
        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> dealsConfiguration = FeatureConfigurationHelper
                .getDealsConfiguration();
        // Stays false when the deals configuration or its configs are missing.
        boolean isCombosEnabled = false;
        if (dealsConfiguration != null && dealsConfiguration.getConfigs() != null)
        {
            DealsConfigs configs = dealsConfiguration.getConfigs();
            isCombosEnabled = configs.isComboPromotionsEnabled();
        }
        // A missing PDP configuration or missing configs counts as disabled.
        boolean comboDetailEnabled = pdpConfiguration != null && pdpConfiguration.getConfigs() != null
                && pdpConfiguration.getConfigs().isComboDetailEnabled();

        // the PDP combo details take precedence; the legacy combo screen is the fallback
        if (FeatureConfigurationHelper.isFeatureEnabled("pdp_configuration")
                && comboDetailEnabled)
        {
            Context context = TapApplication.getInstance();
            // The library's settings are refreshed from the current remote configuration before
            // its fragment is created.
            configureSdk(context);
            if (comboId == null)
            {
                Combo comboPdp = toCombo(combo);
                retVal = ComboDetailsFragment.Companion
                        .newInstance(comboPdp, source, recommendationsTracking,
                                shouldDeleteOnBack);
            }
            else
            {
                retVal = ComboDetailsFragment.Companion
                        .newInstance(comboId, source, recommendationsTracking,
                                shouldDeleteOnBack);
            }
        }
        else if (isCombosEnabled)
        {
            if (comboId == null)
            {
                // A fresh helper is made for each call and carries shouldDeleteOnBack, which
                // comboFragment and comboFragmentById always pass as false.
                retVal = new ComboDetailsHelper(shouldDeleteOnBack).getComboDetailsFragment(combo, analyticIdPosition);
            }
            else
            {
                retVal = new ComboDetailsHelper(shouldDeleteOnBack).getComboDetailsFragmentById(comboId, analyticIdPosition);
            }
        }

        return retVal;
    }

    /**
     * Both ids must be non-null and non-empty; for example, ("c1", "") gives false.
     */
    private boolean hasIds(String comboId, String variantId)
    {
        return !TextUtils.isEmpty(comboId) && !TextUtils.isEmpty(variantId);
    }

    /**
     * Rebuilt from scratch on every call, so each fragment request picks up the latest remote
     * configuration. Every URL except the base URL falls back to the default when its
     * configuration, endpoints object or value is missing or empty. The base URL falls back only
     * when the whole PDP configuration is missing, and is otherwise taken exactly as returned.
     */
    private void configureSdk(Context context)
    {
        EnvironmentConfiguration<PdpEndpoints, PdpConfigs> pdpConfiguration = FeatureConfigurationHelper
                .getPdpConfiguration();
        EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> browseConfiguration = FeatureConfigurationHelper
                .getBrowseConfiguration();
        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> dealsConfiguration = FeatureConfigurationHelper
                .getDealsConfiguration();

        String pdpBaseUrl = "https://www.default-host.example/";
        if (pdpConfiguration != null)
        {
            pdpBaseUrl = pdpConfiguration.getBaseUrl();
        }

        String comboUrl = "https://www.default-host.example/";
        if (pdpConfiguration != null && pdpConfiguration.getEndpoints() != null &&
                !TextUtils.isEmpty(pdpConfiguration.getEndpoints().getComboUrl()))
        {
            comboUrl = pdpConfiguration.getEndpoints().getComboUrl();
        }

        String pdpUrl = "https://www.default-host.example/";
        if (pdpConfiguration != null && pdpConfiguration.getEndpoints() != null &&
                !TextUtils.isEmpty(pdpConfiguration.getEndpoints().getPdpUrl()))
        {
            pdpUrl = pdpConfiguration.getEndpoints().getPdpUrl();
        }

        String dynamicCombosUrl = "https://www.default-host.example/";
        if (pdpConfiguration != null && pdpConfiguration.getEndpoints() != null &&
                !TextUtils.isEmpty(pdpConfiguration.getEndpoints().getPromotion()))
        {
            dynamicCombosUrl = pdpConfiguration.getEndpoints().getPromotion();
        }

        String dealsUrl = "https://www.default-host.example/";
        if (pdpConfiguration != null && pdpConfiguration.getEndpoints() != null &&
                !TextUtils.isEmpty(pdpConfiguration.getEndpoints().getDeals()))
        {
            dealsUrl = pdpConfiguration.getEndpoints().getDeals();
        }

        // Unlike the four URLs above, which come from the PDP endpoints, this one is read from the
        // deals configuration's endpoints.
        String unifiedPromotionsUrl = "https://www.default-host.example/";
        if (dealsConfiguration != null && dealsConfiguration.getEndpoints() != null &&
                !TextUtils.isEmpty(dealsConfiguration.getEndpoints().getUnifiedPromotions()))
        {
            unifiedPromotionsUrl = dealsConfiguration.getEndpoints().getUnifiedPromotions();
        }

        // isUnifiedPromotionsEnabled returns a boxed Boolean; the null check stops a missing value
        // from throwing on unboxing and treats it as false.
        boolean unifiedPromotionEnabled = false;
        if (dealsConfiguration != null && dealsConfiguration.getConfigs() != null &&
                dealsConfiguration.getConfigs().isUnifiedPromotionsEnabled() != null)
        {
            unifiedPromotionEnabled = dealsConfiguration.getConfigs().isUnifiedPromotionsEnabled();
        }

        BrowseConfigs browseConfigs = browseConfiguration != null ? browseConfiguration.getConfigs() : null;
        // Every browse-derived flag below is ANDed with this, so each is false when the browse
        // configs are missing.
        boolean hasBrowseConfigs = browseConfigs != null;

        boolean placeholderForInteractiveCombo = false;
        if (pdpConfiguration != null && pdpConfiguration.getConfigs() != null)
        {
            placeholderForInteractiveCombo = pdpConfiguration.getConfigs()
                    .isPlaceholderForInteractiveCombo();
        }

        // Each setter returns the settings object, so the chain gathers URLs, providers, locale,
        // analytics key and browse flags into one new instance.
        ConfigSettings configSettings = new ConfigSettings()
                .httpInterceptor(apiService)
                .locale(LocaleHelper2.getLocale())
                .pdpUrl(pdpUrl)
                .comboUrl(comboUrl)
                .outOfStockFlexibilityEnabled(hasBrowseConfigs && browseConfigs.isOutOfStockFlexibilityEnabled())
                .promotionUrl(dynamicCombosUrl)
                .baseUrl(pdpBaseUrl)
                .truckProvider(truckProvider)
                .customViewProvider(customViewProvider)
                .fragmentProvider(fragmentProvider)
                .analyticsKey(FeatureConfigurationHelper.getSegmentKey())
                .dealsUrl(dealsUrl)
                .discountVisibilityEnabled(hasBrowseConfigs && browseConfigs.isNewDiscountEnabled())
                .partialStockControlEnabled(hasBrowseConfigs && browseConfigs.isPartialStockControlEnabled())
                .outOfStockFlexibilityEnabled(hasBrowseConfigs && browseConfigs.isOutOfStockFlexibilityEnabled())
                .placeholderForInteractiveComboEnabled(placeholderForInteractiveCombo)
                .unifiedPromotionsUrl(unifiedPromotionsUrl)
                .unifiedPromotionsEnabled(unifiedPromotionEnabled)
                .skuLimitsEnabled(hasBrowseConfigs && browseConfigs.isSkuLimitsEnabled())
                .pricePerUnitEnabled(hasBrowseConfigs && browseConfigs.isPricePerUnitEnabled());
        // The recommendation flag is added to the same settings object before it is passed to the
        // library below.
        applyRecommenderSettings(configSettings);
        // Rewards setup runs whenever the PDP library is configured, separately from the settings
        // object.
        configureRewards();
        // The library is initialized with the context only while it has no settings; later calls
        // just swap in the new settings.
        if (com.dranero.android.pdp.core.Configuration.INSTANCE.getSettings() == null)
        {
            com.dranero.android.pdp.core.Configuration.INSTANCE.setupSettings(configSettings)
                    .init(context);
        }
        else
        {
            // already initialized: only the settings are replaced
            com.dranero.android.pdp.core.Configuration.INSTANCE.setupSettings(configSettings);
        }
    }

    /**
     * pdpRecommendationEnabled is true only when the beer recommender configuration and its
     * configs exist and enable PDP recommendations.
     */
    private void applyRecommenderSettings(ConfigSettings configSettings)
    {
        EnvironmentConfiguration<BeerRecommenderEndpoints, BeerRecommenderConfigs> beerRecommenderConfig = FeatureConfigurationHelper
                .getBeerRecommenderConfiguration();
        BeerRecommenderConfigs beerRecommenderConfigs = null;
        if (beerRecommenderConfig != null)
        {
            beerRecommenderConfigs = beerRecommenderConfig.getConfigs();
        }
        configSettings.pdpRecommendationEnabled(
                beerRecommenderConfigs != null
                        && beerRecommenderConfigs.isPdpRecommendationEnabled());
    }

    private void configureRewards()
    {
        // Nothing changes unless the rewards hub is enabled and the rewards configuration, its
        // configs, its endpoints and a current account are all present. Otherwise the rewards
        // configuration keeps whatever values it already had.
        if (RewardsHubManager.isEnabled())
        {
            EnvironmentConfiguration<RewardsServiceEndpoints, RewardsServiceConfigs> config = FeatureConfigurationHelper
                    .getRewardsServiceConfiguration();
            Account account =
                    BaseUserHandler.getCurrentAccount();
            if (config != null && config.getConfigs() != null && config
                    .getEndpoints() != null && account != null)
            {
                com.dranero.android.rewards.core.Configuration rewardsConfig
                        = RewardsProvider.getConfiguration();
                rewardsConfig.setAccountId(account.getCustID());
                rewardsConfig.setInterceptor(apiService);
                rewardsConfig.setTrackingUrl(config.getEndpoints().getPointsToEarn());
                rewardsConfig.setLocale(LocaleHelper2.getLocale());
            }
        }
    }

    /**
     * Object path of createComboFragment; it returns null when neither combo screen is enabled.
     */
    public Fragment comboFragment(ComboDomain combo, int analyticIdPosition,
                                  String source, int recommendationsTracking)
    {
        return createComboFragment(combo, null, analyticIdPosition, source,
                recommendationsTracking, false);
    }

    public Fragment comboFragmentById(String comboId, int analyticIdPosition, String source,
                                      int recommendationsTracking)
    {
        return createComboFragment(null, comboId, analyticIdPosition, source,
                recommendationsTracking, false);
    }

    /**
     * The names the app's screens call: a combo (or its id) with the quantity it holds (the legacy
     * screen's suggested quantity), the source screen and the row position.
     */
    public Fragment createComboFragment(ComboDomain combo, int quantity, String source, int position)
    {
        // The arguments shift meaning here. quantity is passed as analyticIdPosition, which only
        // the legacy helper uses, and position is passed as recommendationsTracking, which only
        // the PDP screen uses.
        return comboFragment(combo, quantity, source, position);
    }

    public Fragment createComboFragment(String comboId, int quantity, String source, int position)
    {
        // Same argument mapping as the ComboDomain overload, but through the id path.
        return comboFragmentById(comboId, quantity, source, position);
    }

    public Fragment createFragment(ComboDomain combo, int quantity, String source, int position)
    {
        // Alias of the ComboDomain createComboFragment overload, with the same argument mapping.
        return comboFragment(combo, quantity, source, position);
    }

    public Fragment createComboDetails(ComboDomain combo, int quantity, String source, int position)
    {
        return comboFragment(combo, quantity, source, position);
    }

    /** A product's details page from a product row or a deep link: its sku, the source and the row. */
    public Fragment createDetailFragment(String sku, String source, int position)
    {
        // The sku goes into the first id slot and source into the second, so
        // productDetailsFragment needs a non-empty source as well as a sku. For example, a null
        // source yields null because hasIds fails.
        return productDetailsFragment(sku, source, position);
    }

    public Fragment createProductFragment(String sku, String source, int position)
    {
        // Same mapping as createDetailFragment.
        return productDetailsFragment(sku, source, position);
    }

    /** A promotion deep link opens the interactive combo it names. */
    public Fragment createPromotionFragment(String promotionId, String source, int position)
    {
        // promotionId and source fill the comboId and variantId slots, so both must be non-empty
        // for a fragment to be returned.
        return interactiveComboFragment(promotionId, source, position);
    }

    /**
     * Refreshes the PDP library settings on every call, then resolves DealSegment from Koin; no
     * feature flag is checked here.
     */
    public DealSegment getDealSegment()
    {
        Context context = TapApplication.getInstance();
        configureSdk(context);
        return KoinJavaComponent.inject(DealSegment.class).getValue();
    }

    public Fragment discountFragment(DiscountDomain discountDomain, String source,
                                     int analyticIdPosition)
    {
        Fragment retVal = null;
        // The conversion runs before the feature check, so it happens even when null is returned.
        Deal discount = toDeal(discountDomain);

        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> dealsConfiguration = FeatureConfigurationHelper
                .getDealsConfiguration();
        boolean isCombosEnabled = false;

        if (dealsConfiguration != null && dealsConfiguration.getConfigs() != null)
        {
            DealsConfigs configs = dealsConfiguration.getConfigs();
            // Both new promotions and discount promotions must be enabled; with either one off, or
            // with no deals configuration, the method returns null.
            isCombosEnabled = configs.isNewPromotionsEnabled()
                    && configs.isDiscountPromotionsEnabled();
        }

        if (isCombosEnabled)
        {

            Context context = TapApplication.getInstance();
            configureSdk(context);

            DiscountDetailsFragment fragment = DiscountDetailsFragment.Companion
                    .newInstance(discount, source, analyticIdPosition);

            return fragment;
        }

        return retVal;

    }

    public Fragment freeGoodFragment(FreeGoodDomain freeGoodDomain, String source,
                                     int analyticIdPosition)
    {
        Fragment retVal = null;
        Deal freeGood = freeGoodToDeal(freeGoodDomain);

        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> dealsConfiguration = FeatureConfigurationHelper
                .getDealsConfiguration();
        boolean isCombosEnabled = false;

        if (dealsConfiguration != null && dealsConfiguration.getConfigs() != null)
        {
            DealsConfigs configs = dealsConfiguration.getConfigs();
            // Same gate as discountFragment, with the free-good flag in place of the discount
            // flag.
            isCombosEnabled = configs.isNewPromotionsEnabled()
                    && configs.isFreeGoodPromotionsEnabled();
        }

        if (isCombosEnabled)
        {

            Context context = TapApplication.getInstance();
            configureSdk(context);

            FreeGoodsDetailsFragment fragment = FreeGoodsDetailsFragment.Companion
                    .newInstance(freeGood, source, analyticIdPosition);

            return fragment;
        }

        return retVal;

    }

    public Fragment interactiveComboFragment(String comboId, String variantId, int relatedPosition)
    {
        Fragment retVal = null;
        EnvironmentConfiguration<PdpEndpoints, PdpConfigs> pdpConfiguration = FeatureConfigurationHelper
                .getPdpConfiguration();
        boolean interactiveCombosEnabled = false;
        if (pdpConfiguration != null && pdpConfiguration.getConfigs() != null)
        {
            interactiveCombosEnabled = pdpConfiguration.getConfigs().isInteractiveComboDetails();
        }
        boolean idsAreAvailable = hasIds(comboId, variantId);

        // All three conditions must hold: the pdp_configuration feature, the interactive combo
        // details flag, and both ids non-empty.
        if (FeatureConfigurationHelper.isFeatureEnabled("pdp_configuration")
                && interactiveCombosEnabled && idsAreAvailable)
        {
            final Context context = TapApplication.getInstance();
            configureSdk(context);
            retVal = InteractiveComboDetailsFragment.Companion
                    .newInstance(comboId, variantId, relatedPosition);
        }
        return retVal;
    }

    public Fragment productDetailsFragment(String comboId, String variantId, int relatedPosition)
    {
        Fragment retVal = null;
        EnvironmentConfiguration<PdpEndpoints, PdpConfigs> pdpConfiguration = FeatureConfigurationHelper
                .getPdpConfiguration();
        boolean productDetailEnabled = false;
        if (pdpConfiguration != null && pdpConfiguration.getConfigs() != null)
        {
            productDetailEnabled = pdpConfiguration.getConfigs().isPdpDetails();
        }
        boolean idsAreAvailable = hasIds(comboId, variantId);

        // Gated like interactiveComboFragment but on isPdpDetails; the two ids are passed to
        // ProductDetailsFragment in the order received.
        if (FeatureConfigurationHelper.isFeatureEnabled("pdp_configuration")
                && productDetailEnabled && idsAreAvailable)
        {
            final Context context = TapApplication.getInstance();
            configureSdk(context);
            retVal = ProductDetailsFragment.Companion
                    .newInstance(comboId, variantId, relatedPosition);
        }
        return retVal;
    }
}
