package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.interactivecombodetails.InteractiveComboSegment
import g.j.a.TypewriterAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the same four dependencies as SegmentRepositoryFactory. Its fifth argument comes from
 * scope.androidContext() rather than a class lookup. The parameters are never read.
 */
internal object InteractiveComboSegmentFactory : (Scope, DefinitionParameters) -> InteractiveComboSegment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InteractiveComboSegment {
        return InteractiveComboSegment(
            scope.segment(),
            scope.get(TypewriterAnalytics::class, null, null),
            scope.get(TruckRepository::class, null, null),
            scope.get(ConfigSettings::class, null, null),
            scope.androidContext()
        )
    }
}
