/*
 * Builds analytics events for the interactive combo screen and sends them through
 * TypewriterAnalytics, using Segment's Analytics only to record a screen view on construction.
 * Product events merge promotion and item fields with brand, category and recommendation data,
 * plus a currency code from settings.locale; that data is either looked up in TruckRepository or
 * passed in as ProductComplementaryInfo. Variant text for every product event comes from
 * getVolumeInfo. The list event resolves a price step and a repository lookup per item, while add
 * and edit events take both from the caller.
 */
package com.dranero.android.pdp.interactivecombodetails

import android.content.Context
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.components.getVolumeInfoFormatted
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.model.PromotionPriceStep
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.segment.analytics.Analytics
import g.j.a.ButtonClicked
import g.j.a.ProductAdded
import g.j.a.ProductListViewed
import g.j.a.ProductQuantityEdited
import g.j.a.ProductsItem
import g.j.a.QuantityInteraction
import g.j.a.TypewriterAnalytics
import java.util.Currency

class InteractiveComboSegment(
    val analytics: Analytics?,
    val typewriter: TypewriterAnalytics,
    private val truckRepository: TruckRepository,
    private val settings: ConfigSettings,
    private val context: Context
) {
    /**
     * A null analytics skips the screen call; otherwise each construction records one view of
     * SCREEN_NAME, so a second instance logs the screen again.
     */
    init {
        analytics?.screen(SCREEN_NAME)
    }

    /**
     * Returns one ProductsItem per promotion item in list order, or an empty list when
     * promotion.items is null; retrieveProductInfo runs once per item, so n items make n
     * repository lookups.
     */
    private fun getProductListViewedInfo(promotion: Promotion) =
        promotion.items?.mapIndexed { index, promotionItem ->
            val product = truckRepository.retrieveProductInfo(promotionItem.sku)
            // First price step ending above the item's minimum quantity
            val price = promotion.prices.items?.get(promotionItem.sku)?.firstOrNull {
                // A step with no stepEnd is open-ended and always matches.
                // If no step matches, both prices are sent as null.
                it.stepEnd?.let { end -> promotionItem.minQty < end } ?: true
            }
            // Example for the chosen step: with steps ending at 5, 10 and open-ended, an item with
            // minQty 6 skips the first (6 < 5 is false) and takes the step ending at 10. minQty 5
            // also skips the first, since the test is strictly less than. A sku missing from
            // prices.items leaves both prices null.
            ProductsItem.builder().apply {
                this.originalPrice(price?.originalPrice)
                this.brand(product.brandName)
                this.category(product.categoryName)
                this.currency(Currency.getInstance(settings.locale).currencyCode)
                this.dealDescription(promotion.description)
                this.dealId(promotion.uniqueId)
                this.dealName(promotion.title)
                this.imageUrl(promotionItem.image)
                this.name(promotionItem.name)
                this.variant(getVolumeInfo(promotionItem))
                // Positions are zero-based indexes from mapIndexed, so the third item is sent as
                // 2.
                this.position(index.toLong())
                this.price(price?.price)
                this.promotionType(PROMOTION_TYPE_INTERACTIVE_COMBO)
                this.recommendationId(product.recommendationId)
                this.recommendedQuantity(product.recommendedQuantity?.toLong())
                this.recommendationType(product.recommendationType)
                this.sku(promotionItem.sku)
            }.build()
        }.orEmpty()

    /**
     * Sends one ProductListViewed event whose products may be empty; only here does the caller
     * choose screenName, while every other event in this class uses SCREEN_NAME.
     */
    fun logProductListViewed(promotion: Promotion, screenName: String) {
        val productsList = ProductListViewed.builder().apply {
            this.products(getProductListViewedInfo(promotion))
            this.listId("COMBO_INTERACTIVE")
            this.screenName(screenName)
        }.build()
        typewriter.productListViewed(productsList)
    }

    /**
     * Runs inside context so getString resolves the bullet from its resources. Example:
     * packageUnitCount "6" and containerItemSize "355" become 6 and 355, while a null
     * packageItemCount becomes 0.
     */
    private fun getVolumeInfo(promotionItem: PromotionItem) =
        context.run {
            val bullet = getString(R.string.filled_bullet)
            // A missing or non-numeric pack count or container size becomes 0.
            val props = VolumeProps(
                promotionItem.packageUnitCount?.toIntOrNull() ?: 0,
                promotionItem.packageItemCount?.toIntOrNull() ?: 0,
                promotionItem.containerItemSize?.toIntOrNull() ?: 0,
                promotionItem.containerUnit,
                promotionItem.containerName
            )
            getVolumeInfoFormatted(this, bullet, props)
        }

    /**
     * Builds one ProductAdded event from the caller's price step and product info, reading only
     * the cart id from TruckRepository; stock, recommended and suggested flags are fixed to false
     * and points to 0.
     */
    fun logProductAdded(
        promotion: Promotion,
        price: PromotionPriceStep,
        item: PromotionItem,
        quantity: Int,
        referrer: String,
        position: Int,
        productInfo: ProductComplementaryInfo
    ) {
        val productAdded = ProductAdded.builder().apply {
            this.imageUrl(item.image)
            this.sku(item.sku)
            this.name(item.name)
            this.variant(getVolumeInfo(item))
            this.dealId(promotion.uniqueId)
            this.dealDescription(promotion.description)
            this.dealName(promotion.title)
            this.brand(productInfo.brandName)
            this.recommendationType(productInfo.recommendationType)
            this.category(productInfo.categoryName)
            this.recommendedQuantity(productInfo.recommendedQuantity?.toLong())
            this.recommendationId(productInfo.recommendationId)
            this.quantity(position.toLong())
            this.screenName(SCREEN_NAME)
            this.pointsEarned(0L)
            this.isOutOfStock(false)
            this.isRecommended(false)
            this.price(price.price)
            this.originalPrice(price.originalPrice)
            this.promotionType(PROMOTION_TYPE_INTERACTIVE_COMBO)
            this.isSuggested(false)
            this.position(quantity.toLong())
            this.currency(Currency.getInstance(settings.locale).currencyCode)
            this.referrer(referrer)
            this.valueStream(null)
            this.addMethod(ADD_ALL_BUTTON_METHOD)
            this.cartId(truckRepository.retrieveTruckId())
        }.build()
        typewriter.productAdded(productAdded)
    }

    /**
     * Like logProductAdded, but points come from productInfo.pointsEarned as a Double (null when
     * absent), and no referrer or add method is set.
     */
    fun logQuantityEdited(
        promotion: Promotion,
        price: PromotionPriceStep,
        item: PromotionItem,
        quantity: Int,
        position: Int,
        oldQuantity: Int,
        productInfo: ProductComplementaryInfo
    ) {
        val quantityEdited = ProductQuantityEdited.builder().apply {
            this.imageUrl(item.image)
            this.sku(item.sku)
            this.name(item.name)
            this.variant(getVolumeInfo(item))
            this.dealId(promotion.uniqueId)
            this.dealDescription(promotion.description)
            this.dealName(promotion.title)
            this.brand(productInfo.brandName)
            this.recommendationType(productInfo.recommendationType)
            this.category(productInfo.categoryName)
            this.recommendedQuantity(productInfo.recommendedQuantity?.toLong())
            this.recommendationId(productInfo.recommendationId)
            this.pointsEarned(productInfo.pointsEarned?.toDouble())
            this.oldQuantity(position.toLong())
            this.screenName(SCREEN_NAME)
            this.newQuantity(oldQuantity.toLong())
            this.isOutOfStock(false)
            this.price(price.price)
            this.originalPrice(price.originalPrice)
            this.promotionType(PROMOTION_TYPE_INTERACTIVE_COMBO)
            this.isSuggested(false)
            this.position(quantity.toLong())
            this.currency(Currency.getInstance(settings.locale).currencyCode)
            this.valueStream(null)
            this.cartId(truckRepository.retrieveTruckId())
        }.build()
        typewriter.productQuantityEdited(quantityEdited)
    }

    /**
     * Inside run, this@run is the currency code string, while a plain this inside apply is the
     * ButtonClicked builder. For example, 3 items totalling 12.5 send quantity 3.0 and value 12.5.
     */
    fun logAddAllProducts(quantity: Int, totalPrice: Double) {
        val button = Currency.getInstance(settings.locale).currencyCode.run {
            ButtonClicked.builder().apply {
                this.currency(this@run)
                this.screenName(SCREEN_NAME)
                this.quantity(quantity.toDouble())
                this.buttonLabel("Add All")
                this.value(totalPrice)
            }.build()
        }
        typewriter.buttonClicked(button)
    }

    /**
     * editMethod receives the enum's label, so EditInteraction.Minus is sent as "Minus Button";
     * the function returns whatever quantityInteraction returns.
     */
    fun logQuantityInteraction(
        interaction: EditInteraction,
        rowPosition: Int,
        quantity: Int
    ) =
        typewriter.quantityInteraction(
            QuantityInteraction.builder().apply {
                this.editMethod(interaction.type)
                this.position(rowPosition.toLong())
                this.quantity(quantity.toLong())
                this.screenName(SCREEN_NAME)
            }.build()
        )

    /**
     * SCREEN_NAME is the only public constant; PROMOTION_TYPE_INTERACTIVE_COMBO tags every product
     * event, and ADD_ALL_BUTTON_METHOD is used only as the added event's addMethod.
     */
    companion object {
        const val SCREEN_NAME = "Combo Details"

        private const val PROMOTION_TYPE_INTERACTIVE_COMBO = "INTERACTIVE_COMBO"
        private const val ADD_ALL_BUTTON_METHOD = "Add All Button"
    }

    enum class EditInteraction(
        val type: String
    ) {
        Plus("Plus Button"), Minus("Minus Button"), FreeForm("Free Form")
    }
}
