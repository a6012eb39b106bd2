/*
 * Logs a product details page view by passing every argument unchanged to
 * ProductDetailsSegment.logDetailsPageViewed, adding no logic or defaults of its own.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.models.pdp.Product
import com.dranero.android.pdp.productdetails.ProductDetailsSegment

class ProductDetailsPageViewed (private val productDetails: ProductDetailsSegment) {

    operator fun invoke(product: Product,  index: Int,  screenName: String,  referrer: String,  priceMin: Double?) {
        productDetails.logDetailsPageViewed(product, index, screenName, referrer, priceMin)
    }
}
