/*
 * Deal categories, each sending a comma-separated list of promotion types as the query's deal-type
 * filter.
 */
package com.dranero.android.deals.datasource.promotions

enum class DealType(val queryTypes: String) {
    DISCOUNT("DISCOUNT, STEPPED_DISCOUNT"),
    COMBO("FIXED_COMBO_FG, FIXED_COMBO_DT, FIXED_COMBO_D, FIXED_COMBO"),
    INTERACTIVE_COMBO("INTERACTIVE_COMBO"),
    FREE_GOOD("FREE_GOOD, STEPPED_FREE_GOOD"),
}
