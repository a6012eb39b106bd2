package com.dranero.android.pdp.core

import android.content.Context
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.di.app
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

object Configuration {

    /**
     * Stays null until setupSettings is called, so readers must handle the unset case.
     */
    var settings: ConfigSettings? = null
        private set

    fun init(context: Context) {
        // Koin allows one global start, so a second call to init fails while it is still running.
        startKoin {
            androidContext(context)
            modules(app)
        }
    }

    fun setupSettings(newSettings: ConfigSettings): Configuration {
        this.settings = newSettings
        return this
    }
}
