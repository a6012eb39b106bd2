/*
 * Assembles the deals repository from the scope-resolved deal details API, deals API and config
 * settings.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.network.DealsApi
import com.dranero.android.pdp.core.network.DealsDetailsApi
import com.dranero.android.pdp.core.repository.DealsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DealsRepositoryDefinition : (Scope, DefinitionParameters) -> DealsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DealsRepository {
        // Each type is looked up without a qualifier, so the scope needs an unqualified binding
        // for all three; arguments follow the repository's constructor order.
        return DealsRepository(
            scope.get(DealsDetailsApi::class, null, null),
            scope.get(DealsApi::class, null, null),
            scope.get(ConfigSettings::class, null, null)
        )
    }
}
