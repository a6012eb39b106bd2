/*
 * Returns a new GetAddButtonLabel on each call, with no dependencies from the scope and no use of
 * the parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.GetAddButtonLabel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAddButtonLabelDefinition : (Scope, DefinitionParameters) -> GetAddButtonLabel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAddButtonLabel = GetAddButtonLabel()
}
