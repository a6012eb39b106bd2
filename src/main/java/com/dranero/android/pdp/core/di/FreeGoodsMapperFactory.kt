package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.deals.mapper.FreeGoodsMapper
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Returns a new FreeGoodsMapper per call; neither the Scope nor the parameters are used.
 */
internal object FreeGoodsMapperFactory : (Scope, a) -> FreeGoodsMapper {
    override fun invoke(receiver: Scope, parameters: a): FreeGoodsMapper {
        return FreeGoodsMapper()
    }
}
