/*
 * Connects the deals module to the app's order truck. On construction it injects dependencies and
 * loads the module once through DealsModuleManager, wiring two listeners for combos added from the
 * module. The listener given to loadModule hands combos to the manager's discount provider,
 * tagging them with the "diab" tab in diabetic mode. The listener registered through
 * setComboDetails converts each combo, writes it to the truck and then signals the recommender.
 * Both fragment getters call initModule first, so a module that failed to load is retried before a
 * combo details screen is created.
 */
package com.dranero.android.tapwiser.discounts;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListenerExtendedShowComboDetails;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.deals.iii_components.configuration.DealsModule;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.recommender.TruckUpdateListener;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.modelhelpers.ComboHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;

import shared.events.core.proxy.RequestHelper;

/**
 * Helper of deals-module connections to all aspects of app.
 */
public class ComboDetailsHelper {
    protected FeatureFlags sessionHelper;
    protected TruckOrderHandler truckDriver;
    protected AnalyticsTattler analyticsTattler;
    /**
     * Recreated on every load attempt in initModule; both listeners and getDealsModuleManager go
     * through the latest instance.
     */
    private DealsModuleManager dealsModuleManager;
    private DealsModule dealsModule;
    private final boolean diabeticMode;


    /**
     * Creates the helper and loads the deals module.
     *
     * @param diabeticMode when true, added combos are reported with the "diab" tab.
     */
    public ComboDetailsHelper(final boolean diabeticMode) {
        this.diabeticMode = diabeticMode;
        // Injection runs before initModule so the injected fields are in place before the module
        // and its listeners are set up.
        TapApplication.getAppComponent().inject(this);
        initModule();
    }

    /**
     * Listener to receive the actions from the module.
     */
    private DealsListenerExtendedShowComboDetails createDetailsListener() {
        return new DealsListenerExtendedShowComboDetails() {

            @Override
            public void onComboAdded(final ComboDomain combo, final int quantity, final int unitsPerTtcId, final int ttcId, final String selectedTabFrom) {
                String selectedTab = selectedTabFrom;

                // The module's own tab is replaced, so "home" becomes "diab" when diabeticMode is
                // true. The provider is read at call time, so it is whichever ComboUpdater the
                // manager's latest initProviders call created.
                if (diabeticMode) {
                    selectedTab = "diab";
                }

                dealsModuleManager.getDiscountProvider().addCombo(combo, quantity, unitsPerTtcId, ttcId, selectedTab);
            }

            @Override
            public void onTabClicked(final String selectedTab) {
                /**
                 * Logic not in the app
                 */
            }
        };
    }

    /**
     * Init the Module injecting the provider and the initial listener.
     */
    private void initModule() {
        final Context context = TapApplication.getInstance();
        // One session is shared by the providers, the truck update listener and the combo details
        // parameter of this load attempt.
        final DataSession session = new DataSession();

        // Loading runs only while no module exists. After a success, later calls return at once;
        // after a failure, each call builds a new DealsModuleManager and tries again.
        if (dealsModule == null) {
            dealsModuleManager = new DealsModuleManager();
            final boolean isNewPromotion = FeatureFlags.isRebrandingEnabled();
            final int maxLimitOfCombos = context.getResources().getInteger(R.integer.combo_limit_threshold_to_hide);
            dealsModule = dealsModuleManager.loadModule(session, createDetailsListener(), null, maxLimitOfCombos, isNewPromotion);

            final DealsListenerExtendedShowComboDetails dealsListener = new DealsListenerExtendedShowComboDetails() {

                @Override
                public void onComboAdded(final ComboDomain comboDomain, final int quantity, final int unitsPerTtcId, final int ttcId, final String selectedTabFrom) {
                    final Combo combo = ComboHelper.toCombo(comboDomain);

                    truckDriver.updateCombo(session, combo, quantity, null, null, 0, null);

                    /**
                     * Notify the recommender that the combos in the truck changed.
                     */
                    try {
                        RequestHelper.inject(TruckUpdateListener.class).value.onComboUpdatedToTruck();
                    } catch (Exception e) {
                        SDKLogs.INSTANCE.errorWithTag("ComboDetailsHelper", "Unable to send Recommender Signal.", e);
                    }
                }
            
                @Override
                public void onTabClicked(final String selectedTab) {
                    /**
                     * Logic not in the app.
                     */
                }
            };

            // Calls initProviders again with the same session, replacing the providers made by
            // loadModule. Because the manager is new on each attempt, the combo details parameter
            // is always created here.
            dealsModuleManager.setComboDetails(session, dealsListener);
            // loadModule returns null when remote config has no deals endpoints or one of its URLs
            // is malformed. The failure is logged rather than thrown, and getDealsModule then
            // returns null.
            if (dealsModule == null) {
                final Throwable error = new Throwable("There're no firebase configs for this zone");
                SDKLogs.INSTANCE.error("ComboDetailsHelper", error);
            } else {
                dealsModule.loadModulesKoin();
            }
        }
    }

    public DealsModuleManager getDealsModuleManager() {
        return dealsModuleManager;
    }

    /**
     * Get the fragment for combo details.
     */
    public Fragment getComboDetailsFragment(final ComboDomain comboDomain, final int unitsPerTtc) {
        initModule();

        return BaseComboDetailsFragment.newInstance(comboDomain, unitsPerTtc, diabeticMode);
    }

    /**
     * Get the fragment for combo details, using an ID to fetch data.
     */
    public Fragment getComboDetailsFragmentById(final String id, final int ttcId) {
        initModule();

        // Unlike getComboDetailsFragment, this getter does not pass diabeticMode.
        return BaseComboDetailsFragment.newInstance(id, ttcId);
    }

    public DealsModule getDealsModule() {
        return dealsModule;
    }
}
