package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.deals.DealSegment
import g.j.a.TypewriterAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the same arguments, in the same order, as the other Segment factories, with scope.androidContext()
 * as the final value. The parameters are unused.
 */
internal object DealSegmentFactory : (Scope, DefinitionParameters) -> DealSegment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DealSegment {
        return DealSegment(
            scope.segment(),
            scope.get(TypewriterAnalytics::class, null, null),
            scope.get(TruckRepository::class, null, null),
            scope.get(ConfigSettings::class, null, null),
            scope.androidContext()
        )
    }
}
