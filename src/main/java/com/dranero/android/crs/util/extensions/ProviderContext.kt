/*
 * Hands out the Main and IO coroutine dispatchers lazily through open getters that a subclass may
 * override to return other contexts.
 */
package com.dranero.android.crs.util.extensions

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class ProviderContext {
    private val mainLazy = lazy { Dispatchers.Main }
    private val ioLazy = lazy { Dispatchers.IO }

    open fun getIoContext(): CoroutineContext = ioLazy.value
    open fun getMainContext(): CoroutineContext = mainLazy.value
}
