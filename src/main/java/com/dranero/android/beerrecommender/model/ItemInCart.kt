/*
 * Serializable pairing of a product SKU with its cart quantity.
 */
package com.dranero.android.beerrecommender.model

import java.io.Serializable

class ItemInCart(val sku: String, val quantity: Int) : Serializable
