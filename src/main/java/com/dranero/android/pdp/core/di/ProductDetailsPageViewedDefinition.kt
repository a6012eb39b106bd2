/*
 * Builds the product-details page-viewed use case around the ProductDetailsSegment, resolved from
 * the Koin scope without a qualifier or parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.ProductDetailsSegment
import com.dranero.android.pdp.productdetails.usecase.ProductDetailsPageViewed
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductDetailsPageViewedDefinition : (Scope, DefinitionParameters) -> ProductDetailsPageViewed {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailsPageViewed {
        return ProductDetailsPageViewed(
            scope.get(ProductDetailsSegment::class, null, null),
        )
    }
}
