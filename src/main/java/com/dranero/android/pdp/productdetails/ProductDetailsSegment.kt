package com.dranero.android.pdp.productdetails

import android.content.Context

import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.components.getVolumeInfoFormatted
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.models.pdp.Product
import com.segment.analytics.Analytics

import g.j.a.b
import g.j.a.j_2

import java.util.Currency

class ProductDetailsSegment(
    val analytics: Analytics?,
    val typewriter: j_2,
    private val truckRepository: TruckRepository,
    private val settings: ConfigSettings,
    private val context: Context,
) {

    /**
     * Missing package or container data falls back to 0 counts and sizes, so the formatted text
     * still renders.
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

    fun logDetailsPageViewed(
        product: Product,
        index: Int,
        screenName: String,
        referrerScreen: String,
        priceMin: Double?
    ) {
        // Unused event fields are set to null explicitly; the builder expects each one to be set
        // before c() builds the event.
        typewriter.b(b.b_2()
            .i(null)
            .n(product.itemName)
            .g(null)
            .h(null)
            .r(null)
            .q(priceMin)
            .a(product.price)
            .o(getVolumeInfo(product))
            .j(product.imageUrl)
            .v(product.sku)
            .m(null)
            .f(null)
            .apply {
                // Recommended quantity, brand, category and availability come from the truck
                // repository's cached product info, not from Product.
                truckRepository.retrieveProductInfo(product.sku)
                    .also {
                        this.s(it.recommendedQuantity?.toLong())
                        this.b(it.brandName)
                        this.d(it.categoryName)
                        this.k(
                            it.availabilityCount.toLong()
                        )
                    }
            }
            .p(index.toLong())
            .e(Currency.getInstance(settings.locale).currencyCode)
            .u(screenName)
            .l(false)
            .t(referrerScreen)
            .w(null)
            .c())
    }

}
