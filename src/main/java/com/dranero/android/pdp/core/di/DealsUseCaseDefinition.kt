/*
 * Creates the deals use case from the DealSegment and the free-goods repository, both resolved
 * from the Koin scope.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.deals.DealSegment
import com.dranero.android.pdp.deals.freegoods.data.FreeGoodsRepository
import com.dranero.android.pdp.deals.usecase.DealsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DealsUseCaseDefinition : (Scope, DefinitionParameters) -> DealsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DealsUseCase {
        // Resolution happens at each invocation, so a missing binding fails here rather than at
        // module load.
        return DealsUseCase(
            scope.get(DealSegment::class, null, null),
            scope.get(FreeGoodsRepository::class, null, null),
        )
    }
}
