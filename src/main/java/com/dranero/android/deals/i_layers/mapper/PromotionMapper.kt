/*
 * Bundles the combo, interactive combo, discount and free goods mappers into one data class value.
 */
package com.dranero.android.deals.i_layers.mapper

internal data class PromotionMapper(
    val comboMapper: ComboMapper,
    val interactiveComboMapper: InteractiveComboMapper,
    val discountMapper: DiscountMapper,
    val freeGoodsMapper: FreeGoodsMapper,
)
