/*
 * Gives Koin a GetWarningValue instance by calling its no-argument constructor; the scope and
 * definition parameters are never read.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.GetWarningValue
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetWarningValueFactory : (Scope, DefinitionParameters) -> GetWarningValue {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetWarningValue {
        return GetWarningValue()
    }
}
