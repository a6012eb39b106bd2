/*
 * Runs the add-point-of-sale journey over a silent layout, in three steps chained through success
 * callbacks. First it reads the current session's ID token to learn which accounts are already
 * known. Then it logs in with the onboarding policy and the additional-POC parameters. Finally it
 * fetches the user's accounts and returns the first one that wasn't known. A failure at any step
 * shows an alert and then finishes, and a cancel finishes without a result.
 */
package com.dranero.android.accessmanagement.iam.ui.addpoc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.api.RetrofitConfig
import com.dranero.android.accessmanagement.iam.core.B2CParams
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.core.SupportInteractionActivity
import com.dranero.android.accessmanagement.iam.core.UserUtils
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.utils.WebParamsHelper
import com.dranero.android.accessmanagement.iam.utils.onError
import com.dranero.android.accessmanagement.iam.utils.showAlert
import com.dranero.android.sdk.oauth.b2c.MSALBusiness
import com.dranero.android.sdk.oauth.b2c.SdkOAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Adds a point of sale to the signed-in user: the onboarding journey with the additional-POC
 * parameter, then the user's accounts are read again. The result (RESULT_OK) carries the new
 * login's response in EXTRA_AUTH_RESPONSE and the account that was not there before in
 * EXTRA_CUST_ID ("" when none is new).
 */
class AddPocActivity : SupportInteractionActivity() {

    /**
     * Holds the account request, which is disposed with the activity.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_silent)
        // A recreated activity only shows the layout; it does not start the journey again.
        if (savedInstanceState != null) return
        val iam = IdentityAccessManagement.getInstance()
        // Only the user id is used, for withAjsIamAid; a missing info gives an empty string.
        val before = iam.getAccountInfoFromApp()
        val params = B2CParams.Builder()
            .withLocale()
            .withAjsIamAid(before?.userId.orEmpty())
            .withIsWebview()
            .withAdditionalPOC()
            .withReferral(WebParamsHelper.obtainReferralFor(currentFlow = IAMConstants.Flow.ON_BOARDING, isAddPoc = true))
        // The accounts of the session before the journey tell which one it added.
        MSALBusiness.acquireToken({ _, oldIdToken ->
            val known = UserUtils.getUserFromJWT(oldIdToken)?.accounts.orEmpty().map { it.custID }
            // Runs the onboarding policy with the built params; the new tokens become the
            // response, whose user is decoded from the new ID token.
            SdkOAuth.getInstance().loginWithPolicy(this, iam.configs.policies.onboarding, { accessToken, idToken ->
                val response = UserUtils.convertToAuthResponse(accessToken, idToken)
                // The accounts read here replace the ones decoded from the token, so the result
                // carries the list the server returns.
                disposable = RetrofitConfig.addPocUserStack()
                    .getUserAccounts(iam.endpoints.accounts, iam.configs.country)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ accounts ->
                        response.user?.accounts = accounts
                        // Known [A, B] and read [A, B, C] give "C"; read [A, B] gives "". When
                        // several accounts are new, the first in the read order wins.
                        finishWith(response, accounts.firstOrNull { it.custID !in known }?.custID.orEmpty())
                    }, { fail(Exception(it)) })
            }, { fail(it) }, { finish() }, params.build())
        }, { fail(it) }, { finish() })
    }

    private fun finishWith(response: AuthenticationResponse, custId: String) {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(IAMConstants.IntentExtras.EXTRA_AUTH_RESPONSE, response)
            .putExtra(IAMConstants.IntentExtras.EXTRA_CUST_ID, custId))
        finish()
    }

    /**
     * Takes an Exception, so the Rx error Throwable is wrapped before it gets here. It reports the
     * error, then shows an alert whose callback finishes the activity.
     */
    private fun fail(e: Exception) {
        onError(this, e)
        showAlert(e) { finish() }
    }

    /**
     * Disposing drops a pending account result, so finishWith isn't reached after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The caller receives the result in onActivityResult under REQ_CODE_ADD_POC.
         */
        fun startForResult(activity: Activity) =
            activity.startActivityForResult(Intent(activity, AddPocActivity::class.java), IAMConstants.IntentCodes.REQ_CODE_ADD_POC)
    }
}
