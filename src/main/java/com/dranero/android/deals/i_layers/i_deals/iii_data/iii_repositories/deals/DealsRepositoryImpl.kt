/*
 * Keeps the customer's deals in four local stores, refreshed from the deals service at most once a
 * local day, with a timestamp in the user store deciding when. A network load writes all four
 * lists, stamps the time, then reads them back through the local path, so both paths give the same
 * domain objects. Combo details skip the stores and go straight to the service.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.iii_repositories.deals

import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.CombosDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.DiscountsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.FreeGoodsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UnifiedPromotionsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UserDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals.DealsServiceCall
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import kotlinx.coroutines.runBlocking
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DealsRepositoryImpl(
    private val combosDao: CombosDao,
    private val unifiedPromotionsDao: UnifiedPromotionsDao,
    private val discountsDao: DiscountsDao,
    private val freeGoodsDao: FreeGoodsDao,
    private val userDao: UserDao,
    private val dealsConfiguration: DealsConfiguration,
    private val dealsServiceCall: DealsServiceCall,
) : DealsRepository {

    /**
     * Adds the zone's offset at each instant to turn both epoch times into local wall-clock, then
     * compares whole day numbers; e.g. a stamp at 23:30 yesterday and now at 00:10 fall on
     * different days, so it returns true.
     */
    override fun mustUpdateDataFromNetwork(): Boolean {
        val updatedAt = userDao.getUpdatedAt(dealsConfiguration.customerID)
        val now = System.currentTimeMillis()
        val zone = TimeZone.getDefault()
        return TimeUnit.MILLISECONDS.toDays(updatedAt + zone.getOffset(updatedAt)) != TimeUnit.MILLISECONDS.toDays(now + zone.getOffset(now))
    }

    override fun gatherAllDeals(success: DealsLoaded, error: (Throwable) -> Unit) {
        val response = try {
            // Blocks the calling thread until the service answers.
            runBlocking { dealsServiceCall.getDeals() }
        } catch (e: Exception) {
            // On failure the stored lists and timestamp stay as they were and success is not
            // called.
            return error(e)
        }
        // A list missing from the response clears that store rather than keeping the old one.
        combosDao.replaceAll(response.combos.orEmpty())
        unifiedPromotionsDao.replaceAll(response.unifiedPromotions.orEmpty())
        discountsDao.replaceAll(response.discounts.orEmpty())
        freeGoodsDao.replaceAll(response.freeGoods.orEmpty())
        // Stamped only after all four stores are written.
        userDao.setUpdatedAt(dealsConfiguration.customerID, System.currentTimeMillis())
        gatherAllDealsLocalDB(success, error)
    }

    override fun gatherAllDealsLocalDB(success: DealsLoaded, error: (Throwable) -> Unit) {
        success(
            combosDao.getAll().map(::ComboDomain),
            unifiedPromotionsDao.getAll().map(::UnifiedPromotionDomain),
            discountsDao.getAll().map(::DiscountDomain),
            freeGoodsDao.getAll().map(::FreeGoodDomain)
        )
    }

    override suspend fun getComboDetails(comboId: String, result: (ComboDomain?) -> Unit) {
        // Any failure of the call becomes null; result is called once either way.
        result(runCatching { dealsServiceCall.getComboDetails(comboId) }.getOrNull())
    }
}
