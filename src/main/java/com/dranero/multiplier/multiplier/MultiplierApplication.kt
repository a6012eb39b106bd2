/*
 * Starts Koin when the Application is created, registering the view model and Retrofit modules
 * with debug-level logging and this application as Android context. Before the base context is
 * attached, the instrumentation injector is initialized with this application and that context.
 */
package com.dranero.multiplier.multiplier

import android.app.Application
import android.content.Context
import com.dranero.multiplier.multiplier.di.retrofitModule
import com.dranero.multiplier.multiplier.di.viewModelModule
import com.fullstory.instrumentation.InstrumentInjector
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MultiplierApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        startKoin {
            printLogger(Level.DEBUG) //displays all debug Koin logs

            androidContext(this@MultiplierApplication)
            modules(listOf(viewModelModule, retrofitModule))
        }
    }

    public override fun attachBaseContext(base: Context){
        InstrumentInjector.init(this,base)
        super.attachBaseContext(base)
    }

}
