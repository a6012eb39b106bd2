/*
 * Builds a FreeGoodsRepository for Koin around the TruckProvider resolved from the calling scope;
 * the definition parameters are ignored, so a caller cannot supply a different provider.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.repository.TruckProvider
import com.dranero.android.pdp.deals.freegoods.data.FreeGoodsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FreeGoodsRepositoryFactory : (Scope, DefinitionParameters) -> FreeGoodsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FreeGoodsRepository {
        return FreeGoodsRepository(scope.get(TruckProvider::class, null, null))
    }
}
