/*
 * Supplies the deal-viewed use case by resolving its single dependency, the DealSegment, from the
 * Koin scope; the definition parameters it receives go unused.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.deals.DealSegment
import com.dranero.android.pdp.deals.usecase.DealViewedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DealViewedUseCaseDefinition : (Scope, DefinitionParameters) -> DealViewedUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DealViewedUseCase {
        return DealViewedUseCase(
            scope.get(DealSegment::class, null, null),
        )
    }
}
