/*
 * Projections for deal queries; the repository sends the constant's name.
 */
package com.dranero.android.pdp.datasource.promotions

enum class DealProjection(
    val type: String
) {
    LIST("LIST"),
    SMALL("SMALL")
}
