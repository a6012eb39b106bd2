/*
 * Eight mutable switches, all off by default; the flag setters of ConfigSettings flip them in
 * place on its featureFlags instance rather than replacing it.
 */
package com.dranero.android.pdp.core.config

data class ConfigFlags(
    var outOfStockFlexibilityEnabled: Boolean = false,
    var partialStockControlEnabled: Boolean = false,
    var partialStockControlForCombosEnabled: Boolean = false,
    var placeholderForInteractiveCombo: Boolean = false,
    var discountVisibilityEnabled: Boolean = false,
    var unifiedPromotionsEnabled: Boolean = false,
    var pricePerUnitEnabled: Boolean = false,
    var skuLimitsEnabled: Boolean = false
)
