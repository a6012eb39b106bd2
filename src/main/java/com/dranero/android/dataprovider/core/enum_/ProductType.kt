/*
 * Two kinds of product: a regular single item or a combo.
 */
package com.dranero.android.dataprovider.core.enum_

enum class ProductType {
    REGULAR,
    COMBO
}
