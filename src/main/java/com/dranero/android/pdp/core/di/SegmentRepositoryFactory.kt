/*
 * Builds a SegmentRepository for Koin from scope.segment() plus three class lookups, ignoring the
 * definition parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.SegmentRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import g.j.a.TypewriterAnalytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SegmentRepositoryFactory : (Scope, DefinitionParameters) -> SegmentRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SegmentRepository {
        // These four arguments match the first four given to ProductDetailsSegment, in the same
        // order. No Android context is passed, so this needs no context registration.
        return SegmentRepository(
            scope.segment(),
            scope.get(TypewriterAnalytics::class, null, null),
            scope.get(TruckRepository::class, null, null),
            scope.get(ConfigSettings::class, null, null)
        )
    }
}
