package com.dranero.android.pdp.core

import android.content.Context
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.di.app
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

object Configuration {

    /**
     * Stays null until setupSettings is called, so readers must handle the unset case.
     */
    var settings: ConfigSettings? = null
        private set

    fun init(context: Context) {
        // Koin starts once a process; when the app has started it, the feature's modules join it.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(context)
                modules(app)
            }
        } else {
            loadKoinModules(app)
        }
    }

    fun setupSettings(newSettings: ConfigSettings): Configuration {
        this.settings = newSettings
        return this
    }
}
