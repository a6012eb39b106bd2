package com.dranero.android.crs

import com.dranero.android.crs.di.KoinModules
import org.koin.android.ext.koin.androidContext

object Configuration {

    /**
     * Starts with empty settings, so initialize before setSettings fails on the null context.
     */
    private var settings = ConfigSettings()

    fun initialize() {
        // The context is asserted non-null and throws if setSettings supplied none.
        n.a.c.b.a { koinApp ->
            koinApp.androidContext(
                settings.context!!
            )
            // hand the feature's modules to Koin
            org.koin.core.c.a.a(KoinModules.modules)
        }
    }

    fun getSettings() = settings

    /**
     * Returns this so calls can be chained.
     */
    fun setSettings(configSettings: ConfigSettings): Configuration {
        settings = configSettings
        return this
    }
}
