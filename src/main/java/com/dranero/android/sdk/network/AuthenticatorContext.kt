package com.dranero.android.sdk.network

import android.app.Application
import android.content.Context

/**
 * The application context that the network layer works in, set once at start.
 */
object AuthenticatorContext {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun setContext(application: Application) {
        context = application.applicationContext
    }

    @JvmStatic
    fun getContext(): Context? = context
}
