package com.dranero.android.pdp.core.repository

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.models.pdp.Product
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.segment.analytics.Analytics

import g.j.a.c
import g.j.a.e
import g.j.a.f_2
import g.j.a.j_2

import java.util.Currency

/**
 * Builds the product add, remove and edit events and sends them through typewriter. Each event
 * reads the truck id from truckRepository when it is built, and it takes the currency code from
 * the configured locale.
 */
class SegmentRepository(
    val analytics: Analytics,
    val typewriter: j_2,
    private val truckRepository: TruckRepository,
    private val settings: ConfigSettings,
) {

    companion object {
        /**
         * Sent as the add method in both the add and the remove events, so removals report the
         * same method string as additions.
         */
        private const val ADD_BUTTON_METHOD = "Product Add Button"
    }

    fun logProductAdded(combo: Promotion, quantity: Int, screenName: String, referrer: String,
                        truckQuantity: Int, productInfo: ProductComplementaryInfo) {
        val productAdded = c.b().apply {
            k(combo.image)
            // Only a missing first price step falls back to 0.0
            b(combo.prices.pack?.firstOrNull().let { if (it != null) it.originalPrice else 0.0 })
            // Falls back to 0.0 only when the pack list is null or empty; a present first step
            // keeps its own price.
            s(combo.prices.pack?.firstOrNull().let { if (it != null) it.price else 0.0 })
            o(combo.title)
            i(combo.generalId)
            j(combo.title)
            h(combo.description)
            u(combo.type)
            B(null)
            q(null)
            c(productInfo.brandName)
            x(productInfo.recommendationType)
            f(productInfo.categoryName)
            y(productInfo.recommendedQuantity?.toLong())
            w(productInfo.recommendationId)
            v(truckQuantity.toLong())
            A(screenName)
            p(0L)
            l(false)
            m(false)
            n(false)
            r(quantity.toLong())
            // Currency.getInstance throws IllegalArgumentException when the locale has no country
            // or no known currency, and that aborts sending the event.
            g(Currency.getInstance(settings.locale).currencyCode)
            z(referrer)
            C(null)
            a(ADD_BUTTON_METHOD)
            e(truckRepository.retrieveTruckId())
        }
        // The event goes out only after every setter has run. If any lookup above throws, nothing
        // is sent.
        typewriter.c(productAdded.d())
    }

    fun logProductRemoved(combo: Promotion, quantity: Int, screenName: String, referrer: String,
                          truckQuantity: Int, productInfo: ProductComplementaryInfo) {
        // Unlike the added event, removal also carries pointsEarned, which defaults to 0.0 when it
        // is null.
        val productRemoved = f_2.b().apply {
            h(combo.generalId)
            n(combo.title)
            s(combo.prices.pack?.firstOrNull().let { if (it != null) it.price else 0.0 })
            a(combo.prices.pack?.firstOrNull().let { if (it != null) it.originalPrice else 0.0 })
            g(combo.description)
            i(combo.title)
            j(combo.image)
            u(combo.type)
            b(productInfo.brandName)
            w(productInfo.recommendationId)
            e(productInfo.categoryName)
            y(productInfo.recommendedQuantity?.toLong())
            x(productInfo.recommendationType)
            // A missing pointsEarned is sent as 0.0, not as null.
            q(productInfo.pointsEarned?.toDouble() ?: 0.0)
            o(truckQuantity.toLong())
            B(screenName)
            z(referrer)
            m(false)
            v(0L)
            l(false)
            k(false)
            r(quantity.toLong())
            f(Currency.getInstance(settings.locale).currencyCode)
            d(this@SegmentRepository.truckRepository.retrieveTruckId())
            D(null)
            C(null)
            p(null)
            A(ADD_BUTTON_METHOD)
        }
        typewriter.f(productRemoved.c())
    }

    /**
     * The old quantity and the new quantity are sent as separate fields, next to the current
     * quantity.
     */
    fun logQuantityEdited(combo: Promotion, quantity: Int, screenName: String, oldQuantity: Int,
                          newQuantity: Int, productInfo: ProductComplementaryInfo) {
        val productEdited = e.b().apply {
            j(combo.image)
            r(combo.prices.pack?.firstOrNull().let { if (it != null) it.price else 0.0 })
            h(combo.generalId)
            m(combo.title)
            g(combo.description)
            o(null)
            i(combo.title)
            t(combo.type)
            a(combo.prices.pack?.firstOrNull().let { if (it != null) it.originalPrice else 0.0 })
            z(null)
            b(productInfo.brandName)
            x(productInfo.recommendedQuantity?.toLong())
            v(productInfo.recommendationId)
            w(productInfo.recommendationType)
            e(productInfo.categoryName)
            p(productInfo.pointsEarned?.toDouble() ?: 0.0)
            n(newQuantity.toLong())
            d(truckRepository.retrieveTruckId())
            q(quantity.toLong())
            k(false)
            l(false)
            y(screenName)
            u(oldQuantity.toLong())
            f(Currency.getInstance(settings.locale).currencyCode)
            A(null)
        }
        typewriter.e(productEdited.c())
    }

    fun logScreenName(screenName: String) {
        // Records a screen view directly on the Segment client, outside the typed events.
        analytics.screen(screenName)
    }

    fun logQuantityEdited(product: Product, quantity: Int, screenName: String, oldQuantity: Int,
                          newQuantity: Int, productInfo: ProductComplementaryInfo) {
        val productEdited = e.b().apply {
            j(product.imageUrl)
            // A single product price fills both the price and the original price, so no discount
            // can appear for plain products.
            r(product.price)
            z(product.sku)
            m(product.itemName)
            o(product.packageInfo?.name)
            a(product.price)
            b(productInfo.brandName)
            x(productInfo.recommendedQuantity?.toLong())
            v(productInfo.recommendationId)
            w(productInfo.recommendationType)
            e(productInfo.categoryName)
            p(productInfo.pointsEarned?.toDouble() ?: 0.0)
            n(newQuantity.toLong())
            d(truckRepository.retrieveTruckId())
            q(quantity.toLong())
            s(productInfo.productId)
            k(false)
            l(false)
            y(screenName)
            u(oldQuantity.toLong())
            f(Currency.getInstance(settings.locale).currencyCode)
            A(null)
            g(null)
            i(null)
        }
        typewriter.e(productEdited.c())
    }

    fun logProductAdded(product: Product, quantity: Int, screenName: String, referrer: String,
                        truckQuantity: Int, productInfo: ProductComplementaryInfo) {
        val productAdded = c.b().apply {
            k(product.imageUrl)
            // The same price goes into both price fields. Only the combo overloads read separate
            // original and discounted prices from the first pack step.
            b(product.price)
            s(product.price)
            o(product.itemName)
            B(product.sku)
            q(product.packageInfo?.name)
            c(productInfo.brandName)
            f(productInfo.categoryName)
            w(productInfo.recommendationId)
            x(productInfo.recommendationType)
            y(productInfo.recommendedQuantity?.toLong())
            v(truckQuantity.toLong())
            A(screenName)
            p(0L)
            n(false)
            m(false)
            l(false)
            i(null)
            h(null)
            j(null)
            t(productInfo.productId)
            r(quantity.toLong())
            u(null)
            z(referrer)
            g(Currency.getInstance(settings.locale).currencyCode)
            e(truckRepository.retrieveTruckId())
            C(null)
            a(ADD_BUTTON_METHOD)
        }
        typewriter.c(productAdded.d())
    }

    fun logProductRemoved(product: Product, quantity: Int, screenName: String, referrer: String,
                          truckQuantity: Int, productInfo: ProductComplementaryInfo) {
        // Here the sku is set through C(), while the combo removal sets generalId through h().
        val productRemove = f_2.b().apply {
            j(product.imageUrl)
            s(product.price)
            a(product.price)
            C(product.sku)
            n(product.itemName)
            p(product.packageInfo?.name)
            b(productInfo.brandName)
            w(productInfo.recommendationId)
            e(productInfo.categoryName)
            y(productInfo.recommendedQuantity?.toLong())
            x(productInfo.recommendationType)
            t(productInfo.productId)
            q(productInfo.pointsEarned?.toDouble() ?: 0.0)
            B(screenName)
            z(referrer)
            m(false)
            v(0L)
            r(quantity.toLong())
            l(false)
            D(null)
            o(truckQuantity.toLong())
            f(Currency.getInstance(settings.locale).currencyCode)
            d(truckRepository.retrieveTruckId())
            h(null)
            i(null)
            g(null)
            A(ADD_BUTTON_METHOD)
        }
        typewriter.f(productRemove.c())
    }
}
