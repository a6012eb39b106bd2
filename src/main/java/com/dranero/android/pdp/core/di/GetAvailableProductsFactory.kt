/*
 * Gives Koin a GetAvailableProducts instance by calling its no-argument constructor, without
 * reading the scope or the definition parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.GetAvailableProducts
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAvailableProductsFactory : (Scope, DefinitionParameters) -> GetAvailableProducts {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAvailableProducts {
        return GetAvailableProducts()
    }
}
