/*
 * Receives the outcome of one account removal: success is only logged, while an error goes to
 * onFailure and is then logged and recorded. signOut shares one instance across all its removals,
 * so onFailure can fire once for each failed account.
 */
package com.dranero.android.sdk.oauth.b2c

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class RemoveAccountCallback(
    private val onFailure: (Exception) -> Unit
) : IMultipleAccountPublicClientApplication.RemoveAccountCallback {

    override fun onRemoved() {
        MSALBusiness.logDebug("RemoveAccountCallback", "Removal Succeeded")
    }

    override fun onError(exception: MsalException) {
        onFailure(exception)
        MSALBusiness.logException(exception, "RemoveAccountCallback")
        NewRelicTracker.recordEvent(
            "RemoveAccountCallback failure", mapOf("Exception" to exception.toString()))
    }
}
