/*
 * Supplies the deals feature's dependencies as top-level functions. Each DAO comes from its own
 * database object, Retrofit is built through ServiceFactory, and the DealsService API and
 * DealsRepositoryImpl are created from those results. Retrofit gets connect and read timeouts of
 * 60 and a write timeout of 30, in whatever unit ServiceFactory applies, and both interceptor sets
 * default to empty. DealsService needs the Retrofit instance first. The repository needs all five
 * DAOs, the configuration and a DealsServiceCall before it can be built.
 */
package com.dranero.android.deals.ii_di

import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.CombosDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.DiscountsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.FreeGoodsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UnifiedPromotionsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UserDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.CombosDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.DiscountsDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.FreeGoodsDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.UnifiedPromotionsDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.UserDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals.DealsService
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals.DealsServiceCall
import com.dranero.android.deals.i_layers.i_deals.iii_data.iii_repositories.deals.DealsRepository
import com.dranero.android.deals.i_layers.i_deals.iii_data.iii_repositories.deals.DealsRepositoryImpl
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import okhttp3.Interceptor
import retrofit2.Retrofit
import java.net.URL

/**
 * Database
 */
fun provideCombosDao(combosDatabase: CombosDatabase): CombosDao =
    combosDatabase.combosDao()

/**
 * The unified promotions database yields the DAO that the repository takes as
 * unifiedPromotionsDao.
 */
fun provideInteractiveCombosDao(unifiedPromotionsDatabase: UnifiedPromotionsDatabase): UnifiedPromotionsDao =
    unifiedPromotionsDatabase.unifiedPromotionsDao()

/**
 * Each DAO provider only forwards to its database's accessor, so the database has to be provided
 * first.
 */
fun provideFreeGoodsDao(freeGoodsDatabase: FreeGoodsDatabase): FreeGoodsDao =
    freeGoodsDatabase.freeGoodsDao()

/**
 * Gives the DAO passed to the repository as discountsDao.
 */
fun provideDiscountsDao(discountsDatabase: DiscountsDatabase): DiscountsDao =
    discountsDatabase.discountsDao()

/**
 * The user DAO is the last of the five DAOs that DealsRepositoryImpl requires.
 */
fun provideUserDao(userDatabase: UserDatabase): UserDao =
    userDatabase.userDao()
/**
 * DealsService
 */
fun provideRetrofit(
    baseURL: URL,
    httpInterceptors: Set<Interceptor> = emptySet(),
    networkInterceptors: Set<Interceptor> = emptySet(),
): Retrofit = ServiceFactory.getRetrofit(
        ServiceFactoryParameters(
            baseURL = baseURL,
            interceptors = httpInterceptors,
            networkInterceptors = networkInterceptors,
            connectTimeout = 60L,
            readTimeout = 60L,
            writeTimeout = 30L,
        )
    )

/**
 * Returns its argument unchanged, so the repository receives the very configuration instance that
 * was bound.
 */
fun provideDealsConfiguration(
    dealsConfiguration: DealsConfiguration,
) = dealsConfiguration

/**
 * Retrofit creates the DealsService implementation at runtime from the interface's annotated
 * methods, using the base URL and interceptors set in provideRetrofit.
 */
fun provideDealsServiceApi(
    retrofit: Retrofit,
): DealsService = retrofit.create(DealsService::class.java)

/**
 * Repository
 */
fun provideDealsRepository(
    combosDao: CombosDao,
    unifiedPromotionsDao: UnifiedPromotionsDao,
    discountsDao: DiscountsDao,
    freeGoodsDao: FreeGoodsDao,
    userDao: UserDao,
    dealsConfiguration: DealsConfiguration,
    dealsServiceCall: DealsServiceCall,
): DealsRepository = DealsRepositoryImpl(
    combosDao = combosDao,
    unifiedPromotionsDao = unifiedPromotionsDao,
    discountsDao = discountsDao,
    freeGoodsDao = freeGoodsDao,
    userDao = userDao,
    dealsConfiguration = dealsConfiguration,
    dealsServiceCall = dealsServiceCall,
)
