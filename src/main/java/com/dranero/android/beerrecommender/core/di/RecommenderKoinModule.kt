package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.api.RecommenderMapper
import com.dranero.android.beerrecommender.api.RecommenderService
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.repository.RecommenderRepository
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModelFactory
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The recommender's objects, loaded by Recommender.load: its service (on the configured client),
 * repository, mapper, view-model factory and data manager.
 */
fun getRecommenderKoinModule(): Module = module {
    factory { Configuration.instance.getRetrofit().create(RecommenderService::class.java) }
    factory { RecommenderRepository(get()) }
    single { RecommenderMapper() }
    single { RecommenderViewModelFactory() }
    single { DataManager(get()) }
}
