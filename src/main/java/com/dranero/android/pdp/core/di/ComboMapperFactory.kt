package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.combodetails.ComboMapper
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Builds a new ComboMapper on every call; the Scope and parameters are never read.
 */
internal object ComboMapperFactory : (Scope, a) -> ComboMapper {
    override fun invoke(receiver: Scope, parameters: a): ComboMapper {
        return ComboMapper()
    }
}
