/*
 * Gives Koin a ComboMapper by calling its no-argument constructor; the scope and definition
 * parameters are never read.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.combodetails.ComboMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComboMapperFactory : (Scope, DefinitionParameters) -> ComboMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComboMapper {
        return ComboMapper()
    }
}
