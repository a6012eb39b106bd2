package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.SegmentRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.segment.analytics.Analytics
import g.j.a.j_2
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Resolves four dependencies from the receiver Scope, in the order of the SegmentRepository
 * constructor's arguments. The parameters are ignored, and any failed lookup stops construction.
 */
internal object SegmentRepositoryFactory : (Scope, a) -> SegmentRepository {
    override fun invoke(receiver: Scope, parameters: a): SegmentRepository {
        return SegmentRepository(
            receiver.h(Analytics::class, null, null),
            receiver.h(j_2::class, null, null),
            receiver.h(TruckRepository::class, null, null),
            receiver.h(ConfigSettings::class, null, null)
        )
    }
}
