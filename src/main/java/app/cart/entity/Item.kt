package app.cart.entity

/**
 * Catalog fields of a cart item, as plain values with no defaults.
 */
data class Item(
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
)
