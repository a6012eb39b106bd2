/*
 * Builds the promotions repository from a Koin scope, passing the resolved promotions API plus the
 * unified-promotions URL and locale country read from the global Configuration.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.Configuration
import com.dranero.android.pdp.datasource.promotions.BrowsePromotionRepository
import com.dranero.android.pdp.datasource.remote.UnifiedPromotionsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BrowsePromotionRepositoryDefinition : (Scope, DefinitionParameters) -> BrowsePromotionRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrowsePromotionRepository {
        // Configuration.settings and its unifiedPromotionsUrl must be set before this runs,
        // because a null in either makes the !! throw a NullPointerException.
        return BrowsePromotionRepository(
            scope.get(UnifiedPromotionsApi::class, null, null),
            Configuration.settings!!.urls.unifiedPromotionsUrl!!,
            Configuration.settings!!.locale.country
        )
    }
}
