/*
 * Drives the sign-in screen from IdentityAccessManagementViewModel. The buttons call the view
 * model, and its LiveData outputs drive loading, alerts, closing and the end of the login. A
 * finished login goes into the result Intent, together with the host's stored legacy credentials
 * if there are any, and the activity finishes. Subclasses can change the layout and start-up
 * through layoutId and startFlow, and what a finished login does through onAuthenticated. The back
 * key and the business-registration result are handed to the view model.
 */
package com.dranero.android.accessmanagement.iam.ui.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.analytics.AnalyticsHandler
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.core.SupportInteractionActivity
import com.dranero.android.accessmanagement.iam.core.UserUtils
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.ui.IdentityAccessManagementViewModel
import com.dranero.android.accessmanagement.iam.utils.showAlert

/**
 * The landing page: sign in or sign up. Hosts the login view model, whose journeys (forgot
 * password, onboarding, terms, registration) follow from the B2C pages. A finished login comes
 * back to the caller with result 539 and the response in LOGIN_RESULT_AUTHENTICATION_RESPONSE;
 * leaving it gives RESULT_CANCELED.
 */
open class LandingActivity : SupportInteractionActivity() {

    /**
     * Set in onCreate before the observers and startFlow use it; subclasses reach it from
     * startFlow.
     */
    protected lateinit var vm: IdentityAccessManagementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // The provider returns the same view model after recreation, and start is called with the
        // current activity each time.
        vm = ViewModelProvider(this).get(IdentityAccessManagementViewModel::class.java).start(this)
        setupObservers()
        // firstStart is false after recreation, so the Segment screen event is tracked only once.
        startFlow(savedInstanceState == null)
    }

    /**
     * The default startFlow looks up btnSignIn and btnSignUp, so a layout that replaces this one
     * needs both unless startFlow is overridden as well.
     */
    protected open val layoutId: Int get() = R.layout.activity_landing

    protected open fun startFlow(firstStart: Boolean) {
        findViewById<View>(R.id.btnSignIn).setOnClickListener { vm.signIn() }
        findViewById<View>(R.id.btnSignUp).setOnClickListener { vm.signUp() }
        if (firstStart) vm.trackSegmentScreen()
    }

    private fun setupObservers() {
        // Null values are ignored, and each output is observed only while this activity is
        // started.
        vm.authenticationResponse.observe(this) { it?.let { onAuthenticated(it) } }
        vm.showLoading.observe(this) { it?.let { showLoading(it) } }
        vm.closeWindow.observe(this) { if (it == true) close() }
        // Alerts hide the loading view first; the close-window variant cancels the activity from
        // the alert's callback.
        vm.showAlert.observe(this) { it?.let { showLoading(false); showAlert(it) } }
        vm.showAlertCloseWindow.observe(this) { it?.let { showLoading(false); showAlert(it) { close() } } }
        // Onboarding just linked a point of sale: its accounts are read again before the login ends.
        vm.showWaitingAddPocScreen.observe(this) { response ->
            response?.let {
                AnalyticsHandler.trackAddPocWaitScreenOpened()
                // fetchAccountsName calls back on success and on error alike, so the login ends in
                // both cases.
                UserUtils.fetchAccountsName(it) { onAuthenticated(it) }
            }
        }
    }

    protected open fun onAuthenticated(response: AuthenticationResponse) {
        // The result code is TOKEN_REQUEST_CODE, not RESULT_OK, so callers must check for that
        // value.
        val data = Intent().putExtra(IAMConstants.AUTHENTICATION_RESPONSE, response)
        // Legacy credentials, when the host has stored them, go along under USERNAME and PASSWORD.
        IdentityAccessManagement.getInstance().getUserCredentials()?.let {
            data.putExtra(IAMConstants.USERNAME, it.username).putExtra(IAMConstants.PASSWORD, it.password)
        }
        setResult(IAMConstants.TOKEN_REQUEST_CODE, data)
        finish()
    }

    private fun showLoading(show: Boolean) {
        // The safe call lets layouts without a loading view skip it.
        findViewById<View>(R.id.loading)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so the key doesn't finish the activity by itself; the view model
        // decides what happens.
        vm.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the business registration: onboarding runs again with that referral.
        if (requestCode == IAMConstants.BUSINESS_REGISTER_CODE) vm.businessRegister()
    }

    companion object {
        /**
         * The intent targets the base class, so a subclass needs its own intent to be started.
         */
        fun getIntent(context: Context) = Intent(context, LandingActivity::class.java)
    }
}
