/*
 * Returns a new ConvertPalletsToUnit on every invocation, needing nothing from the scope and
 * ignoring the definition parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.ConvertPalletsToUnit
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConvertPalletsToUnitDefinition : (Scope, DefinitionParameters) -> ConvertPalletsToUnit {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConvertPalletsToUnit = ConvertPalletsToUnit()
}
