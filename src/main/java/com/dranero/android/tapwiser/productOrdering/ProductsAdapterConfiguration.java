package com.dranero.android.tapwiser.productOrdering;

/**
 * Options a screen sets on its product list; DISABLE_SUGGESTED_ORDER_ITEM keeps the rows from
 * offering the suggested order's quantity.
 */
public enum ProductsAdapterConfiguration {
    DISABLE_SUGGESTED_ORDER_ITEM
}
