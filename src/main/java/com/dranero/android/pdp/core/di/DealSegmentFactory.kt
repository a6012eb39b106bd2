package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.deals.DealSegment
import g.j.a.TypewriterAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the same arguments, in the same order, as the other Segment factories, with receiver.androidContext()
 * as the final value. The parameters are unused.
 */
internal object DealSegmentFactory : (Scope, DefinitionParameters) -> DealSegment {
    override fun invoke(receiver: Scope, parameters: DefinitionParameters): DealSegment {
        return DealSegment(
            receiver.segment(),
            receiver.get(TypewriterAnalytics::class, null, null),
            receiver.get(TruckRepository::class, null, null),
            receiver.get(ConfigSettings::class, null, null),
            receiver.androidContext()
        )
    }
}
