/*
 * Gives Koin a FreeGoodsMapper by calling its no-argument constructor, so nothing is resolved and
 * neither argument is read.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.deals.mapper.FreeGoodsMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FreeGoodsMapperFactory : (Scope, DefinitionParameters) -> FreeGoodsMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FreeGoodsMapper {
        return FreeGoodsMapper()
    }
}
