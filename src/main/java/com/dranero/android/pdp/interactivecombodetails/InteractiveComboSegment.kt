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
import g.j.a.a
import g.j.a.c
import g.j.a.d
import g.j.a.e
import g.j.a.g_2
import g.j.a.h_2
import g.j.a.j_2
import java.util.Currency

/**
 * Building this class records a screen view for SCREEN_NAME, so each new instance logs one more
 * screen event.
 */
class InteractiveComboSegment(
    val analytics: Analytics?,
    val typewriter: j_2,
    private val truckRepository: TruckRepository,
    private val settings: ConfigSettings,
    private val context: Context
) {
    init {
        analytics?.screen(SCREEN_NAME)
    }

    /**
     * A null items list gives an empty product list. index is the item's position within the
     * promotion and is sent as its list position.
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
            g_2.b().apply {
                this.a(price?.originalPrice)
                this.b(product.brandName)
                this.d(product.categoryName)
                // Currency.getInstance throws IllegalArgumentException when the locale has no
                // country, and that would abort the event.
                this.e(Currency.getInstance(settings.locale).currencyCode)
                this.f(promotion.description)
                this.g(promotion.uniqueId)
                this.h(promotion.title)
                this.i(promotionItem.image)
                this.j(promotionItem.name)
                this.k(getVolumeInfo(promotionItem))
                this.l(index.toLong())
                this.m(price?.price)
                this.n(PROMOTION_TYPE_INTERACTIVE_COMBO)
                this.o(product.recommendationId)
                this.q(product.recommendedQuantity?.toLong())
                this.p(product.recommendationType)
                this.r(promotionItem.sku)
            }.c()
        }.orEmpty()

    fun logProductListViewed(promotion: Promotion, screenName: String) {
        val productsList = d.b().apply {
            this.c(getProductListViewedInfo(promotion))
            // This list name is a separate literal and does not match
            // PROMOTION_TYPE_INTERACTIVE_COMBO.
            this.b("COMBO_INTERACTIVE")
            this.d(screenName)
        }.a()
        typewriter.d(productsList)
    }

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

    fun logProductAdded(
        promotion: Promotion,
        price: PromotionPriceStep,
        item: PromotionItem,
        quantity: Int,
        referrer: String,
        position: Int,
        productInfo: ProductComplementaryInfo
    ) {
        val productAdded = c.b().apply {
            this.k(item.image)
            this.B(item.sku)
            this.o(item.name)
            this.q(getVolumeInfo(item))
            this.i(promotion.uniqueId)
            this.h(promotion.description)
            this.j(promotion.title)
            this.c(productInfo.brandName)
            this.x(productInfo.recommendationType)
            this.f(productInfo.categoryName)
            this.y(productInfo.recommendedQuantity?.toLong())
            this.w(productInfo.recommendationId)
            this.v(position.toLong())
            // The screen is always SCREEN_NAME here, whichever screen the user came from; referrer
            // is sent separately.
            this.A(SCREEN_NAME)
            this.p(0L)
            this.l(false)
            this.m(false)
            this.s(price.price)
            this.b(price.originalPrice)
            this.u(PROMOTION_TYPE_INTERACTIVE_COMBO)
            this.n(false)
            this.r(quantity.toLong())
            this.g(Currency.getInstance(settings.locale).currencyCode)
            this.z(referrer)
            this.C(null)
            this.a(ADD_ALL_BUTTON_METHOD)
            // The truck id is read from the repository when the event is built, not when the
            // product was added.
            this.e(truckRepository.retrieveTruckId())
        }.d()
        typewriter.c(productAdded)
    }

    fun logQuantityEdited(
        promotion: Promotion,
        price: PromotionPriceStep,
        item: PromotionItem,
        quantity: Int,
        position: Int,
        oldQuantity: Int,
        productInfo: ProductComplementaryInfo
    ) {
        val quantityEdited = e.b().apply {
            this.j(item.image)
            this.z(item.sku)
            this.m(item.name)
            this.o(getVolumeInfo(item))
            this.h(promotion.uniqueId)
            this.g(promotion.description)
            this.i(promotion.title)
            this.b(productInfo.brandName)
            this.w(productInfo.recommendationType)
            this.e(productInfo.categoryName)
            this.x(productInfo.recommendedQuantity?.toLong())
            this.v(productInfo.recommendationId)
            // Unlike logProductAdded, this event also carries pointsEarned, sent as null when it
            // is missing.
            this.p(productInfo.pointsEarned?.toDouble())
            this.u(position.toLong())
            this.y(SCREEN_NAME)
            this.n(oldQuantity.toLong())
            this.k(false)
            this.r(price.price)
            this.a(price.originalPrice)
            this.t(PROMOTION_TYPE_INTERACTIVE_COMBO)
            this.l(false)
            this.q(quantity.toLong())
            this.f(Currency.getInstance(settings.locale).currencyCode)
            this.A(null)
            this.d(truckRepository.retrieveTruckId())
        }.c()
        typewriter.e(quantityEdited)
    }

    fun logAddAllProducts(quantity: Int, totalPrice: Double) {
        // The currency code is the run receiver, so this@run means that code and not the builder.
        val button = Currency.getInstance(settings.locale).currencyCode.run {
            a.b().apply {
                this.b(this@run)
                this.d(SCREEN_NAME)
                // The quantity is sent as a Double here, while the other events send quantities as
                // Long.
                this.f(quantity.toDouble())
                this.c("Add All")
                this.e(totalPrice)
            }.a()
        }
        typewriter.a(button)
    }

    fun logQuantityInteraction(
        interaction: EditInteraction,
        rowPosition: Int,
        quantity: Int
    ) =
        typewriter.g(
            h_2.b().apply {
                this.b(interaction.type)
                this.d(rowPosition.toLong())
                this.c(quantity.toLong())
                this.e(SCREEN_NAME)
            }.a()
        )

    companion object {
        const val SCREEN_NAME = "Combo Details"

        private const val PROMOTION_TYPE_INTERACTIVE_COMBO = "INTERACTIVE_COMBO"
        private const val ADD_ALL_BUTTON_METHOD = "Add All Button"
    }

    enum class EditInteraction(
        val type: String
    ) {
        /**
         * The type string, not the enum name, is what gets sent in the interaction event.
         */
        Plus("Plus Button"), Minus("Minus Button"), FreeForm("Free Form")
    }
}
