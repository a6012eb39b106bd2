package com.dranero.android.crs

import com.dranero.android.crs.di.KoinModules
import com.dranero.android.crs.util.convertStringToLocale
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import java.util.Locale
import java.util.TimeZone

object Configuration {

    /**
     * Starts with empty settings, so initialize before setSettings fails on the null context.
     */
    @get:JvmName("settingsValue")
    var settings = ConfigSettings2()
        private set

    /** The Koin the feature's modules were loaded into: a host that starts Koin again gets them again. */
    private var modulesLoadedInto: Koin? = null

    val instance: Configuration get() = this
    val context get() = settings.context
    val appConfig get() = settings.legObject
    val userInfo get() = settings.legObject
    val session get() = settings.legObject
    val address get() = settings.address
    val interceptor get() = settings.httpInterceptor
    val locale: Locale get() = appConfig?.locale?.convertStringToLocale() ?: settings.locale
    val timeZone: String get() = TimeZone.getDefault().id

    fun initialize() {
        // Koin is started once per process (or joined when the host app started it); the
        // feature's modules are loaded once into each Koin.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                // The context is asserted non-null and throws if setSettings supplied none.
                androidContext(settings.context!!)
            }
        }
        if (modulesLoadedInto !== GlobalContext.get()) {
            // hand the feature's modules to Koin
            loadKoinModules(KoinModules.getModules())
            modulesLoadedInto = GlobalContext.get()
        }
    }

    fun getSettings() = settings

    /**
     * Returns this so calls can be chained.
     */
    fun setSettings(configSettings: ConfigSettings2): Configuration {
        settings = configSettings
        return this
    }
}
