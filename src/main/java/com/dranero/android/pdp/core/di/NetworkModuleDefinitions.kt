package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.network.DealsApi
import com.dranero.android.pdp.core.network.DealsDetailsApi
import com.dranero.android.pdp.core.network.ProductDetailsApi
import com.dranero.android.pdp.core.network.PromotionsApi
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * Registers the network APIs and the unified promotions repository in the module's root scope, so
 * any scope built from this module can resolve them.
 */
object NetworkModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Kind.Factory means every get() returns a new ProductDetailsApi; nothing here is shared
        // between callers.
        module.rootScope.save(BeanDefinition(module.rootScope, ProductDetailsApi::class, null, ProductDetailsApiDefinition, Kind.Factory, emptyList(), module.makeOptions(true, false)), false)
        module.rootScope.save(BeanDefinition(module.rootScope, DealsDetailsApi::class, null, DealsDetailsApiDefinition, Kind.Factory, emptyList(), module.makeOptions(true, false)), false)
        module.rootScope.save(BeanDefinition(module.rootScope, PromotionsApi::class, null, PromotionsApiDefinition, Kind.Factory, emptyList(), module.makeOptions(true, false)), false)
        module.rootScope.save(BeanDefinition(module.rootScope, DealsApi::class, null, DealsApiDefinition, Kind.Factory, emptyList(), module.makeOptions(true, false)), false)
        // Bound to the UnifiedPromotionRepository type, not BrowsePromotionRepository. Callers
        // must ask for the interface, or resolution finds no definition.
        module.rootScope.save(BeanDefinition(module.rootScope, UnifiedPromotionRepository::class, null, BrowsePromotionRepositoryDefinition, Kind.Factory, emptyList(), module.makeOptions(true, false)), false)
    }
}
