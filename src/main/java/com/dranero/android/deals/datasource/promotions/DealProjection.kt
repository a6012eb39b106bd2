/*
 * Result sizes; the repository sends each constant's name as the query projection.
 */
package com.dranero.android.deals.datasource.promotions

enum class DealProjection(val type: String) {
    LIST("LIST"),
    SMALL("SMALL")
}
