/*
 * Acts as the host application's entry point to the deals feature and is built from a single
 * DealsModuleParameter. The deals-list fragment getters first load the Koin module. The
 * detail-fragment getters only pass their arguments to each fragment's newInstance. Loading builds
 * a DealsKoinModule once from the remote config and the parameter values, keeps it in
 * dealsKoinModule and calls load on it each time; unLoadModulesKoin unloads it and clears the
 * field, so the next load builds it again. The listener inside that configuration forwards each
 * callback to the parameter's optional listener, and the remaining getters read parameter values
 * directly.
 */
package com.dranero.android.deals.iii_components.configuration

import android.os.Parcel
import androidx.annotation.VisibleForTesting
import com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main.DealsFragment
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListener
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.combos.ComboDetailsFragment
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.discounts.DiscountDetailsFragment
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.freegoods.FreeGoodDetailsFragment
import com.dranero.android.deals.ii_di.DealsKoinModule
import com.dranero.android.deals.iii_components.configuration.dto.DealsModuleParameter
import okhttp3.Interceptor

class DealsModule(
    private val moduleParameter: DealsModuleParameter
) {

    /**
     * Cached Koin module: null before the first load and again after unLoadModulesKoin. Only this
     * class assigns it, so callers can read it but cannot replace it.
     */
    var dealsKoinModule: DealsKoinModule? = null
        private set

    /**
     * Get a Deals fragment, reference for the container of application
     * Loads the Koin modules and creates a new fragment
     * @return a deal fragment in relation of this module
     */
    fun getDealsFragment(): DealsFragment {
        // Loading runs before the fragment is created. A repeated call reuses the cached module
        // and only calls load on it again.
        loadModulesKoin()
        return DealsFragment()
    }

    /**
     * Works like getDealsFragment, but also passes the deep link string to the fragment's
     * constructor.
     */
    fun getDealsFragmentFromDeepLink(deepLink: String): DealsFragment {
        loadModulesKoin ()
        return DealsFragment(deepLink)
    }

    /**
     * Get a combo details fragment, reference for the container of application
     * Create a fragment based in a comboId, without loading the Koin modules
     * @return a combo details fragment in relation of this module
     */
    fun getComboDetailsFragment(
        comboId: String,
        configuration: DealsConfiguration,
        quantityByItemId: Int
    ): ComboDetailsFragment {
        // Koin is not loaded here. quantityByItemId is handed on as comboSuggestedQuantity.
        return ComboDetailsFragment.newInstance(comboId, configuration, comboSuggestedQuantity = quantityByItemId)
    }

    /**
     * Get a combo details fragment, reference for the container of application
     * Create a fragment based in a combo object, without loading the Koin modules
     * @return a combo details fragment in relation of this module
     */
    fun getComboDetailsFragment(
        combo: ComboDomain,
        configuration: DealsConfiguration,
        quantityByItemId: Int
    ): ComboDetailsFragment {
        // Same as the id overload, but takes a combo object the caller already holds instead of an
        // id.
        return ComboDetailsFragment.newInstance(combo, configuration, comboSuggestedQuantity = quantityByItemId)
    }

    /**
     * Builds the fragment directly from the discount, configuration and quantity, without loading
     * Koin.
     */
    fun getDiscountDetailsFragment(
        discount: DiscountDomain,
        configuration: DealsConfiguration,
        quantity: Int
    ): DiscountDetailsFragment {
        return DiscountDetailsFragment.newInstance(discount, configuration, quantity)
    }

    /**
     * Same pattern as the discount getter, applied to a free good. Koin is not loaded.
     */
    fun getFreeGoodDetailsFragment(
        freeGood: FreeGoodDomain,
        configuration: DealsConfiguration,
        quantity: Int
    ): FreeGoodDetailsFragment {
        return FreeGoodDetailsFragment.newInstance(freeGood, configuration, quantity)
    }

    /**
     * Each call builds a new adapter. Each override reads moduleParameter.dealsListener when the
     * event fires and forwards to it, so when that listener is null the event is dropped without
     * error.
     */
    @VisibleForTesting
    fun getDealsListener(): DealsListener {
        return object: DealsListener(){

            override fun onProductSelectedFromList(deal: Deal, position: Int) {
                moduleParameter.dealsListener?.onProductSelectedFromList(deal, position)
            }

            override fun onLayoutReadyListener(loadingTime: Int) {
                moduleParameter.dealsListener?.onLayoutReadyListener(loadingTime)
            }

            override fun onProductListViewed(dealsList: List<Deal>, position: Int) {
                moduleParameter.dealsListener?.onProductListViewed(dealsList, position)
            }

            override fun showComboDetails(combo: ComboDomain, position: Int) {
                moduleParameter.dealsListener?.showComboDetails(combo, position)
            }

            override fun onTabClicked(tabName: String) {
                moduleParameter.dealsListener?.onTabClicked(tabName)
            }

            override fun onComboAdded(
                combo: ComboDomain,
                quantity: Int,
                totalQuantity: Int,
                comboLimitEnabled: Int,
                location: String
            ) {
                // The five values are forwarded unchanged and in the same order. Nothing here
                // checks the quantity against the limit.
                moduleParameter.dealsListener?.onComboAdded(
                    combo,
                    quantity,
                    totalQuantity,
                    comboLimitEnabled,
                    location
                )
            }

            override fun showDiscountDetails(discount: DiscountDomain, position: Int) {
                moduleParameter.dealsListener?.showDiscountDetails(discount, position)
            }

            override fun showFreeGoodDetails(freeGood: FreeGoodDomain, position: Int) {
                moduleParameter.dealsListener?.showFreeGoodDetails(freeGood, position)
            }

            override fun onPromotionAdded(
                promotion: Deal,
                totalAmount: Double,
                quantity: Int,
                totalQuantity: Int,
                comboLimit: Int,
                location: String,
                volumetry: String
            ) {
                // All seven values pass through as received, including totalAmount and volumetry.
                // No totals are computed in this adapter.
                moduleParameter.dealsListener?.onPromotionAdded(
                    promotion,
                    totalAmount,
                    quantity,
                    totalQuantity,
                    comboLimit,
                    location,
                    volumetry
                )
            }

            override fun showInteractiveComboDetails(unifiedPromotion: UnifiedPromotionDomain, position: Int) {
                moduleParameter.dealsListener?.showInteractiveComboDetails(unifiedPromotion, position)
            }

            override fun onShowComboValidationMessage(total: Int) {
                moduleParameter.dealsListener?.onShowComboValidationMessage(total)
            }

            override fun onHideComboValidationMessage() {
                moduleParameter.dealsListener?.onHideComboValidationMessage()
            }

            /**
             * Returns 0 under the Parcelable contract, meaning the adapter holds no special
             * contents such as file descriptors.
             */
            override fun describeContents(): Int = 0

            // The delegating listener carries no state to write
            override fun writeToParcel(parcel: Parcel?, flags: Int) {}
        }
    }

    /**
     * Loads the deals Koin module with the remote config of the features state
     */
    fun loadModulesKoin() {
        // Only the remote config is taken from the features state. Customer, quantity, locale and
        // interceptor values come from moduleParameter inside loadDealsKoinModule.
        loadDealsKoinModule(moduleParameter.dealsModuleFeaturesState.dealsRemoteConfig)
    }

    fun unLoadModulesKoin() {
        // The safe call makes this a no-op when nothing was loaded. Clearing the field makes the
        // next load build a fresh module from the current parameter values.
        dealsKoinModule?.unload()
        dealsKoinModule = null
    }

    private fun loadDealsKoinModule(dealsConfig: DealsRemoteConfig) {
        // The module is built only when none is cached. Changes to the remote config or the
        // parameters made after the first load therefore take effect only after unLoadModulesKoin.
        if (dealsKoinModule == null) {
            // Merges two sources: the URLs and feature flags come from the remote config, while
            // customer ID, quantity maps, threshold, rebranding and locale come from
            // moduleParameter. The listener is a new forwarding adapter from getDealsListener.
            val dealsConfiguration = DealsConfiguration(baseURL = dealsConfig.baseURL,
                comboDetailsURL = dealsConfig.comboDetailsURL,
                dealsListener = getDealsListener(),
                customerID = moduleParameter.customerID,
                quantityPerCombo = moduleParameter.quantityPerCombo,
                quantityPerPromotion = moduleParameter.quantityPerPromotion,
                comboLimitThreshold = moduleParameter.comboLimitThreshold,
                newPromotionsEnabled = dealsConfig.newPromotionsEnabled,
                comboPromotionsEnabled = dealsConfig.comboPromotionsEnabled,
                discountPromotionsEnabled = dealsConfig.discountPromotionsEnabled,
                freeGoodPromotionsEnabled = dealsConfig.freeGoodPromotionsEnabled,
                interactiveComboEnabled = dealsConfig.interactiveComboEnabled,
                isRebrandingEnabled = moduleParameter.isRebranding,
                locale = moduleParameter.locale,
                unifiedPromotionsURL = dealsConfig.unifiedPromotionsURL,
                unifiedPromotionsEnabled = dealsConfig.unifiedPromotionsEnabled
            )
            // Gathers the parameter's two interceptor sets and its optional default interceptor
            // into one holder for the Koin module.
            val dealsInterceptors = DealsInterceptors(
                httpInterceptors = moduleParameter.httpInterceptors,
                networkInterceptors = moduleParameter.networkInterceptors,
                defaultInterceptor = moduleParameter.defaultInterceptor
            )
            // The configuration and interceptors are fixed when the module is built here and are
            // not refreshed on later loads.
            dealsKoinModule = DealsKoinModule(dealsConfiguration, dealsInterceptors)
        }
        // load runs on every call, even when the module was cached. The !! holds because the
        // branch above assigns the field whenever it was null.
        dealsKoinModule!!.load()
    }

    /**
     * This getter and the ones below read moduleParameter directly and work whether or not Koin
     * has been loaded.
     */
    fun getHttpInterceptors(): Set<Interceptor> = moduleParameter.httpInterceptors

    fun getNetworkInterceptors(): Set<Interceptor> = moduleParameter.networkInterceptors

    fun getComboLimitThreshold(): Int = moduleParameter.comboLimitThreshold

    /**
     * Returns the same quantity map that loadDealsKoinModule passes into the configuration.
     */
    fun getQuantityPerPromotion(): HashMap<String, Int> = moduleParameter.quantityPerPromotion

    fun getQuantityPerCombo(): HashMap<String, Int> = moduleParameter.quantityPerCombo

    fun getCustomerID(): String = moduleParameter.customerID

    fun getIsRebranding(): Boolean = moduleParameter.isRebranding
}
