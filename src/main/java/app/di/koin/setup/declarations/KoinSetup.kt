package app.di.koin.setup.declarations

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.KoinAppDeclaration

/**
 * The app's one Koin start: the application context; each part loads its own modules into this
 * Koin when it is first used.
 */
object KoinSetup {
    @JvmStatic
    fun appDeclaration(context: Context): KoinAppDeclaration = {
        androidContext(context)
    }
}
