package com.dranero.android.deals.i_layers.i_deals.iii_data.iii_repositories.deals

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain

typealias DealsLoaded = (List<ComboDomain>, List<UnifiedPromotionDomain>, List<DiscountDomain>, List<FreeGoodDomain>) -> Unit

/** The customer's deals, from the deals service or from the local copy of the last load. */
interface DealsRepository {

    /** True when the local copy is not the current customer's or was not loaded today. */
    fun mustUpdateDataFromNetwork(): Boolean

    /** Loads the deals from the service (blocking), keeps them locally and hands them on. */
    fun gatherAllDeals(success: DealsLoaded, error: (Throwable) -> Unit)

    fun gatherAllDealsLocalDB(success: DealsLoaded, error: (Throwable) -> Unit)

    /** The combo from the combo details service, or null when it can't be had. */
    suspend fun getComboDetails(comboId: String, result: (ComboDomain?) -> Unit)
}
