/*
 * Receives the result of the asynchronous client creation started by MSALBusiness.start. On
 * success it stores the client in MSALBusiness.application before calling onSuccess, so that
 * callback can use it. On error it calls onFailure, then logs and records the exception.
 */
package com.dranero.android.sdk.oauth.b2c

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class AppCreatedListener(
    private val onSuccess: () -> Unit,
    private val onFailure: (Exception) -> Unit
) : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

    override fun onCreated(app: IMultipleAccountPublicClientApplication) {
        MSALBusiness.application = app
        onSuccess()
    }

    override fun onError(exception: MsalException) {
        onFailure(exception)
        MSALBusiness.logException(exception, "createMultipleAccountPublicClientApplication")
        NewRelicTracker.recordEvent("createMultipleAccountPublicClientApplication", mapOf("Exception" to exception.toString()))
    }
}
