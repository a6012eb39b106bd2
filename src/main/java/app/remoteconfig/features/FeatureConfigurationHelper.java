/*
 * Reads feature settings from Firebase Remote Config. Each key holds a JSON object whose members
 * are named after API environments, and the getters return the entry for the environment currently
 * selected through EApi. Most getters go through fetchConfiguration, which deserializes the whole
 * environment entry into an EnvironmentConfiguration typed by one of the Type fields. A few
 * getters pull only the entry's configs member into a plain config class and fall back to a new
 * instance. isFeatureEnabled maps a key to the matching enabled check, and several promotion flags
 * live inside the deals configs rather than under keys of their own. Nothing is cached: every call
 * gets the Remote Config instance and parses the string again.
 */
package app.remoteconfig.features;

import androidx.annotation.NonNull;

import app.updateapp.config.UpdateAppConfigs;
import com.dranero.account.instantpayment.core.InstantPaymentConfiguration;
import com.dranero.account.instantpayment.core.InstantPaymentEndpoints;
import com.dranero.account_selection.config.AccountSelectionConfigs;
import com.dranero.account_selection.config.AccountSelectionEndpoints;
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementConfigs;
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementEndpoints;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.debugWindow.EApi;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.account.invoice.AccountInvoiceEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.account.invoice.AccountInvoiceFeatureConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi.AppApiConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi.AppApiEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.bday.BDayConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.bday.BDayEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender.BeerRecommenderConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender.BeerRecommenderEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beesrebranding.BeesReBrandingConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beesrebranding.BeesReBrandingEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deals.DealsConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deals.DealsEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deliverydateselection.DeliveryDateSelectionConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deliverydateselection.DeliveryDateSelectionEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.fullStory.FullStoryConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.fullStory.FullStoryEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.metadata.MetadataConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.multiplier.MultiplierConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.multiplier.MultiplierEndPoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.myaccount.MyAccountConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.myaccount.MyAccountEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.orderhistory.OrderHistoryConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.orderhistory.OrderHistoryEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.payment.DonusConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.payment.DonusEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.pdp.PdpConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.pdp.PdpEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.ratingService.RatingServiceConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.ratingService.RatingServiceEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.rewardsService.RewardsServiceEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.segment.SegmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.updateapplegacy.UpdateAppLegacyConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.updateapplegacy.UpdateAppLegacyEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckEndpoints;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Locale;

import credit.remoteconfig.CreditEndpoints;

@Instrumented
public class FeatureConfigurationHelper {

    /**
     * Each snake_case value below is read as a Remote Config key by some method here, but
     * isFeatureEnabled has a case for only some of them.
     */
    public static final String ACCOUNT_SELECTION_CONFIGURATION = "account_selection_configuration";
    public static final String APP_API_CONFIGURATION = "app_api_configuration";
    public static final String B_DAY_CONFIGURATION = "b_day_configuration";
    public static final String BROWSE_CONFIGURATION = "browse_configuration";
    /**
     * The camelCase values are not Remote Config keys. isFeatureEnabled uses them only to pick one
     * flag, stored inside the deals configs or, for combosEnabled, inside the browse endpoints.
     */
    public static final String COMBOS_ENABLED = "combosEnabled";
    public static final String COMBO_PROMOTION_ENABLED = "comboPromotionsEnabled";
    public static final String CREDIT_CONFIGURATION = "credit_configuration";
    public static final String DEALS_CONFIGURATION = "deals_configuration";
    public static final String DELIVERY_DATE_SELECTION = "delivery_date_selection";
    public static final String DISCOUNT_PROMOTION_ENABLED = "discountPromotionsEnabled";
    public static final String DONUS_CONFIGURATION = "donus_configuration";
    public static final String FREE_GOOD_PROMOTION_ENABLED = "freeGoodPromotionsEnabled";
    public static final String FULL_STORY_CONFIGURATION = "full_story_configuration";
    public static final String IAM_CONFIGURATION = "iam_configuration";
    /**
     * Private, so it is read only through getInstantPaymentConfiguration, and isFeatureEnabled has
     * no case for it.
     */
    private static final String INSTANT_PAYMENT_CONFIGURATION = "instant_payment_configuration";
    public static final String INTERACTIVE_COMBO_ENABLED = "interactiveComboEnabled";
    public static final String INVOICES_CONFIGURATION = "invoices_configuration";
    public static final String MULTIPLIER_CONFIGURATION = "multiplier_configuration";
    public static final String MY_ACCOUNT_CONFIGURATION = "my_account_configuration";
    public static final String NEW_PROMOTIONS_ENABLED = "newPromotionsEnabled";
    public static final String ORDER_HISTORY_CONFIGURATION = "order_history_configuration";
    public static final String PDP_CONFIGURATION = "pdp_configuration";
    public static final String RATING_CONFIGURATION = "rating_configuration";
    public static final String RECOMMENDER_CONFIGURATION = "recommender_configuration";
    public static final String REWARDS_SERVICE_CONFIGURATION = "rewards_service_configuration";
    public static final String SEGMENT_CONFIGURATION = "segment_configuration";
    public static final String TRUCK_CONFIGURATION = "truck_configuration";
    public static final String UNIFIED_PROMOTION_ENABLED = "unifiedPromotionsEnabled";
    public static final String UPDATE_APP_CONFIGURATION = "update_app_configuration";
    /**
     * Private, yet isFeatureEnabled still accepts this value through its own case, so callers can
     * pass the literal string.
     */
    private static final String UPDATE_APP_CONFIGURATION_LEGACY = "update_app_configuration_legacy";
    public static final String BEES_REBRANDING_CONFIGURATION = "bees_rebranding_configuration";

    /**
     * Each TypeToken subclass keeps the full generic type. Gson needs that type to build
     * EnvironmentConfiguration with these endpoint and config classes instead of generic maps. The
     * tokens are built once and shared by every call.
     */
    private static final Type iamConfigurationType = new TypeToken<EnvironmentConfiguration<IdentityAccessManagementEndpoints, IdentityAccessManagementConfigs>>() {
    }.getType();

    private static final Type browseConfigurationType = new TypeToken<EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs>>() {
    }.getType();

    private static final Type dealsConfigurationType = new TypeToken<EnvironmentConfiguration<DealsEndpoints, DealsConfigs>>() {
    }.getType();

    private static final Type beerRecommenderConfigurationType = new TypeToken<EnvironmentConfiguration<BeerRecommenderEndpoints, BeerRecommenderConfigs>>() {
    }.getType();

    private static final Type orderHistoryConfigurationType = new TypeToken<EnvironmentConfiguration<OrderHistoryEndpoints, OrderHistoryConfigs>>() {
    }.getType();
    private static final Type ratingServiceConfigurationType = new TypeToken<EnvironmentConfiguration<RatingServiceEndpoints, RatingServiceConfigs>>() {
    }.getType();

    private static final Type rewardsServiceConfigurationType = new TypeToken<EnvironmentConfiguration<RewardsServiceEndpoints, RewardsServiceConfigs>>() {
    }.getType();

    private static final Type truckConfigurationType = new TypeToken<EnvironmentConfiguration<TruckEndpoints, TruckConfigs>>() {
    }.getType();

    private static final Type deliveryDateSelectionConfigurationType = new TypeToken<EnvironmentConfiguration<DeliveryDateSelectionEndpoints, DeliveryDateSelectionConfigs>>() {
    }.getType();
    private static final Type beesReBrandingConfigurationType = new TypeToken<EnvironmentConfiguration<BeesReBrandingEndpoints, BeesReBrandingConfigs>>() {
    }.getType();

    /**
     * Object as the configs type makes Gson deserialize that part into generic maps, lists,
     * strings, numbers or booleans rather than a dedicated class.
     */
    private static final Type creditConfigurationType = new TypeToken<EnvironmentConfiguration<CreditEndpoints, Object>>() {
    }.getType();

    private static final Type invoicesConfigurationType = new TypeToken<EnvironmentConfiguration<AccountInvoiceEndpoints, AccountInvoiceFeatureConfiguration>>() {
    }.getType();

    private static final Type myAccountConfigurationType = new TypeToken<EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs>>() {}.getType();
    private static final Type pdpConfigurationType = new TypeToken<EnvironmentConfiguration<PdpEndpoints, PdpConfigs>>() {}.getType();
    private static final Type accountSelectionConfigurationType = new TypeToken<EnvironmentConfiguration<AccountSelectionEndpoints, AccountSelectionConfigs>>() {}.getType();
    private static final Type appApiConfigurationType = new TypeToken<EnvironmentConfiguration<AppApiEndpoints, AppApiConfigs>>() {}.getType();
    /**
     * Endpoints are typed as Object here, so only the configs part binds to a specific class.
     */
    private static final Type updateAppConfigurationType = new TypeToken<EnvironmentConfiguration<Object, UpdateAppConfigs>>() {}.getType();
    private static final Type multiplierConfigurationType = new TypeToken<EnvironmentConfiguration<MultiplierEndPoints, MultiplierConfigs>>() {}.getType();
    private static final Type bDayConfigurationType = new TypeToken<EnvironmentConfiguration<BDayEndpoints, BDayConfigs>>() {}.getType();
    private static final Type fullStoryConfigurationType = new TypeToken<EnvironmentConfiguration<FullStoryEndpoints, FullStoryConfigs>>() {}.getType();
    private static final Type updateAppLegacyConfigurationType = new TypeToken<EnvironmentConfiguration<UpdateAppLegacyEndpoints, UpdateAppLegacyConfigs>>() {}.getType();
    private static final Type donusConfigurationType = new TypeToken<EnvironmentConfiguration<DonusEndpoints, DonusConfigs>>() {}.getType();
    private static final Type instantPaymentConfigurationType = new TypeToken<EnvironmentConfiguration<InstantPaymentEndpoints, InstantPaymentConfiguration>>() {}.getType();

    /**
     * Returns only the configs member of the selected environment's entry, bound to
     * MultiplierConfigs. If the string parses to no object, or has no entry for the current
     * environment, a new default MultiplierConfigs comes back. Unlike getMultiplierConfiguration,
     * the entry's endpoints and enabled flag are not read.
     */
    public static MultiplierConfigs getMultiplierConfigs() {
        Gson gson = new Gson();
        JsonObject environmentsJson = GsonInstrumentation.fromJson(gson, getRemoteConfigString(MULTIPLIER_CONFIGURATION), JsonObject.class);
        if (environmentsJson != null) {
            JsonElement jsonElement = selectEnvironmentJson(environmentsJson);
            if (jsonElement != null) {
                try {
                    // getAsJsonObject needs the environment entry itself to be a JSON object. Only
                    // its configs member is bound; the rest of the entry is ignored.
                    return GsonInstrumentation.fromJson(gson, jsonElement.getAsJsonObject().get("configs"), MultiplierConfigs.class);
                } catch (JsonSyntaxException e) {
                    // A binding error is logged and then falls through to the default instance, so
                    // callers get a usable object.
                    SDKLogs.INSTANCE.error("FeatureConfigurationHelper", e);
                }
            }
        }
        return new MultiplierConfigs();
    }

    public static EnvironmentConfiguration<MultiplierEndPoints, MultiplierConfigs> getMultiplierConfiguration() {
        return fetchConfiguration(MULTIPLIER_CONFIGURATION, multiplierConfigurationType);
    }

    /**
     * Follows the same configs-only path as getMultiplierConfigs, for a key that has no constant
     * and no EnvironmentConfiguration getter here. It falls back to a new MetadataConfiguration.
     */
    @NonNull
    public static MetadataConfiguration getMetadataConfiguration() {
        Gson gson = new Gson();
        JsonObject environmentsJson = GsonInstrumentation.fromJson(gson, getRemoteConfigString("metadata_configuration"), JsonObject.class);
        if (environmentsJson != null) {
            JsonElement jsonElement = selectEnvironmentJson(environmentsJson);
            if (jsonElement != null) {
                try {
                    return GsonInstrumentation.fromJson(gson, jsonElement.getAsJsonObject().get("configs"), MetadataConfiguration.class);
                } catch (JsonSyntaxException e) {
                    SDKLogs.INSTANCE.error("FeatureConfigurationHelper", e);
                }
            }
        }
        return new MetadataConfiguration();
    }

    public static EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs> getMyAccountConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.MY_ACCOUNT_CONFIGURATION, myAccountConfigurationType);
    }

    /**
     * Parses the deals configuration again on each call. The flag is a nullable Boolean, and a
     * missing configuration, missing configs or null flag all count as false, so only an explicit
     * true enables it.
     */
    private static boolean hasNewPromotionsEnabled() {
        boolean newPromotionsEnabled = false;
        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> configuration = getDealsConfiguration();

        if (configuration != null) {
            DealsConfigs configs = configuration.getConfigs();

            if (configs != null && configs.isNewPromotionsEnabled() != null && configs.isNewPromotionsEnabled()) {
                newPromotionsEnabled = true;
            }
        }
        return newPromotionsEnabled;
    }

    public static EnvironmentConfiguration<OrderHistoryEndpoints, OrderHistoryConfigs> getOrderHistoryConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.ORDER_HISTORY_CONFIGURATION, orderHistoryConfigurationType);
    }

    public static EnvironmentConfiguration<PdpEndpoints, PdpConfigs> getPdpConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.PDP_CONFIGURATION, pdpConfigurationType);
    }

    public static EnvironmentConfiguration<RatingServiceEndpoints, RatingServiceConfigs> getRatingConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.RATING_CONFIGURATION, ratingServiceConfigurationType);
    }

    public static EnvironmentConfiguration<RewardsServiceEndpoints, RewardsServiceConfigs> getRewardsServiceConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.REWARDS_SERVICE_CONFIGURATION, rewardsServiceConfigurationType);
    }

    /**
     * The segment configuration is parsed straight from the key's JSON with no environment lookup,
     * so one Android key serves every environment. The key is returned only when the configuration
     * is enabled and StringUtils2 reports the key as not null or empty. In every other case the
     * result is an empty string.
     */
    public static String getSegmentKey() {
        SegmentConfiguration segmentConfiguration;
        String jsonConfiguration = getRemoteConfigString(FeatureConfigurationHelper.SEGMENT_CONFIGURATION);

        // A null string here means no Remote Config instance was available; both null and empty
        // input skip parsing.
        if (jsonConfiguration != null && !jsonConfiguration.isEmpty()) {
            Type type = new TypeToken<SegmentConfiguration>() {
            }.getType();
            segmentConfiguration = GsonInstrumentation.fromJson(new Gson(), jsonConfiguration, type);

            if (segmentConfiguration != null && segmentConfiguration.isEnabled()) {
                if (StringUtils2.isNotNullOrEmpty(segmentConfiguration.getAndroidKey())) {
                    return segmentConfiguration.getAndroidKey();
                }
            }
        }
        return "";
    }

    public static EnvironmentConfiguration<TruckEndpoints, TruckConfigs> getTruckConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.TRUCK_CONFIGURATION, truckConfigurationType);
    }

    /**
     * Unboxes a nullable Boolean with null treated as false: orFalse(null) and orFalse(false) give
     * false, and only orFalse(true) gives true.
     */
    public static boolean orFalse(Boolean booleanValue) {
        return booleanValue != null && booleanValue;
    }

    /**
     * Follows the same rule as the other deals flags: true only when the deals configs carry
     * unifiedPromotionsEnabled as an explicit true.
     */
    private static boolean hasUnifiedPromotionsEnabled() {
        boolean unifiedPromotionsEnabled = false;

        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> configuration = getDealsConfiguration();
        if (configuration != null) {
            DealsConfigs configs = configuration.getConfigs();

            if (configs != null && configs.isUnifiedPromotionsEnabled() != null && configs.isUnifiedPromotionsEnabled()) {
                unifiedPromotionsEnabled = true;
            }
        }
        return unifiedPromotionsEnabled;
    }

    /**
     * Shared check behind most isFeatureEnabled cases. A feature counts as enabled only when an
     * entry for the selected environment was found and deserialized and its own enabled flag is
     * set. T and U are inferred freely and only isEnabled is read, so the Type only has to
     * describe some EnvironmentConfiguration.
     */
    private static <T, U> boolean isConfigurationEnabled(String nameConfiguration, Type type) {
        EnvironmentConfiguration<T, U> configuration = fetchConfiguration(nameConfiguration, type);
        return configuration != null && configuration.isEnabled();
    }

    /**
     * Environment-level keys go through isConfigurationEnabled with their matching Type. The
     * promotion and combo names each read one flag; for example, "discountPromotionsEnabled"
     * returns the discountPromotionsEnabled value from the selected environment's deals configs. A
     * key with no case, such as account_selection_configuration, segment_configuration or
     * truck_configuration, returns false whatever its remote value.
     */
    public static boolean isFeatureEnabled(String feature) {
        switch (feature) {
            case IAM_CONFIGURATION:
                return isConfigurationEnabled(feature, iamConfigurationType);
            case BROWSE_CONFIGURATION:
                return isConfigurationEnabled(feature, browseConfigurationType);
            case DEALS_CONFIGURATION:
                return isConfigurationEnabled(feature, dealsConfigurationType);
            // Combos are read from the browse endpoints, not from the deals configs used by the
            // promotion cases below.
            case COMBOS_ENABLED:
                return hasCombosEnabled();
            case NEW_PROMOTIONS_ENABLED:
                return hasNewPromotionsEnabled();
            case COMBO_PROMOTION_ENABLED:
                return hasComboPromotionsEnabled();
            case DISCOUNT_PROMOTION_ENABLED:
                return hasDiscountPromotionsEnabled();
            case FREE_GOOD_PROMOTION_ENABLED:
                return hasFreeGoodPromotionsEnabled();
            case INTERACTIVE_COMBO_ENABLED:
                return hasInteractiveComboEnabled();
            case UNIFIED_PROMOTION_ENABLED:
                return hasUnifiedPromotionsEnabled();
            case RECOMMENDER_CONFIGURATION:
                return isConfigurationEnabled(feature, beerRecommenderConfigurationType);
            case ORDER_HISTORY_CONFIGURATION:
                return isConfigurationEnabled(feature, orderHistoryConfigurationType);
            case REWARDS_SERVICE_CONFIGURATION:
                return isConfigurationEnabled(feature, rewardsServiceConfigurationType);
            case DELIVERY_DATE_SELECTION:
                return isConfigurationEnabled(feature, deliveryDateSelectionConfigurationType);
            case CREDIT_CONFIGURATION:
                return isConfigurationEnabled(feature, creditConfigurationType);
            case INVOICES_CONFIGURATION:
                return isConfigurationEnabled(feature, invoicesConfigurationType);
            case PDP_CONFIGURATION:
                return isConfigurationEnabled(feature, pdpConfigurationType);
            case UPDATE_APP_CONFIGURATION:
                return isConfigurationEnabled(feature, updateAppConfigurationType);
            case MULTIPLIER_CONFIGURATION:
                return isConfigurationEnabled(feature, multiplierConfigurationType);
            case B_DAY_CONFIGURATION:
                return isConfigurationEnabled(feature, bDayConfigurationType);
            case FULL_STORY_CONFIGURATION:
                return isConfigurationEnabled(feature, fullStoryConfigurationType);
            case UPDATE_APP_CONFIGURATION_LEGACY:
                return isConfigurationEnabled(feature, updateAppLegacyConfigurationType);
            case DONUS_CONFIGURATION:
                return isConfigurationEnabled(feature, donusConfigurationType);
            default:
                return false;
        }
    }

    /**
     * Reads the IAM configs directly and ignores the IAM enabled flag. A null configs object or a
     * null flag gives false.
     */
    public static boolean isB2cMagentoSyncEnabled() {
        IdentityAccessManagementConfigs configs = getIamConfiguration().getConfigs();

        if (configs != null && configs.getB2cMagentoSyncEnabled() != null) {
            return configs.getB2cMagentoSyncEnabled();
        }
        return false;
    }

    /**
     * Gives the same result as isFeatureEnabled(DELIVERY_DATE_SELECTION), but calls the typed
     * getter directly.
     */
    public static boolean isDeliveryDateSelectionEnabled() {
        EnvironmentConfiguration<DeliveryDateSelectionEndpoints, DeliveryDateSelectionConfigs> configuration = getDeliveryDateSelectionConfiguration();
        return configuration != null && configuration.isEnabled();
    }

    public static boolean isUpdateAppEnabled() {
        return isFeatureEnabled(UPDATE_APP_CONFIGURATION);
    }

    public static EnvironmentConfiguration<AccountSelectionEndpoints, AccountSelectionConfigs> getAccountSelectionConfiguration() {
        return fetchConfiguration(ACCOUNT_SELECTION_CONFIGURATION, accountSelectionConfigurationType);
    }

    public static EnvironmentConfiguration<AppApiEndpoints, AppApiConfigs> getAppApiConfiguration() {
        return fetchConfiguration(APP_API_CONFIGURATION, appApiConfigurationType);
    }

    /**
     * Walks configuration, then endpoints, then apiUrl, and returns an empty string as soon as any
     * of them is null, so callers never have to handle null here.
     */
    public static String getApiUrl2() {
        EnvironmentConfiguration<AppApiEndpoints, AppApiConfigs> configs = getAppApiConfiguration();
        if (configs != null && configs.getEndpoints() != null && configs.getEndpoints().getApiUrl() != null) {
            return configs.getEndpoints().getApiUrl();
        }
        return "";
    }

    /**
     * Takes the same configs-only path as getMultiplierConfigs, for b_day_configuration. The
     * enabled flag of that same entry is checked separately by
     * isFeatureEnabled(B_DAY_CONFIGURATION).
     */
    @NonNull
    public static BDayConfigs getBDayConfigs() {
        Gson gson = new Gson();
        JsonObject environmentsJson = GsonInstrumentation.fromJson(gson, getRemoteConfigString(B_DAY_CONFIGURATION), JsonObject.class);
        if (environmentsJson != null) {
            JsonElement jsonElement = selectEnvironmentJson(environmentsJson);
            if (jsonElement != null) {
                try {
                    return GsonInstrumentation.fromJson(gson, jsonElement.getAsJsonObject().get("configs"), BDayConfigs.class);
                } catch (JsonSyntaxException e) {
                    SDKLogs.INSTANCE.error("FeatureConfigurationHelper", e);
                }
            }
        }
        return new BDayConfigs();
    }

    public static EnvironmentConfiguration<BeerRecommenderEndpoints, BeerRecommenderConfigs> getBeerRecommenderConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.RECOMMENDER_CONFIGURATION, beerRecommenderConfigurationType);
    }

    public static EnvironmentConfiguration<BeesReBrandingEndpoints, BeesReBrandingConfigs> getBeesReBrandingConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.BEES_REBRANDING_CONFIGURATION, beesReBrandingConfigurationType);
    }

    public static EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> getBrowseConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.BROWSE_CONFIGURATION, browseConfigurationType);
    }

    /**
     * Uses the same null walk as getApiUrl2, applied to the catalogMSUrl endpoint.
     */
    public static String getCatalogMsUrl() {
        EnvironmentConfiguration<AppApiEndpoints, AppApiConfigs> configs = getAppApiConfiguration();
        if (configs != null && configs.getEndpoints() != null && configs.getEndpoints().getCatalogMSUrl() != null) {
            return configs.getEndpoints().getCatalogMSUrl();
        }
        return "";
    }

    /**
     * True only for an explicit true in the deals configs' comboPromotionsEnabled; a missing
     * configuration, missing configs or null flag give false.
     */
    private static boolean hasComboPromotionsEnabled() {
        boolean combosEnabled = false;

        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> configuration = getDealsConfiguration();

        if (configuration != null) {
            DealsConfigs configs = configuration.getConfigs();

            if (configs != null && configs.isComboPromotionsEnabled() != null && configs.isComboPromotionsEnabled()) {
                combosEnabled = true;
            }
        }
        return combosEnabled;
    }

    /**
     * Unlike the deals-based flags, this flag sits in the browse endpoints rather than in a
     * configs object.
     */
    private static boolean hasCombosEnabled() {
        boolean combosEnabled = false;

        EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> configuration = getBrowseConfiguration();
        if (configuration != null) {
            BrowseEndpoints endpoints = configuration.getEndpoints();

            // getCombosEnabled() may be null, which counts as false.
            if (endpoints != null && orFalse(endpoints.getCombosEnabled())) {
                combosEnabled = true;
            }
        }
        return combosEnabled;
    }

    // Picks the entry for the selected API environment, by its exact or lower-case name.
    private static JsonElement selectEnvironmentJson(JsonObject json) {
        // The exact name is tried before the lower-case one. If name() returned "QA", a key "QA"
        // wins over "qa", and a mixed-case key such as "Qa" matches neither, giving null.
        String selectedApi = EApi.getSelectedApi().name();
        // Lower-casing uses the root locale, so the lower-case key does not depend on the device
        // language.
        return json.has(selectedApi) ? json.get(selectedApi)
                : json.has(selectedApi.toLowerCase(Locale.ROOT)) ? json.get(selectedApi.toLowerCase(Locale.ROOT)) : null;
    }

    /**
     * Every deals-based promotion check calls this, so each check fetches and parses the deals
     * JSON again.
     */
    public static EnvironmentConfiguration<DealsEndpoints, DealsConfigs> getDealsConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.DEALS_CONFIGURATION, dealsConfigurationType);
    }

    public static EnvironmentConfiguration<DeliveryDateSelectionEndpoints, DeliveryDateSelectionConfigs> getDeliveryDateSelectionConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.DELIVERY_DATE_SELECTION, deliveryDateSelectionConfigurationType);
    }

    /**
     * True only for an explicit true in the deals configs' discountPromotionsEnabled; anything
     * missing or null gives false.
     */
    private static boolean hasDiscountPromotionsEnabled() {
        boolean discountPromotionsEnabled = false;
        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> configuration = getDealsConfiguration();

        if (configuration != null) {
            DealsConfigs configs = configuration.getConfigs();

            if (configs != null && configs.isDiscountPromotionsEnabled() != null && configs.isDiscountPromotionsEnabled()) {
                discountPromotionsEnabled = true;
            }
        }
        return discountPromotionsEnabled;
    }

    public static EnvironmentConfiguration<DonusEndpoints, DonusConfigs> getDonusConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.DONUS_CONFIGURATION, donusConfigurationType);
    }

    /**
     * Core lookup behind most getters. It parses the key's string as a JSON object, selects the
     * entry for the current environment and binds that whole entry with the given Type. With no
     * parsed object or no matching environment, it returns the empty EnvironmentConfiguration
     * created first, not null. A JsonSyntaxException from either parse is not caught here and
     * reaches the caller. The Type must match the T and U the caller expects, or casts fail later
     * when fields are used.
     */
    private static <T, U> EnvironmentConfiguration<T, U> fetchConfiguration(String nameConfiguration, Type type) {
        EnvironmentConfiguration<T, U> configuration = new EnvironmentConfiguration<>();
        Gson gson = new Gson();

        JsonObject environmentsJson = GsonInstrumentation.fromJson(new Gson(), getRemoteConfigString(nameConfiguration), JsonObject.class);
        if (environmentsJson != null) {
            JsonElement jsonElement = selectEnvironmentJson(environmentsJson);
            if (jsonElement != null) {
                // The whole entry is bound here, including its endpoints, configs and enabled flag
                // as the Type describes them.
                configuration = GsonInstrumentation.fromJson(gson, jsonElement, type);
            }
        }

        return configuration;
    }

    public static EnvironmentConfiguration<CreditEndpoints, Object> getCreditConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.CREDIT_CONFIGURATION, creditConfigurationType);
    }

    public static EnvironmentConfiguration<AccountInvoiceEndpoints, AccountInvoiceFeatureConfiguration> getInvoicesConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.INVOICES_CONFIGURATION, invoicesConfigurationType);
    }

    /**
     * True only for an explicit true in the deals configs' freeGoodPromotionsEnabled; anything
     * missing or null gives false.
     */
    private static boolean hasFreeGoodPromotionsEnabled() {
        boolean freeGoodPromotionsEnabled = false;
        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> configuration = getDealsConfiguration();

        if (configuration != null) {
            DealsConfigs configs = configuration.getConfigs();

            if (configs != null && configs.isFreeGoodPromotionsEnabled() != null && configs.isFreeGoodPromotionsEnabled()) {
                freeGoodPromotionsEnabled = true;
            }
        }
        return freeGoodPromotionsEnabled;
    }

    /**
     * Takes the same configs-only path as getMultiplierConfigs, for full_story_configuration, and
     * falls back to a new FullStoryConfigs.
     */
    @NonNull
    public static FullStoryConfigs getFullStoryConfigs() {
        Gson gson = new Gson();
        JsonObject environmentsJson = GsonInstrumentation.fromJson(gson, getRemoteConfigString(FULL_STORY_CONFIGURATION), JsonObject.class);
        if (environmentsJson != null) {
            JsonElement jsonElement = selectEnvironmentJson(environmentsJson);
            if (jsonElement != null) {
                try {
                    return GsonInstrumentation.fromJson(gson, jsonElement.getAsJsonObject().get("configs"), FullStoryConfigs.class);
                } catch (JsonSyntaxException e) {
                    SDKLogs.INSTANCE.error("FeatureConfigurationHelper", e);
                }
            }
        }
        return new FullStoryConfigs();
    }

    public static EnvironmentConfiguration<IdentityAccessManagementEndpoints, IdentityAccessManagementConfigs> getIamConfiguration() {
        return fetchConfiguration(FeatureConfigurationHelper.IAM_CONFIGURATION, iamConfigurationType);
    }

    /**
     * The only public way to read instant_payment_configuration, since its key constant is
     * private.
     */
    public static EnvironmentConfiguration<InstantPaymentEndpoints, InstantPaymentConfiguration> getInstantPaymentConfiguration() {
        return fetchConfiguration(INSTANT_PAYMENT_CONFIGURATION, instantPaymentConfigurationType);
    }

    /**
     * True only for an explicit true in the deals configs' interactiveComboEnabled; anything
     * missing or null gives false.
     */
    private static boolean hasInteractiveComboEnabled() {
        boolean interactiveComboEnabled = false;
        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> configuration = getDealsConfiguration();

        if (configuration != null) {
            DealsConfigs configs = configuration.getConfigs();

            if (configs != null && configs.isInteractiveComboEnabled() != null && configs.isInteractiveComboEnabled()) {
                interactiveComboEnabled = true;
            }
        }
        return interactiveComboEnabled;
    }

    /**
     * Calls RemoteConfigManager.createRemoteConfig on every read, which also reapplies that
     * instance's settings and defaults. Returns null only when no instance comes back; Gson parses
     * null input to a null object, so callers take their default path.
     */
    private static String getRemoteConfigString(String key) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigManager.createRemoteConfig();
        return remoteConfig != null ? remoteConfig.getString(key) : null;
    }

    /**
     * Uses the same null walk as getApiUrl2, applied to the MS base API URL, and returns an empty
     * string when any step is missing.
     */
    public static String getMsBaseApiUrl() {
        EnvironmentConfiguration<AppApiEndpoints, AppApiConfigs> configs = getAppApiConfiguration();
        if (configs != null && configs.getEndpoints() != null && configs.getEndpoints().getMSBaseApiUrl() != null) {
            return configs.getEndpoints().getMSBaseApiUrl();
        }
        return "";
    }

}
