/*
 * Two units a product amount can be counted in: currency or points.
 */
package com.dranero.android.dataprovider.core.enum_

enum class ProductUnit {
    CURRENCY, POINTS;
}
