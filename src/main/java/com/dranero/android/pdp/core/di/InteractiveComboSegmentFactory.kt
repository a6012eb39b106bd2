package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.interactivecombodetails.InteractiveComboSegment
import com.segment.analytics.Analytics
import g.j.a.j_2
import org.koin.android.ext.koin.b
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Resolves the same four dependencies as SegmentRepositoryFactory. Its fifth argument comes from
 * receiver.b() rather than a class lookup. The parameters are never read.
 */
internal object InteractiveComboSegmentFactory : (Scope, a) -> InteractiveComboSegment {
    override fun invoke(receiver: Scope, parameters: a): InteractiveComboSegment {
        return InteractiveComboSegment(
            receiver.h(Analytics::class, null, null),
            receiver.h(j_2::class, null, null),
            receiver.h(TruckRepository::class, null, null),
            receiver.h(ConfigSettings::class, null, null),
            receiver.b()
        )
    }
}
