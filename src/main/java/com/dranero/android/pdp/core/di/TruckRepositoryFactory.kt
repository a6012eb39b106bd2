package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.repository.TruckProvider
import com.dranero.android.pdp.core.repository.TruckRepository
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Wraps the TruckProvider resolved from the receiver Scope. The parameters are not read.
 */
internal object TruckRepositoryFactory : (Scope, a) -> TruckRepository {
    override fun invoke(receiver: Scope, parameters: a): TruckRepository {
        return TruckRepository(receiver.h(TruckProvider::class, null, null))
    }
}
