/*
 * Binds RatingUseCase to a new RatingUseCaseImpl per injection, dependency resolved through get().
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.usecases.RatingUseCase
import com.dranero.android.ratings.usecases.RatingUseCaseImpl
import org.koin.dsl.module

val useCaseModule = module {
    factory<RatingUseCase> { RatingUseCaseImpl(get()) }
}
