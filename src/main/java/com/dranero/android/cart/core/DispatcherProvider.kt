/*
 * Supplies the coroutine dispatchers through an interface whose defaults are IO and Main, so an
 * implementation can override either one.
 */
package com.dranero.android.cart.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    val backgroundDispatcher: CoroutineDispatcher get() = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    class DefaultDispatcherProvider : DispatcherProvider
}
