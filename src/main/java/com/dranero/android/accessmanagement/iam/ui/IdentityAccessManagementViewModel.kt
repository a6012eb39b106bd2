/*
 * Runs the sign-in, sign-up, password reset, onboarding, terms-and-conditions and account-update
 * journeys by launching policy-based OAuth web flows and turning their outcomes into LiveData
 * events for the hosting screen. A stack of flows records which journey is active. Each launcher
 * pushes its flow before starting the web flow, and the success, failure and cancel callbacks read
 * the top of the stack to choose tracking, follow-up journeys or back navigation. goTo maps a flow
 * to its launcher and runs it after a delay posted on a Handler. start must receive the Activity
 * before any launcher runs, because the web flows and activity launches use it.
 */
package com.dranero.android.accessmanagement.iam.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.accessmanagement.iam.analytics.AnalyticsHandler
import com.dranero.android.accessmanagement.iam.analytics.NewRelicTracker
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementConfigs
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementEndpoints
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementTermsAndConditions
import com.dranero.android.accessmanagement.iam.core.B2CParams
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IAMConstants.Flow
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.core.UserUtils
import com.dranero.android.accessmanagement.iam.model.User
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.ui.businessregister.BusinessRegisterActivity
import com.dranero.android.accessmanagement.iam.ui.externalRegister.ExternalClientRegisterActivity
import com.dranero.android.accessmanagement.iam.utils.StackScreenHandler
import com.dranero.android.accessmanagement.iam.utils.IntentUtil
import com.dranero.android.accessmanagement.iam.utils.WebParamsHelper
import com.dranero.android.accessmanagement.iam.utils.toDate
import com.dranero.android.accessmanagement.iam.utils.toDateString
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.sdk.oauth.b2c.MSALBusiness
import com.dranero.android.sdk.oauth.b2c.SdkOAuth
import com.dranero.android.sdk.oauth.exception.PolicyNameChangedException
import com.microsoft.identity.client.exception.MsalArgumentException
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import java.util.Locale

/**
 * Holds the journey state of one screen: the activity set by start, the flow stack, the latest
 * authentication result and a terms-and-conditions try counter. The LiveData fields carry outcomes
 * back to the UI.
 */
class IdentityAccessManagementViewModel: ViewModel() {

    private lateinit var activity: Activity
    /**
     * User decoded from the token acquired at the start of an account update. Its userID feeds the
     * tracking parameters and the journey-start event of the update web flow.
     */
    private var oldUser: User? = null
    /**
     * The top entry is the journey currently running, and it decides how onSuccess, onFailure,
     * onCancel and the tracking calls behave. Launchers push onto the stack, and backTo and
     * onCancel pop it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val stackHandler = StackScreenHandler()

    /**
     * Lazy, but the background field reads it during construction, so the IdentityAccessManagement
     * singleton must already be set up when this ViewModel is created.
     */
    private val endpoints: IdentityAccessManagementEndpoints by lazy { IdentityAccessManagement.getInstance().endpoints }
    internal val configs: IdentityAccessManagementConfigs by lazy { IdentityAccessManagement.getInstance().configs }

    val authenticationResponse = MutableLiveData<AuthenticationResponse?>(null)
    /**
     * Posted true whenever a web flow is launched or an exceeded-attempts retry starts.
     */
    val showLoading = MutableLiveData<Boolean?>(null)
    /**
     * Posted true by backTo once no flow is left to return to.
     */
    val closeWindow = MutableLiveData<Boolean?>(null)
    /**
     * onFailure errors land here or in showAlertCloseWindow, depending on the closeAct flag passed
     * to showMessage.
     */
    val showAlert = MutableLiveData<Exception?>(null)
    val showAlertCloseWindow = MutableLiveData<Exception?>(null)
    val background: MutableLiveData<String> = MutableLiveData(endpoints.landingBackground)
    /**
     * Posted instead of the final response when a login succeeds while onboarding is on top of the
     * stack.
     */
    val showWaitingAddPocScreen = MutableLiveData<AuthenticationResponse?>(null)

    /**
     * Assigned on every successful token callback in onSuccess. goTo and onFailure check
     * isInitialized before reading it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var authResponse: AuthenticationResponse

    /**
     * Each call to mustCallTermsAndConditions spends one try. When none are left, it returns false
     * and refills the counter. With two tries, three consecutive successes give check, check,
     * skip.
     */
    private val termsAndConditionsMaxTries = 2
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var termsAndConditionsTriesLeft = termsAndConditionsMaxTries

    /**
     * Returns an empty string when the user, its accounts list or the first account is missing.
     */
    private fun getUserFirstAccountId(user: User?): String {
        return user?.accounts?.firstOrNull()?.custID ?: ""
    }

    fun clearAppDataCallback(){
        IdentityAccessManagement.getInstance().clearAppDataCallback()
    }

    /**
     * Dispatches a flow to its launcher, and every launcher runs after the default 500 ms delay.
     * With an empty stack there is no current flow to build a referral from, so it only records
     * the empty-stack event and returns. The referral is computed from the current top of the
     * stack before the delayed launcher pushes its own flow. Flows without a branch, such as
     * AUTO_LOGIN, do nothing.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun goTo(flow: IAMConstants.Flow, params: String? = null, attemptsExceeded: Boolean = false, preventZone: Boolean = false, backNavigation: Boolean = false, idToken: String? = null) {
       if (stackHandler.isEmpty()) {
           val user = if (::authResponse.isInitialized) authResponse.user else null
           NewRelicTracker.trackEmptyScreenStack(user, flow)
           return
       }
        val referral = WebParamsHelper.obtainReferralFor(stackHandler.peek(), flow, params, backNavigation) // in "params" we can pass info as phone or email
       when (flow) {
           IAMConstants.Flow.CLIENT_REGISTRATION -> { delay { clientRegistration() } }
           // For CANCEL, params goes to backTo, which pops the stack and reruns the flow beneath.
           IAMConstants.Flow.CANCEL -> { delay { backTo(params) } }
           IAMConstants.Flow.FORGOT_PASSWORD -> { delay { forgotPassword(params?: "", attemptsExceeded, referral) } }
           IAMConstants.Flow.LOGIN -> { delay { signIn(attemptsExceeded, preventZone, referral) } }
           IAMConstants.Flow.ON_BOARDING -> { delay { onBoarding(false, referral, idToken) } }
           IAMConstants.Flow.REGISTER -> { delay { signUp(params?: "", attemptsExceeded, referral) } }
           IAMConstants.Flow.SUPPORT_TELEPHONE -> { delay { openSupportNumberAndRefreshOnboarding(referral, idToken) } }
           IAMConstants.Flow.SUPPORT_LINK -> { delay { openSupportLink(idToken) } }
           IAMConstants.Flow.TERMS_AND_CONDITIONS -> { delay { termsAndConditions(referral, idToken) } }
           // Email and phone updates forward params as custom JSON; name and password updates send
           // none.
           IAMConstants.Flow.UPDATE_EMAIL -> { delay { updateAccount("email", params?: "", false, referral) } }
           IAMConstants.Flow.UPDATE_PHONE -> { delay { updateAccount("phone", params?: "", false, referral) } }
           IAMConstants.Flow.UPDATE_NAME -> { delay { updateAccount("name", "", false, referral) } }
           IAMConstants.Flow.UPDATE_PASSWORD -> { delay { updateAccount("password", "", false, referral) } }
           else -> {}
       }
    }

    /**
     * Builds the success callback handed to the OAuth calls. It decodes the tokens into
     * authResponse and compares the user's country with the configured one, case-insensitively. A
     * mismatch signs out and restarts login with preventZone. Otherwise it tracks the finished
     * journey, fetches the terms config and picks the next step in this order: terms, onboarding,
     * the waiting page, or the final response. Example: a user with current terms and an empty
     * accounts list goes to ON_BOARDING.
     */
    internal fun onSuccess(): (accessToken: String, idToken: String?) -> Unit = { accessToken, idToken ->
        val checkedIdToken = idToken!!
        cleanUpCredentials()
        authResponse = UserUtils.convertToAuthResponse(accessToken, checkedIdToken)
        identifyUser()
        val authResponseCountry = authResponse.user?.country.orEmpty()
        val iamRegisteredCountry = IdentityAccessManagement.getInstance().configs.country
        val isSameCountry = authResponseCountry.lowercase(Locale.getDefault()) == iamRegisteredCountry.lowercase(Locale.getDefault())
        if (!isSameCountry) {
            // Signing out discards the mismatched user's session first; LOGIN is then relaunched
            // with preventZone added to its parameters.
            IdentityAccessManagement.getInstance().signOut(activity = activity) {
               goTo(IAMConstants.Flow.LOGIN, preventZone = true)
            }
        } else {
            // Reads the flow still on top of the stack, which is the journey that just finished.
            trackFlowCompleted(authResponse.user)
            // Terms come first, so a user needing both sees terms. Onboarding is reconsidered when
            // the terms flow reports its own success.
            UserUtils.fetchTNCConfig { tncConfig ->
                if (mustCallTermsAndConditions(authResponse.user, tncConfig)) {
                    // The fresh idToken goes with the follow-up flow, which passes it as an id
                    // token hint when that config is enabled.
                    delay { goTo(IAMConstants.Flow.TERMS_AND_CONDITIONS, idToken = idToken) }
                } else if (mustCallOnBoarding(authResponse.user)) {
                    delay { goTo(IAMConstants.Flow.ON_BOARDING, idToken = idToken) }
                } else if (mustCallWaitingPageAddPoc()) {
                    // Reached when onboarding is on top of the stack and the user needs neither
                    // terms nor onboarding.
                    showWaitingAddPocScreen.postValue(authResponse)
                } else {
                    // The response is posted only after fetchAccountsName calls back.
                    UserUtils.fetchAccountsName(authResponse) {
                        authenticationResponse.postValue(authResponse)
                    }
                }
            }
        }
    }

    /**
     * Fires the identify callback only when the successful journey was registration; it needs
     * authResponse already assigned.
     */
    internal fun identifyUser() {
        if (!stackHandler.isEmpty() && stackHandler.peek() == IAMConstants.Flow.REGISTER) {
            IdentityAccessManagement.getInstance().identifyUserCallback(authResponse)
        }
    }

    /**
     * Runs only for a login success with the almuEnabled flag set. onSuccess calls it before
     * authResponse is replaced.
     */
    internal fun cleanUpCredentials() {
        if (!stackHandler.isEmpty() && stackHandler.peek() == IAMConstants.Flow.LOGIN && IdentityAccessManagement.getInstance().configs.almuEnabled) {
            IdentityAccessManagement.getInstance().cleanUpCredentialsCallback()
        }
    }

    /**
     * Drops the top entry when the stack handler reports it as an earlier update flow, before
     * updateAccount pushes the new one.
     */
    private fun removePreviousUpdateStack() {
        if (!stackHandler.isEmpty() && stackHandler.isPreviousUpdateStack()) {
            stackHandler.pop()
        }
    }

    /**
     * Update flows answer an exceeded-attempts error by forcing a logout. Any other flow is
     * relaunched through goTo with attemptsExceeded set, and that path needs a non-null flow.
     */
    internal fun handleAttemptExceeded(flow: IAMConstants.Flow?) {
        when (flow) {
            IAMConstants.Flow.UPDATE_EMAIL,
            IAMConstants.Flow.UPDATE_NAME,
            IAMConstants.Flow.UPDATE_PASSWORD,
            IAMConstants.Flow.UPDATE_PHONE -> { IdentityAccessManagement.getInstance().forceLogout() }
            else -> {
                showLoading.postValue(true)
                goTo(flow!!, attemptsExceeded = true)
            }
        }
    }

    /**
     * Builds the failure callback for an OAuth call. Checks run in this order. First comes an
     * exceeded-attempts message. Next, service errors whose code names a redirect flow are
     * rerouted through goTo, with the rest of the message as params. Session-type errors sign out
     * and then cancel or restart login, depending on closeAct. A client error with code
     * auth_cancelled_by_sdk is ignored. Anything else is tracked and shown as an alert.
     */
    internal fun onFailure(closeAct: Boolean = false, flow: IAMConstants.Flow?): (e: Exception) -> Unit = onFailure@{ e ->
        val messageError = ( e.message ?: "")
        // Only the message is searched, so any exception type carrying that code counts.
        val attemptExceeded = messageError.contains("aadb2c90157", ignoreCase = true)
        if (attemptExceeded) {
            handleAttemptExceeded(flow)
            return@onFailure
        }
       // The client registration, support telephone and support link codes are matched one by one
       // before the generic hasRedirect check. All four branches reroute the same way, with
       // backNavigation set.
       if (e is MsalServiceException) {
           if (e.errorCode == Flow.CLIENT_REGISTRATION.webErrorCode) {
               goTo(Flow.get(e.errorCode), params = getParams(e), backNavigation = true)
               return@onFailure
           }
       }
        if (e is MsalServiceException) {
            if (e.errorCode == Flow.SUPPORT_TELEPHONE.webErrorCode) {
                goTo(Flow.get(e.errorCode), params = getParams(e), backNavigation = true)
                return@onFailure
            }
        }
        if (e is MsalServiceException) {
            if (e.errorCode == Flow.SUPPORT_LINK.webErrorCode) {
                goTo(Flow.get(e.errorCode), params = getParams(e), backNavigation = true)
                return@onFailure
            }
        }
        if (e is MsalServiceException) {
            if (IAMConstants.Flow.hasRedirect(e.errorCode)) {
                goTo(Flow.get(e.errorCode), params = getParams(e), backNavigation = true)
                return@onFailure
            }
        }
        // For these types the MSAL session is signed out. Once sign-out succeeds, closeAct picks
        // between the cancel callback and a fresh sign-in, and a sign-out error is only logged.
        if (e is MsalUiRequiredException
            || e is MsalDeclinedScopeException
            || e is PolicyNameChangedException
            || e is MsalArgumentException) {
            SDKLogs.getInstance().verboseWithTag("IAM", "IAM onFailure: ${e.localizedMessage}", e)
            MSALBusiness.signOut({
                if (closeAct) {
                    onCancel().invoke()
                } else {
                    signIn()
                }
            }) {
                SDKLogs.getInstance().verboseWithTag("IAM", "IAM Signout Error", it)
            }
        } else if (!(e is MsalClientException && e.errorCode == "auth_cancelled_by_sdk")) {
            val user = if (::authResponse.isInitialized) authResponse.user else null
            NewRelicTracker.trackJourneyFinishedWithError(user, flow, e.localizedMessage)
            showMessage(closeAct, e)
        }
    }

    internal fun getParams(e: MsalServiceException): String? {
        return e.message?.run {
            if (contains(e.errorCode)) {
                replace(String.format("%s;", e.errorCode), "")
            } else {
                this
            }
        }
    }

    internal fun showMessage(closeWindowFlag: Boolean, e: Exception) {
        if (closeWindowFlag) {
            showAlertCloseWindow.postValue(e)
        } else {
            showAlert.postValue(e)
        }
    }

    /**
     * Builds the cancel callback. Cancelling terms and conditions relaunches that flow through
     * goTo, whose launcher waits 500 ms, and then pops at once. The old terms entry is therefore
     * gone before the relaunch pushes a new one. Any other cancel steps back one flow with the
     * back-button referral.
     */
    internal fun onCancel(): () -> Unit = {
        if (stackHandler.peek() == Flow.TERMS_AND_CONDITIONS) {
            goTo(Flow.TERMS_AND_CONDITIONS)
            stackHandler.pop()
        } else {
            backTo("referral:back_button")
        }
        SDKLogs.getInstance().verboseWithTag("LandingViewModel", "User Canceled Flow")
    }

    /**
     * Treats the top of the stack as the finished journey. The terms branch sends the user's
     * acceptance time formatted in the configured locale, using 0 when the time is absent, and
     * names LOGIN as referrer.
     */
    internal fun trackFlowCompleted(user: User?) {
        val flowCompletedAndPeek = stackHandler.peek()
        NewRelicTracker.trackJourneyFinished(user, flowCompletedAndPeek)
        when (flowCompletedAndPeek) {
            IAMConstants.Flow.FORGOT_PASSWORD -> AnalyticsHandler.trackForgotPasswordCompleted()
            IAMConstants.Flow.LOGIN -> AnalyticsHandler.trackLoginCompleted()
            IAMConstants.Flow.ON_BOARDING ->
                AnalyticsHandler.trackOnboardingCompleted(true, getUserFirstAccountId(user))
            IAMConstants.Flow.REGISTER -> AnalyticsHandler.trackRegistrationCompleted()
            IAMConstants.Flow.TERMS_AND_CONDITIONS -> {
                val tnc = user?.tncAcceptedDatetime ?: 0L
                AnalyticsHandler.trackTermsAndConditionsCompleted(
                    referrer = Flow.LOGIN.analyticsName,
                    country = configs.country,
                    dateUpdated = tnc.toDateString(locale = configs.locale)
                )
            }
            IAMConstants.Flow.UPDATE_EMAIL,
            IAMConstants.Flow.UPDATE_NAME,
            IAMConstants.Flow.UPDATE_PASSWORD,
            IAMConstants.Flow.UPDATE_PHONE -> AnalyticsHandler.trackUpdateFieldCompleted()
            else -> {}
        }
    }

    /**
     * Posts to a Handler bound to the calling thread's Looper and returns postDelayed's Boolean
     * result, which onBoarding passes on.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun delay(ms: Long = 500L, function: () -> Unit) = Handler().postDelayed(
        {
            function.invoke()
        },
        ms
    )

    /**
     * Spends a try and requires terms when the user has no acceptance date or accepted before the
     * config's last-modified date. Example: acceptance on day 1 with terms modified on day 5 gives
     * true. A missing config date with an existing acceptance gives false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun mustCallTermsAndConditions(user: User?, tnc: IdentityAccessManagementTermsAndConditions?): Boolean {
        return if (termsAndConditionsTriesLeft > 0) {
            termsAndConditionsTriesLeft--
            val tncConfigLastModifiedDateTime = tnc?.lastModified?.toDate(locale = configs.locale)
            val userToDate = user?.tncAcceptedDatetime?.toDate(locale = configs.locale)
            userToDate == null || (tncConfigLastModifiedDateTime != null && userToDate.before(tncConfigLastModifiedDateTime))
        } else {
            termsAndConditionsTriesLeft = termsAndConditionsMaxTries
            false
        }
    }

    internal fun mustCallWaitingPageAddPoc(): Boolean {
        return stackHandler.peek() == IAMConstants.Flow.ON_BOARDING
    }

    /**
     * True only for a user whose accounts list exists and is empty; a null list gives false.
     */
    internal  fun mustCallOnBoarding(user: User?): Boolean {
        return user?.accounts?.isEmpty() == true
    }

    /**
     * Starts the default login with closeAct true, so failures use the closing alert. Failures are
     * tracked as AUTO_LOGIN while the stack holds LOGIN.
     */
    fun autoLogin() {
        val oAuth = SdkOAuth.getInstance()
        showLoading.postValue(true)
        stackHandler.push(IAMConstants.Flow.LOGIN)
        NewRelicTracker.trackJourneyStarted(null, stackHandler.peek())
        oAuth.loginDefault(onSuccess(), onFailure(true, IAMConstants.Flow.AUTO_LOGIN), onCancel())
    }

    /**
     * Pops the current flow and relaunches the one beneath it with backNavigation set. With
     * nothing beneath, or with an empty stack from the start, it posts closeWindow. Example: a
     * stack of LOGIN then REGISTER pops REGISTER and relaunches LOGIN.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun backTo(param: String? = null) {
        if (!stackHandler.isEmpty()) {
            stackHandler.pop()
            if (!stackHandler.isEmpty()) {
                goTo(stackHandler.peek(), param, backNavigation = true)
            } else {
                closeWindow.postValue(true)
            }
        } else {
            closeWindow.postValue(true)
        }
    }

    /**
     * Without a referral, the default LOGIN referral is used. Stored credentials from the
     * singleton are added when present.
     */
    fun signIn(attemptsExceeded: Boolean = false, preventZone: Boolean = false, referral: String? = null) {
        val oAuth = SdkOAuth.getInstance()
        val builder = B2CParams.Builder()
            .withLocale()
            .withAjsIamAid()
            .withIsWebview()
            .withReferral(referral ?: WebParamsHelper.obtainReferralFor(currentFlow = IAMConstants.Flow.LOGIN))
        if (attemptsExceeded) {
            builder.withAttemptsExceeded()
        }
        if (preventZone) {
            builder.withPreventZone()
        }

        IdentityAccessManagement.getInstance().getUserCredentials()?.let {
            builder.withCredentials(it.username, it.password)
        }
        // Pushed before tracking because the journey-start event and the later callbacks read the
        // top of the stack.
        stackHandler.push(IAMConstants.Flow.LOGIN)
        NewRelicTracker.trackJourneyStarted(null, stackHandler.peek(), builder.params)
        showLoading.postValue(true)
        oAuth.loginWithPolicy(activity, configs.policies.signIn, onSuccess(), onFailure(false, IAMConstants.Flow.LOGIN), onCancel(), builder.build())
    }

    /**
     * Works like signIn, but adds the prompt parameter and the caller's JSON as custom parameters,
     * pushes REGISTER and uses the sign-up policy.
     */
    fun signUp(json: String = "", attemptsExceeded: Boolean = false, referral: String? = null) {
        val oAuth = SdkOAuth.getInstance()
        val builder = B2CParams.Builder()
            .withLocale()
            .withAjsIamAid()
            .withIsWebview()
            .withPrompt()
            .withReferral(referral ?: WebParamsHelper.obtainReferralFor(currentFlow = IAMConstants.Flow.REGISTER))
            .withCustomParams(json)
        if (attemptsExceeded) {
            builder.withAttemptsExceeded()
        }
        stackHandler.push(IAMConstants.Flow.REGISTER)
        NewRelicTracker.trackJourneyStarted(null, stackHandler.peek(), builder.params)
        showLoading.postValue(true)
        oAuth.loginWithPolicy(activity, configs.policies.signUp, onSuccess(), onFailure(false, IAMConstants.Flow.REGISTER), onCancel(), builder.build())
    }

    /**
     * Must run before any launcher; returns this for chaining.
     */
    fun start(activity: Activity): IdentityAccessManagementViewModel {
        this.activity = activity
        return this
    }

    fun onBackPressed() {
        backTo("referral:back_button")
    }

    /**
     * Acquires a token for the signed-in account first. Only inside that callback does it decode
     * the current user, replace an earlier update entry, push the update flow and launch the web
     * flow. Failures in the token step and in the web flow both reach onFailure with closeAct
     * true.
     */
    fun updateAccount(updateField: String, json: String = "", attemptsExceeded: Boolean = false, referral: String) {
        MSALBusiness.acquireToken({ accessToken, idToken ->

            val oAuth = SdkOAuth.getInstance()
            oldUser = UserUtils.convertToAuthResponse(accessToken, idToken.orEmpty()).user

            removePreviousUpdateStack()
            stackHandler.push(IAMConstants.AccountUpdateField.getUpdateFlow(updateField))
            var policy = configs.policies.changePassword
            val builder = B2CParams.Builder()
                .withLocale()
                .withAjsIamAid(oldUser?.userID.orEmpty())
                .withIsWebview()
                .withReferral(referral)
                .withAjsUid(oldUser?.userID.orEmpty())
                .withAjsTraitUid(oldUser?.userID.orEmpty())

            if (configs.idTokenHint?.isEnabled == true && !idToken.isNullOrEmpty()) {
                builder.withIdTokenHint(idToken)
            }

            if (json.isNotBlank()) {
                builder.withCustomParams(json)
            }
            // Example: "email" switches to the accountUpdate policy and names the field;
            // "password" keeps changePassword and names none.
            if (updateField != "password") {
                policy = configs.policies.accountUpdate
                builder.withUpdateField(updateField)
            }
            if (attemptsExceeded) {
                builder.withAttemptsExceeded()
            }
            NewRelicTracker.trackJourneyStarted(oldUser, stackHandler.peek(), builder.params)
            oAuth.loginWithPolicy(activity, policy, onSuccess(), onFailure(true, IAMConstants.AccountUpdateField.getUpdateFlow(updateField)), onCancel(), builder.build())

        }, onFailure(true, IAMConstants.AccountUpdateField.getUpdateFlow(updateField)), onCancel())
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun forgotPassword(json: String, attemptsExceeded: Boolean = false, referral: String? = null) {
        val oAuth = SdkOAuth.getInstance()
        val builder = B2CParams.Builder()
            .withLocale()
            .withAjsIamAid()
            .withIsWebview()
            .withReferral(referral ?: WebParamsHelper.obtainReferralFor(currentFlow = IAMConstants.Flow.FORGOT_PASSWORD))
            .withCustomParams(json)
        if (attemptsExceeded)
            builder.withAttemptsExceeded()

        stackHandler.push(IAMConstants.Flow.FORGOT_PASSWORD)
        NewRelicTracker.trackJourneyStarted(null, stackHandler.peek(), builder.params)
        showLoading.postValue(true)

        oAuth.loginWithPolicy(activity, configs.policies.forgotPassword, onSuccess(), onFailure(false, IAMConstants.Flow.FORGOT_PASSWORD), onCancel(), builder.build())
    }

    /**
     * Reads authResponse, so a login must have succeeded first. It pushes ON_BOARDING at once but
     * starts the onboarding policy only after ONBOARDING_DELAY (5000 ms), and it returns whether
     * that delayed start was posted.
     */
    fun onBoarding(attemptsExceeded: Boolean = false, referral: String? = null, idToken: String? = null): Boolean {
        val oAuth = SdkOAuth.getInstance()
        val builder = B2CParams.Builder()
            .withLocale()
            .withAjsIamAid(authResponse.user?.userID.orEmpty())
            .withIsWebview()
            .withReferral(referral ?: WebParamsHelper.obtainReferralFor(stackHandler.peek(), IAMConstants.Flow.ON_BOARDING))
            .withAjsUid(authResponse.user?.userID.orEmpty())
            .withAjsTraitUid(authResponse.user?.userID.orEmpty())
        if (attemptsExceeded)
            builder.withAttemptsExceeded()

        if (configs.idTokenHint?.isEnabled == true && !idToken.isNullOrEmpty()) {
            builder.withIdTokenHint(idToken)
        }

        stackHandler.push(IAMConstants.Flow.ON_BOARDING)
        NewRelicTracker.trackJourneyStarted(authResponse.user, stackHandler.peek(), builder.params)
        showLoading.postValue(true)
        return delay(ONBOARDING_DELAY) {
            oAuth.loginWithPolicy(activity, configs.policies.onboarding, onSuccess(), onFailure(true, IAMConstants.Flow.ON_BOARDING), onCancel(), builder.build())
        }
    }

    /**
     * Opens the external registration screen when its config exists, is enabled and has a
     * non-empty URL. Otherwise it opens the built-in business registration screen with
     * authResponse. Both screens report back under BUSINESS_REGISTER_CODE.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun clientRegistration() {
        if (configs.externalClientRegistration != null && configs.externalClientRegistration?.isEnabled!! && !configs.externalClientRegistration?.externalUrl.isNullOrEmpty()) {
            activity.startActivityForResult(ExternalClientRegisterActivity.getIntent(activity), IAMConstants.BUSINESS_REGISTER_CODE)
        } else {
            activity.startActivityForResult(BusinessRegisterActivity.getIntent(activity, authResponse), IAMConstants.BUSINESS_REGISTER_CODE)
        }
    }

    /**
     * Reads authResponse and sends the user's acceptance time as the terms-updated parameter.
     * Failures use closeAct true.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun termsAndConditions(referral: String? = null, idToken: String? = null) {
        val oAuth = SdkOAuth.getInstance()
        val builder = B2CParams.Builder()
            .withLocale()
            .withAjsIamAid(authResponse.user?.userID.orEmpty())
            .withIsWebview()
            .withReferral(referral ?: WebParamsHelper.obtainReferralFor(currentFlow = IAMConstants.Flow.TERMS_AND_CONDITIONS))
            .withAjsUid(authResponse.user?.userID.orEmpty())
            .withAjsTraitUid(authResponse.user?.userID.orEmpty())
            .withTermsUpdatedAt(authResponse.user?.tncAcceptedDatetime.toString())

        if (configs.idTokenHint?.isEnabled == true && !idToken.isNullOrEmpty()) {
            builder.withIdTokenHint(idToken)
        }

        stackHandler.push(IAMConstants.Flow.TERMS_AND_CONDITIONS)
        NewRelicTracker.trackJourneyStarted(authResponse.user, stackHandler.peek(), builder.params)
        showLoading.postValue(true)

        oAuth.loginWithPolicy(activity, configs.policies.termsAndConditions, onSuccess(), onFailure(true, IAMConstants.Flow.TERMS_AND_CONDITIONS), onCancel(), builder.build())
    }

    /**
     * Relaunches the flow on top of the stack, then opens the onboarding-config support link in a
     * browser after a delay. The delay is 6000 ms when that flow is onboarding, whose own start
     * waits 5000 ms, and 1000 ms otherwise. Links not starting with http are ignored.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun openSupportLink(idToken: String? = null) {
        val iamFlow = stackHandler.peek()
        goTo(iamFlow, idToken = idToken)
        // link comes from the onboarding page configs
        val externalSupportLink = IdentityAccessManagement.getInstance().configs.onboardingPage.externalSupportLink.orEmpty()

        val delayTime =  if (iamFlow == IAMConstants.Flow.ON_BOARDING) SUPPORT_LINK_ONBOARDING_DELAY else SMALL_DELAY
        delay(delayTime) {
            if (externalSupportLink.startsWith("http") || externalSupportLink.startsWith("https")) {
                val goBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(externalSupportLink))
                ContextCompat.startActivity(activity, goBrowser, null)
            }
        }
    }

    /**
     * Opens the dialer with the waiting page's support number, then relaunches onboarding after
     * 5000 ms. onBoarding waits another 5000 ms, so the web flow starts at least ten seconds
     * later.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun openSupportNumberAndRefreshOnboarding(referral: String, idToken: String? = null) {
        IntentUtil.openDialer(activity, IdentityAccessManagement.getInstance().configs.waitingPage.supportPhoneNumber)
        delay(ONBOARDING_DELAY) {
            onBoarding(referral = referral, idToken = idToken)
        }
    }

    /**
     * Does nothing unless a login has succeeded. Otherwise it acquires a fresh token and restarts
     * onboarding with the client-registration referral and that id token.
     */
    fun businessRegister() {
        if (::authResponse.isInitialized) {
            MSALBusiness.acquireToken({ _, idToken ->
                onBoarding(referral = IAMConstants.Flow.CLIENT_REGISTRATION.analyticsName, idToken = idToken)
            }, onFailure(true, IAMConstants.Flow.ON_BOARDING), onCancel())
        }
    }

    fun trackSegmentScreen() {
        AnalyticsHandler.trackSigninSignupScreen()
    }

    /**
     * Delays in milliseconds. The support-link delay is 5000 + 1000 = 6000, so the browser opens
     * after an onboarding start posted with ONBOARDING_DELAY.
     */
    companion object {
        const val ONBOARDING_DELAY = 5000L
        const val SMALL_DELAY = 1000L
        const val SUPPORT_LINK_ONBOARDING_DELAY = ONBOARDING_DELAY + SMALL_DELAY
    }
}
