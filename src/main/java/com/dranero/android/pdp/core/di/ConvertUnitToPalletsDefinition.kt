/*
 * Returns a new ConvertUnitToPallets on every invocation, needing nothing from the scope and
 * ignoring the definition parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.ConvertUnitToPallets
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConvertUnitToPalletsDefinition : (Scope, DefinitionParameters) -> ConvertUnitToPallets {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConvertUnitToPallets = ConvertUnitToPallets()
}
