/*
 * How an add was made: one product's button or add-all.
 */
package com.dranero.android.beerrecommender.enums

enum class MethodType {
    PRODUCT_ADD_BUTTON,
    ADD_ALL_BUTTON
}
