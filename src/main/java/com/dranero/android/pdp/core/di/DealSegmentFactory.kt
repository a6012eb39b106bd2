package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.deals.DealSegment
import com.segment.analytics.Analytics
import g.j.a.j_2
import org.koin.android.ext.koin.b
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Takes the same arguments, in the same order, as the other Segment factories, with receiver.b()
 * as the final value. The parameters are unused.
 */
internal object DealSegmentFactory : (Scope, a) -> DealSegment {
    override fun invoke(receiver: Scope, parameters: a): DealSegment {
        return DealSegment(
            receiver.h(Analytics::class, null, null),
            receiver.h(j_2::class, null, null),
            receiver.h(TruckRepository::class, null, null),
            receiver.h(ConfigSettings::class, null, null),
            receiver.b()
        )
    }
}
