/*
 * Exposes the truck shopping feature flags as static checks that Java can call through @JvmStatic.
 * Each check fetches the current truck configuration from FeatureConfigurationHelper at call time
 * and reads one private flag. A missing configuration maps to false, so callers need no null
 * handling. Nothing is cached between calls. Only creditPaymentValidationType is read directly
 * from an instance.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.shopping

import app.remoteconfig.features.FeatureConfigurationHelper

/**
 * Holds one snapshot of the truck flags; the Boolean fields are private, so outside code reaches
 * them only through the companion checks below.
 */
data class TruckConfigs(
    private val minimumOrderEnabled: Boolean,
    private val freeGoodSelectionEnabled: Boolean,
    private val freeGoodSelectionRedesignEnabled: Boolean,
    val creditPaymentValidationType: String?,
    private val orderCostByDateEnabled: Boolean,
    private val discountPercentageEnabled: Boolean,
    private val cartRedesignEnabled: Boolean,
    private val removeItemsByOrderItemIDEnabled: Boolean,
    private val defaultPaymentMethodSelectEnabled: Boolean,
    private val submitOrderWithoutDeliveryWindowEnabled: Boolean,
    private val discountsOfferBannerEnabled: Boolean,
    private val emptiesForCollectionEnabled: Boolean,
    private val useTruckStandaloneModuleWIP: Boolean,
    private val orderSimulationForEmptiesEnabled: Boolean,
    private val orderConfirmedScreenHideNameAboveEmailEnabled: Boolean,
    private val orderConfirmedScreenLastNameAfterNameEnabled: Boolean,
    private val priceRuleForItemsEnabled: Boolean,
    private val emptiesControlsDisabled: Boolean,
    private val newModulePerAccount: List<String> = emptyList(),
) {
    companion object {

        // Truck configs of the current environment, or null when none are loaded
        private fun get(): TruckConfigs? = FeatureConfigurationHelper
            .getTruckConfiguration()
            ?.configs

        /**
         * Comparing with == true turns a null result from get() into false; for example, before
         * any truck configuration is loaded, every check here returns false.
         */
        @JvmStatic
        fun isSubmitOrderWithoutDeliveryWindowEnabled() =
            get()?.submitOrderWithoutDeliveryWindowEnabled == true

        @JvmStatic
        fun isFreeGoodSelectionEnabled() = get()?.freeGoodSelectionEnabled == true

        @JvmStatic
        fun isFreeGoodSelectionRedesignEnabled() = get()?.freeGoodSelectionRedesignEnabled == true

        @JvmStatic
        fun isDefaultPaymentMethodSelectEnabled() =
            get()?.defaultPaymentMethodSelectEnabled == true

        @JvmStatic
        fun isMinimumOrderEnabled() = get()?.minimumOrderEnabled == true

        @JvmStatic
        fun isOrderCostByDateEnabled() = get()?.orderCostByDateEnabled == true

        @JvmStatic
        fun isDiscountPercentageEnabled() = get()?.discountPercentageEnabled == true

        @JvmStatic
        fun isDiscountsOfferBannerEnabled() = get()?.discountsOfferBannerEnabled == true

        @JvmStatic
        fun isCartRedesignEnabled() = get()?.cartRedesignEnabled == true

        @JvmStatic
        fun isEmptiesForCollectionEnabled() = get()?.emptiesForCollectionEnabled == true

        /**
         * True only when the account ID appears verbatim in newModulePerAccount; with the default
         * empty list, or with no configuration, every account gets false.
         */
        @JvmStatic
        fun newModulePerAccount(accountId: String) = get()?.newModulePerAccount?.contains(accountId) == true

        /**
         * Reads the useTruckStandaloneModuleWIP field, whose name differs from this method's.
         */
        @JvmStatic
        fun isUseTruckStandaloneModuleEnabled() = get()?.useTruckStandaloneModuleWIP == true

        @JvmStatic
        fun isOrderSimulationForEmptiesEnabled() = get()?.orderSimulationForEmptiesEnabled == true

        @JvmStatic
        fun isOrderConfirmedScreenHideNameAboveEmailEnabled() =
            get()?.orderConfirmedScreenHideNameAboveEmailEnabled == true

        @JvmStatic
        fun isOrderConfirmedScreenLastNameAfterNameEnabled() =
            get()?.orderConfirmedScreenLastNameAfterNameEnabled == true

        @JvmStatic
        fun isRemoveItemsByOrderItemIDEnabled() = get()?.removeItemsByOrderItemIDEnabled == true

        @JvmStatic
        fun isPriceRuleForItemsEnabled() = get()?.priceRuleForItemsEnabled == true

        /**
         * Unlike the other checks, this flag is phrased as disabled, so a missing configuration
         * yields false and reports the empties controls as not disabled.
         */
        @JvmStatic
        fun isEmptiesControlsDisabled() = get()?.emptiesControlsDisabled == true
    }
}
