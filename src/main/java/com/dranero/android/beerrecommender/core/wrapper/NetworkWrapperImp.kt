/*
 * Implements NetworkWrapper by returning the SDK ServiceFactory's last request trace ID.
 */
package com.dranero.android.beerrecommender.core.wrapper

import com.dranero.android.sdk.network.ServiceFactory

class NetworkWrapperImp : NetworkWrapper {
    override fun getRequestTraceID() = ServiceFactory.getLastRequestTraceID()
}
