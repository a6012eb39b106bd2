/*
 * Adapts MSAL's get-account callback to a pair of lambdas. On completion it logs either the found
 * account or the null result, then passes the account, possibly null, to onSuccess, so a missing
 * account counts as success, not failure. On error, onFailure runs first and the exception is
 * logged and recorded afterwards.
 */
package com.dranero.android.sdk.oauth.b2c

import com.dranero.android.sdk.log.SDKLogs
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class AccountCallback(
    private val onFailure: (Exception) -> Unit,
    private val onSuccess: (IAccount?) -> Unit
) : IMultipleAccountPublicClientApplication.GetAccountCallback {

    override fun onTaskCompleted(account: IAccount?) {
        account?.let {
            MSALBusiness.logDebug("GetAccount", MSALBusiness.describeAccount(it))
        } ?: run {
            val exception = Exception("GetAccount returns null")
            SDKLogs.verbose("MSALBusiness GetAccount", exception)
            NewRelicTracker.recordEvent("MSALBusiness GetAccount", mapOf("Exception" to exception.toString()))
        }
        onSuccess(account)
    }

    override fun onError(exception: MsalException) {
        onFailure(exception)
        MSALBusiness.logException(exception, "GetAccount")
        NewRelicTracker.recordEvent("Get Account failure", mapOf("Exception" to exception.toString()))
    }
}
