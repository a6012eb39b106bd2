/*
 * Flat record of one catalog item with ranking, brand, price and packaging values, and its id also
 * exposed as the sku.
 */
package app.cart.entity

/**
 * Every field is required and none has a default.
 */
data class CartItem(
    val id: String,
    val relevance: Int,
    val salesRanking: Long,
    val regionId: String,
    val popularityRanking: Int,
    val name: String,
    val brandName: String,
    val brandId: String,
    val description: String,
    val imageUrl: String,
    val minimumOrderQuantity: Int,
    val hidden: Boolean,
    val priceUnitPrice: Double,
    val packageUnitOfMeasurement: String,
    val packageUnitCount: Int,
    val packageItemSize: Int,
    val packageIsReturnable: Boolean,
    val volumetry: String,
) {
    /** The catalog item id is the sku that pricing matches on. */
    val sku: String get() = id
}
