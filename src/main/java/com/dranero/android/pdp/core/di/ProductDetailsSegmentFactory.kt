package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.productdetails.ProductDetailsSegment
import com.segment.analytics.Analytics
import g.j.a.j_2
import org.koin.android.ext.koin.b
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Resolves Analytics, j_2, TruckRepository and ConfigSettings from the Scope, then receiver.b(),
 * in constructor order. The parameters are ignored.
 */
internal object ProductDetailsSegmentFactory : (Scope, a) -> ProductDetailsSegment {
    override fun invoke(receiver: Scope, parameters: a): ProductDetailsSegment {
        return ProductDetailsSegment(
            receiver.h(Analytics::class, null, null),
            receiver.h(j_2::class, null, null),
            receiver.h(TruckRepository::class, null, null),
            receiver.h(ConfigSettings::class, null, null),
            receiver.b()
        )
    }
}
