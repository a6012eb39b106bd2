/*
 * Base activity for customer support screens. In onCreate it builds ConfigSettings2 from the app
 * context, app config, app settings and a local HTTP interceptor, stores it in Configuration and
 * starts or joins Koin. When no session is active, it asks the view model to authenticate the
 * current user with itself as callback. Success and error both call stopAuthenticating, and
 * success also publishes the user through ticketUserLogged. Between onStart and onStop it is
 * registered on the default EventBus, so subclasses can override onTicketSentSuccessfully.
 */
package com.dranero.android.crs

import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData

import com.dranero.android.crs.api.ZendeskGetAuthenticationCallback
import com.dranero.android.crs.model.TicketSentEvent
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.network.NetworkInterceptor
import com.dranero.android.crs.util.getAppConfig
import com.dranero.android.crs.util.getAppSettings
import com.dranero.android.crs.util.getUser
import com.dranero.android.crs.util.extensions.isSessionActive

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

open class BaseCustomerSupportActivity : BaseActivity(), ZendeskGetAuthenticationCallback {

    val viewModel: CustomerSupportViewModel by viewModel()
    /**
     * Receives the authenticated user; setValue must be called on the main thread.
     */
    val ticketUserLogged: MutableLiveData<UserAccount> = MutableLiveData()

    private fun setupConfiguration() {
        val config: ConfigSettings2 = ConfigSettings2().apply {
            withAppContext(this@BaseCustomerSupportActivity.applicationContext)
            withLegObject(getAppConfig())
            withAddress(getAppSettings())
            withHttpInterceptor(NetworkInterceptor.getLocalInterceptor())
        }
        // setSettings must run before initialize, because initialize reads settings.context when
        // it starts Koin.
        Configuration.setSettings(config)
        Configuration.initialize()
    }

    fun createOrUpdateUser() {
        viewModel.authenticateUser(com.dranero.android.crs.util.getUser(), this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupConfiguration()
        if (!isSessionActive()) {
            createOrUpdateUser()
        }
    }

    override fun onError(cause: String?) {
        viewModel.stopAuthenticating()
        // log the failed authentication
        Timber.w("Error while authenticating: %s", cause)
    }

    override fun onStart() {
        super.onStart()
        // attach this activity to the default event bus
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // detach this activity from the default event bus
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; the body is empty here, so subclasses override it to react to
     * a sent ticket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onTicketSentSuccessfully(ticketSentEvent: TicketSentEvent?) {
    }

    override fun onUserAuthenticated(user: UserAccount) {
        viewModel.stopAuthenticating()
        ticketUserLogged.setValue(user)
    }
}
