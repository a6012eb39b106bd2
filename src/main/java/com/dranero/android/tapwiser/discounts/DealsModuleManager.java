package com.dranero.android.tapwiser.discounts;

import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListener;
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListenerExtendedShowComboDetails;
import com.dranero.android.deals.iii_components.configuration.DealsModule;
import com.dranero.android.deals.iii_components.configuration.DealsModuleFeaturesState;
import com.dranero.android.deals.iii_components.configuration.DealsRemoteConfig;
import com.dranero.android.deals.iii_components.configuration.dto.DealsModuleParameter;
import com.dranero.android.deals.iii_components.configuration.dto.DealsShowComboDetailsParameter;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deals.DealsConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.deals.DealsEndpoints;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;

/**
 * Builds the deals module from remote config and owns the combo and item quantity providers it is
 * seeded with.
 */
public class DealsModuleManager {
    private ComboUpdater discountProvider;
    private DealItemUpdater comboProvider;
    private DealsShowComboDetailsParameter comboDetailsParameter;

    TruckOrderHandler truckDriver;
    NetschedulerHandler orderHandler;
    NetworkLogInterceptor apiService;
    Set<Interceptor> interceptors;
    AnalyticsTattler analyticsTattler;

    public DealsModuleManager() {
        TapApplication.getAppComponent().inject(this);
    }

    /**
     * Init the provider to manage the truck data updates.
     *
     * @param searchableFragment the fragment what will be update the calls.
     * @param session the active session.
     */

    private void initProviders(final SearchableFragment searchableFragment, DataSession session) {
        // Called again on every load or combo details setup, replacing both providers, so earlier
        // references from the getters go stale.
        discountProvider = new ComboUpdater(truckDriver, session, searchableFragment, analyticsTattler);
        comboProvider = new DealItemUpdater(truckDriver, session, searchableFragment, analyticsTattler);
    }

    /**
     * Create a new DealsModule to manager the combos flows.
     *
     * @param dealsListener the callback to receive the deal actions.
     * @return a new DealsModule instance.
     * @throws MalformedURLException when an url can't resolve.
     */
    private DealsModule createModule(Set<Interceptor> newInterceptors, final DealsListener dealsListener, final DataSession dataSession, int maxLimitOfCombos, boolean newPromotion)
            throws MalformedURLException {
        final DealsModuleParameter moduleParameter = createParameter(newInterceptors, dealsListener, dataSession, maxLimitOfCombos, newPromotion);

        // A null parameter means remote config had no endpoints; the caller receives null instead
        // of a module.
        return (moduleParameter == null) ? null : new DealsModule(moduleParameter);
    }

    /**
     * Create a new remote config feature state.
     *
     * @return an instance of the state created based on the remote config.
     * @throws MalformedURLException when an url can't resolve.
     */
    private DealsModuleFeaturesState createFeaturesState() throws MalformedURLException {
        final DealsRemoteConfig remoteConfig = createRemoteConfig();

        return (remoteConfig == null) ? null : new DealsModuleFeaturesState(remoteConfig);
    }

    /**
     * Create input parameter for the module.
     *
     * @param dealsListener callback to receive the actions for deals module.
     * @param dataSession the active data session.
     * @param maxLimitOfCombos the threshold to hide a combo from the list.
     * @return a new DealsModuleParameter instance.
     * @throws MalformedURLException when an url can't resolve.
     */
    private DealsModuleParameter createParameter(Set<Interceptor> moduleInterceptors, final DealsListener dealsListener,
                                                 final DataSession dataSession, final int maxLimitOfCombos, final boolean newPromotion)
            throws MalformedURLException {
        final DealsModuleFeaturesState moduleFeaturesState = createFeaturesState();
        if (moduleFeaturesState == null) {
            return null;
        }

        final Account account = BaseUserHandler.getSelectedAccount(dataSession);
        // Without a selected account an empty account id is passed on.
        final String accountId = (account == null) ? "" : account.getCustID();

        return new DealsModuleParameter(moduleFeaturesState,
                dealsListener,
                apiService,
                Collections.emptySet(),
                moduleInterceptors,
                accountId,
                discountProvider.getComboQuantities(),
                comboProvider.getItemQuantities().map,
                maxLimitOfCombos,
                LocaleHelper2.getLocale(),
                newPromotion
        );
    }

    /**
     * Create the remote config to create the new DealsModule.
     *
     * @return the new remote config created.
     * @throws MalformedURLException when an url can't resolve.
     */
    private DealsRemoteConfig createRemoteConfig() throws MalformedURLException {
        DealsRemoteConfig remoteConfig = null;

        EnvironmentConfiguration<DealsEndpoints, DealsConfigs> status = FeatureConfigurationHelper.getDealsConfiguration();

        // The unified promotions endpoint is optional and defaults to empty, while deals and combo
        // detail endpoints are required once endpoints exist.
        String unifiedPromotions = "";
        if (status != null && status.getEndpoints() != null
                && status.getEndpoints().getUnifiedPromotions() != null) {
            unifiedPromotions = status.getEndpoints().getUnifiedPromotions();
        }

        if (status != null && status.getEndpoints() != null) {
            // A null or malformed deals or combo detail URL makes new URL throw, and buildModule
            // turns that into a null module.
            remoteConfig = new DealsRemoteConfig(new URL(status.getEndpoints().getDeals()),
                    new URL(status.getEndpoints().getComboDetail()), unifiedPromotions,
                    FeatureConfigurationHelper.isFeatureEnabled("newPromotionsEnabled"),
                    FeatureConfigurationHelper.isFeatureEnabled("comboPromotionsEnabled"),
                    FeatureConfigurationHelper.isFeatureEnabled("discountPromotionsEnabled"),
                    FeatureConfigurationHelper.isFeatureEnabled("freeGoodPromotionsEnabled"),
                    FeatureConfigurationHelper.isFeatureEnabled("interactiveComboEnabled"),
                    FeatureConfigurationHelper.isFeatureEnabled("unifiedPromotionsEnabled"));
        }

        return remoteConfig;
    }

    /**
     * Create a new DealsModule.
     *
     * @return the new DealsModule instance or null if the configuration not resolve one or more parameters.
     */
    private DealsModule buildModule(final DealsListener dealsListener, DataSession session, int maxLimitOfCombos, boolean isNewPromotion) {
        // The API interceptor is combined with the injected interceptors; the injected set must be
        // non-null.
        try {
            Set<Interceptor> newInterceptors = new HashSet<>();
            newInterceptors.add(apiService);
            newInterceptors.addAll(interceptors);
            return createModule(newInterceptors, dealsListener, session, maxLimitOfCombos, isNewPromotion);
        } catch (MalformedURLException e) {
            SDKLogs.INSTANCE.errorWithTag(DealsModuleManager.class.getSimpleName(), e.getMessage(), e);
        }
        return null;
    }

    public ComboUpdater getDiscountProvider() {
        return discountProvider;
    }

    public DealItemUpdater getComboProvider() {
        return comboProvider;
    }

    public DealsShowComboDetailsParameter getComboDetailsParameter() {
        return comboDetailsParameter;
    }

    /**
     * Load the Module from Firebase config.
     *
     * @param session the active session to configure the combo data providers.
     * @param dealsListener the callback to receive the deal actions.
     * @param searchableFragment the fragment what will be update the calls.
     */
    DealsModule loadModule(DataSession session, DealsListener dealsListener, SearchableFragment searchableFragment, int maxLimitOfCombos, boolean isNewPromotion) {
        // Providers must be created first because the module parameters read their quantities.
        initProviders(searchableFragment, session);

        return buildModule(dealsListener, session, maxLimitOfCombos, isNewPromotion);
    }

    public void setComboDetails(final DataSession session, final DealsListenerExtendedShowComboDetails dealsListener) {
        initProviders(null, session);

        // The parameter is built once; later calls keep the first listener.
        if (comboDetailsParameter == null) {
            comboDetailsParameter = new DealsShowComboDetailsParameter(dealsListener, LocaleHelper2.getLocale());
        }
    }
}
