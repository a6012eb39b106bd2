/*
 * Keeps a LiveData flag that shows whether user authentication is in progress. authenticateUser
 * sets it to true and then hands the request and callback to ZendeskTicketClient. Only
 * stopAuthenticating sets it back to false, so a caller must call it when authentication ends.
 */
package com.dranero.android.crs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.crs.api.ZendeskGetAuthenticationCallback
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.repository.ZendeskTicketClient

class CustomerSupportViewModel(
        private val serviceAPI: ZendeskTicketClient
) : ViewModel() {

    /**
     * Created without an initial value, so observers get nothing until the first authentication
     * starts.
     */
    private val _isAuthenticatingUser: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private fun startAuthenticating() {
        // Assigning value uses LiveData.setValue, which must be called on the main thread.
        getIsAuthenticatingUser().value = true
    }

    fun authenticateUser(userAccount: UserAccount?, getAuthCallback: ZendeskGetAuthenticationCallback) {
        startAuthenticating()
        serviceAPI.authenticateUser(userAccount, getAuthCallback)
    }

    fun stopAuthenticating() {
        getIsAuthenticatingUser().value = false
    }

    fun getIsAuthenticatingUser(): MutableLiveData<Boolean> {
        return _isAuthenticatingUser
    }
}
