package com.dranero.android.pdp.core

import android.content.Context
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.di.app
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules

object Configuration {

    /**
     * Stays null until setupSettings is called, so readers must handle the unset case.
     */
    var settings: ConfigSettings? = null
        private set

    /** The Koin the feature's modules were loaded into: a host that starts Koin again gets them again. */
    private var modulesLoadedInto: Koin? = null

    fun init(context: Context) {
        // Koin starts once a process; when the app has started it, the feature's modules join it.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(context)
            }
        }
        loadModules()
    }

    private fun loadModules() {
        if (modulesLoadedInto !== GlobalContext.get()) {
            // Koin marks a module loaded for good, even after the Koin that loaded it is stopped:
            // unloading (from the new Koin, which holds none of it) clears the mark.
            unloadKoinModules(app)
            loadKoinModules(app)
            modulesLoadedInto = GlobalContext.get()
        }
    }

    fun setupSettings(newSettings: ConfigSettings): Configuration {
        this.settings = newSettings
        // The host inits once; a Koin it started again since (a new application) gets the modules too.
        if (modulesLoadedInto != null && GlobalContext.getOrNull() != null) {
            loadModules()
        }
        return this
    }
}
