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
    val analytics: Analytics?,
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

    fun logProductAdded(combo: Promotion, position: Int, type: String, referrer: String,
                        quantity: Int, complementary: ProductComplementaryInfo) {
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
            c(complementary.brandName)
            x(complementary.recommendationType)
            f(complementary.categoryName)
            y(complementary.recommendedQuantity?.toLong())
            w(complementary.recommendationId)
            v(quantity.toLong())
            A(type)
            p(0L)
            l(false)
            m(false)
            n(false)
            r(position.toLong())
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

    fun logProductRemoved(combo: Promotion, position: Int, type: String, referrer: String,
                          quantity: Int, complementary: ProductComplementaryInfo) {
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
            b(complementary.brandName)
            w(complementary.recommendationId)
            e(complementary.categoryName)
            y(complementary.recommendedQuantity?.toLong())
            x(complementary.recommendationType)
            // A missing pointsEarned is sent as 0.0, not as null.
            q(complementary.pointsEarned?.toDouble() ?: 0.0)
            o(quantity.toLong())
            B(type)
            z(referrer)
            m(false)
            v(0L)
            l(false)
            k(false)
            r(position.toLong())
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
    fun logQuantityEdited(combo: Promotion, position: Int, type: String, oldQuantity: Int,
                          newQuantity: Int, complementary: ProductComplementaryInfo) {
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
            b(complementary.brandName)
            x(complementary.recommendedQuantity?.toLong())
            v(complementary.recommendationId)
            w(complementary.recommendationType)
            e(complementary.categoryName)
            p(complementary.pointsEarned?.toDouble() ?: 0.0)
            n(newQuantity.toLong())
            d(truckRepository.retrieveTruckId())
            q(position.toLong())
            k(false)
            l(false)
            y(type)
            u(oldQuantity.toLong())
            f(Currency.getInstance(settings.locale).currencyCode)
            A(null)
        }
        typewriter.e(productEdited.c())
    }

    fun logScreenName(screenName: String) {
        // Records a screen view directly on the Segment client, outside the typed events.
        analytics?.screen(screenName)
    }

    fun logQuantityEdited(product: Product, position: Int, type: String, oldQuantity: Int,
                          newQuantity: Int, complementary: ProductComplementaryInfo) {
        val productEdited = e.b().apply {
            j(product.imageUrl)
            // A single product price fills both the price and the original price, so no discount
            // can appear for plain products.
            r(product.price)
            z(product.sku)
            m(product.itemName)
            o(product.packageInfo?.name)
            a(product.price)
            b(complementary.brandName)
            x(complementary.recommendedQuantity?.toLong())
            v(complementary.recommendationId)
            w(complementary.recommendationType)
            e(complementary.categoryName)
            p(complementary.pointsEarned?.toDouble() ?: 0.0)
            n(newQuantity.toLong())
            d(truckRepository.retrieveTruckId())
            q(position.toLong())
            s(complementary.productId)
            k(false)
            l(false)
            y(type)
            u(oldQuantity.toLong())
            f(Currency.getInstance(settings.locale).currencyCode)
            A(null)
            g(null)
            i(null)
        }
        typewriter.e(productEdited.c())
    }

    fun logProductAdded(product: Product, position: Int, type: String, referrer: String,
                        quantity: Int, complementary: ProductComplementaryInfo) {
        val productAdded = c.b().apply {
            k(product.imageUrl)
            // The same price goes into both price fields. Only the combo overloads read separate
            // original and discounted prices from the first pack step.
            b(product.price)
            s(product.price)
            o(product.itemName)
            B(product.sku)
            q(product.packageInfo?.name)
            c(complementary.brandName)
            f(complementary.categoryName)
            w(complementary.recommendationId)
            x(complementary.recommendationType)
            y(complementary.recommendedQuantity?.toLong())
            v(quantity.toLong())
            A(type)
            p(0L)
            n(false)
            m(false)
            l(false)
            i(null)
            h(null)
            j(null)
            t(complementary.productId)
            r(position.toLong())
            u(null)
            z(referrer)
            g(Currency.getInstance(settings.locale).currencyCode)
            e(truckRepository.retrieveTruckId())
            C(null)
            a(ADD_BUTTON_METHOD)
        }
        typewriter.c(productAdded.d())
    }

    fun logProductRemoved(product: Product, position: Int, type: String, referrer: String,
                          quantity: Int, complementary: ProductComplementaryInfo) {
        // Here the sku is set through C(), while the combo removal sets generalId through h().
        val productRemove = f_2.b().apply {
            j(product.imageUrl)
            s(product.price)
            a(product.price)
            C(product.sku)
            n(product.itemName)
            p(product.packageInfo?.name)
            b(complementary.brandName)
            w(complementary.recommendationId)
            e(complementary.categoryName)
            y(complementary.recommendedQuantity?.toLong())
            x(complementary.recommendationType)
            t(complementary.productId)
            q(complementary.pointsEarned?.toDouble() ?: 0.0)
            B(type)
            z(referrer)
            m(false)
            v(0L)
            r(position.toLong())
            l(false)
            D(null)
            o(quantity.toLong())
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
