/*
 * Builds a TruckRepository for Koin around the TruckProvider resolved from the scope. The
 * definition parameters are never read.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.repository.TruckProvider
import com.dranero.android.pdp.core.repository.TruckRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TruckRepositoryFactory : (Scope, DefinitionParameters) -> TruckRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TruckRepository {
        // The null qualifier means only the unnamed TruckProvider definition can satisfy this
        // lookup.
        return TruckRepository(scope.get(TruckProvider::class, null, null))
    }
}
