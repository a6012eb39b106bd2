/*
 * Returns a new GetPalletInfoLabel on each call, with no dependencies from the scope and no use of
 * the parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.GetPalletInfoLabel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPalletInfoLabelDefinition : (Scope, DefinitionParameters) -> GetPalletInfoLabel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPalletInfoLabel = GetPalletInfoLabel()
}
