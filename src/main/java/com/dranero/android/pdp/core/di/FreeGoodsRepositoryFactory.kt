package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.repository.TruckProvider
import com.dranero.android.pdp.deals.freegoods.data.FreeGoodsRepository
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Builds FreeGoodsRepository directly on a TruckProvider resolved from the Scope, not on
 * TruckRepository.
 */
internal object FreeGoodsRepositoryFactory : (Scope, a) -> FreeGoodsRepository {
    override fun invoke(receiver: Scope, parameters: a): FreeGoodsRepository {
        return FreeGoodsRepository(receiver.h(TruckProvider::class, null, null))
    }
}
