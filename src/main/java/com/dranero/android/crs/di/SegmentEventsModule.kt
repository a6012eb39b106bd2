package com.dranero.android.crs.di

import com.dranero.android.crs.Configuration
import org.koin.dsl.module

val segmentEventsModule = module {
    // Loaded after the repository module, so this definition is the one get() resolves; a factory,
    // so every lookup reads the settings in force, including ones replaced after startup.
    factory(override = true) { Configuration.instance.settings }
}
