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
 * receiver.androidContext() rather than a class lookup. The parameters are never read.
 */
internal object InteractiveComboSegmentFactory : (Scope, DefinitionParameters) -> InteractiveComboSegment {
    override fun invoke(receiver: Scope, parameters: DefinitionParameters): InteractiveComboSegment {
        return InteractiveComboSegment(
            receiver.segment(),
            receiver.get(TypewriterAnalytics::class, null, null),
            receiver.get(TruckRepository::class, null, null),
            receiver.get(ConfigSettings::class, null, null),
            receiver.androidContext()
        )
    }
}
