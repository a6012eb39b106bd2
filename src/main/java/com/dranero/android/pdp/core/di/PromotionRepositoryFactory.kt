package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.network.PromotionsApi
import com.dranero.android.pdp.core.repository.PromotionRepository
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Resolves PromotionsApi and ConfigSettings from the receiver Scope, in constructor order. The
 * parameters are ignored.
 */
internal object PromotionRepositoryFactory : (Scope, a) -> PromotionRepository {
    override fun invoke(receiver: Scope, parameters: a): PromotionRepository {
        return PromotionRepository(
            receiver.h(PromotionsApi::class, null, null),
            receiver.h(ConfigSettings::class, null, null)
        )
    }
}
