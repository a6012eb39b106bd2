/*
 * Maps each deal category to the comma-separated promotion types sent as the dealTypes query
 * filter.
 */
package com.dranero.android.pdp.datasource.promotions

enum class DealType(
    val queryTypes: String
) {
    DISCOUNT("DISCOUNT, STEPPED_DISCOUNT"),
    COMBO("FIXED_COMBO_FG, FIXED_COMBO_DT, FIXED_COMBO_D, FIXED_COMBO"),
    INTERACTIVE_COMBO("INTERACTIVE_COMBO"),
    FREE_GOOD("FREE_GOOD, STEPPED_FREE_GOOD"),
}
