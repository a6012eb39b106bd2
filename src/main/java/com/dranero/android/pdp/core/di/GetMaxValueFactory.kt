/*
 * Gives Koin a GetMaxValue instance by calling its no-argument constructor; the scope and
 * parameters are never read.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.GetMaxValue
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMaxValueFactory : (Scope, DefinitionParameters) -> GetMaxValue {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMaxValue {
        return GetMaxValue()
    }
}
