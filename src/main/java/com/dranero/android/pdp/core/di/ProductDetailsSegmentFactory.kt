/*
 * Builds a ProductDetailsSegment for Koin, taking all five constructor arguments from the scope.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.productdetails.ProductDetailsSegment
import g.j.a.TypewriterAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves Analytics, TypewriterAnalytics, TruckRepository and ConfigSettings from the Scope, then scope.androidContext(),
 * in constructor order. The parameters are ignored.
 */
internal object ProductDetailsSegmentFactory : (Scope, DefinitionParameters) -> ProductDetailsSegment {
    /**
     * Arguments are resolved left to right. If a class lookup has no unqualified definition, or no
     * Android context was registered, Koin throws here and no segment is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailsSegment {
        return ProductDetailsSegment(
            scope.segment(),
            scope.get(TypewriterAnalytics::class, null, null),
            scope.get(TruckRepository::class, null, null),
            scope.get(ConfigSettings::class, null, null),
            scope.androidContext()
        )
    }
}
