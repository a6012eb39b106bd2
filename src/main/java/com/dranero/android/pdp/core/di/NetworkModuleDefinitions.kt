package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.network.DealsApi
import com.dranero.android.pdp.core.network.DealsDetailsApi
import com.dranero.android.pdp.core.network.ProductDetailsApi
import com.dranero.android.pdp.core.network.PromotionsApi
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import org.koin.core.module.Module

/**
 * Registers the network APIs and the unified promotions repository in the module, so any scope
 * built from it can resolve them.
 */
object NetworkModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Kind.Factory means every get() returns a new ProductDetailsApi; nothing here is shared
        // between callers.
        module.factory<ProductDetailsApi>(override = true, definition = ProductDetailsApiDefinition)
        module.factory<DealsDetailsApi>(override = true, definition = DealsDetailsApiDefinition)
        module.factory<PromotionsApi>(override = true, definition = PromotionsApiDefinition)
        module.factory<DealsApi>(override = true, definition = DealsApiDefinition)
        // Bound to the UnifiedPromotionRepository type, not BrowsePromotionRepository. Callers
        // must ask for the interface, or resolution finds no definition.
        module.factory<UnifiedPromotionRepository>(override = true, definition = BrowsePromotionRepositoryDefinition)
    }
}
