/*
 * Sends a product-viewed analytics event for the product details page through the typewriter
 * client. logDetailsPageViewed fills the event from four sources: the product, extra product info
 * from TruckRepository, the currency of the configured locale, and screen data from the caller.
 * getVolumeInfo turns the package and container fields into a variant string, using a bullet taken
 * from the string resources.
 */
package com.dranero.android.pdp.productdetails

import android.content.Context

import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.components.getVolumeInfoFormatted
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.models.pdp.Product
import com.segment.analytics.Analytics

import g.j.a.ProductViewed
import g.j.a.TypewriterAnalytics

import java.util.Currency

class ProductDetailsSegment(
    val analytics: Analytics?,
    val typewriter: TypewriterAnalytics,
    private val truckRepository: TruckRepository,
    private val settings: ConfigSettings,
    private val context: Context,
) {

    /**
     * Missing package or container data becomes zero counts, zero volume and a null measure and
     * container name, so the formatter always gets a VolumeProps. Note the field mapping:
     * packageInfo.unitCount feeds multiPackCount, and packageInfo.itemCount feeds unitCount.
     */
    private fun getVolumeInfo(product: Product): String {
        return context.getString(R.string.filled_bullet).let { bullet ->
            getVolumeInfoFormatted(
                context = context,
                bullet = bullet,
                it = VolumeProps(
                    multiPackCount = product.packageInfo?.unitCount ?: 0,
                    unitCount = product.packageInfo?.itemCount ?: 0,
                    volume = product.container?.itemSize ?: 0,
                    unitOfMeasure = product.container?.unitOfMeasurement,
                    containerType = product.container?.name
                )
            )
        }
    }

    /**
     * priceMin becomes the displayed price while product.price stays the base price, and index is
     * widened to Long for the position field. The repository call returns its result directly, so
     * the whole event is assembled and sent within this call.
     */
    fun logDetailsPageViewed(
        product: Product,
        index: Int,
        screenName: String,
        referrerScreen: String,
        priceMin: Double?
    ) {
        // Unused event fields are set to null explicitly; the builder expects each one to be set
        // before build() builds the event.
        typewriter.productViewed(ProductViewed.builder()
            .dealName(null)
            .name(product.itemName)
            .dealDescription(null)
            .dealId(null)
            .promotionType(null)
            .displayedPrice(priceMin)
            .price(product.price)
            .variant(getVolumeInfo(product))
            .imageUrl(product.imageUrl)
            .sku(product.sku)
            .list(null)
            .coupon(null)
            .apply {
                // Looks up extra info for the sku inside apply, so its fields are set on the same
                // builder. A null recommendedQuantity stays null through ?.toLong(), while
                // availabilityCount is converted with no null check.
                truckRepository.retrieveProductInfo(product.sku)
                    .also {
                        this.recommendedQuantity(it.recommendedQuantity?.toLong())
                        this.brand(it.brandName)
                        this.category(it.categoryName)
                        this.inventoryCount(
                            it.availabilityCount.toLong()
                        )
                    }
            }
            .position(index.toLong())
            .currency(Currency.getInstance(settings.locale).currencyCode)
            .screenName(screenName)
            .isSuggested(false)
            .referrer(referrerScreen)
            .valueStream(null)
            .build())
    }

}
