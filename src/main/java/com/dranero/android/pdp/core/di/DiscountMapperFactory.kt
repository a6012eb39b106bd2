/*
 * Gives Koin a DiscountMapper by calling its no-argument constructor; the scope and definition
 * parameters are never read.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.deals.mapper.DiscountMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DiscountMapperFactory : (Scope, DefinitionParameters) -> DiscountMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DiscountMapper {
        return DiscountMapper()
    }
}
