package com.dranero.android.crs.di

import com.dranero.android.crs.Configuration
import org.koin.dsl.module

val segmentEventsModule = module {
    // Registered once with override, later lookups read settings captured at first resolution.
    single(override = true) { Configuration.instance.settings }
}
