/*
 * Keeps one shared instance that configures the OAuth SDK, holds the host app's callbacks, and
 * opens the sign-in, sign-out, account-update, registration, sync and add-POC screens. The
 * companion's setup(application, ...) must run first: it configures SdkOAuth, may start MSAL
 * logging, and stores the instance that getInstance and instance return. When no instance is
 * stored, getInstance asks appConfigCallback for one and throws if there is none. The instance
 * methods either initialize the OAuth SDK with the given activity or start an activity for a
 * result under an IAMConstants request code, and send failures to the imported onError helper.
 */
package com.dranero.android.accessmanagement.iam.core

import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.fragment.app.Fragment
import com.dranero.android.accessmanagement.iam.AppConfigCallback
import com.dranero.android.accessmanagement.iam.Callbacks
import com.dranero.android.accessmanagement.iam.analytics.MSALLogger
import com.dranero.android.accessmanagement.iam.analytics.NewRelicTracker
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementConfigs
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementEndpoints
import com.dranero.android.accessmanagement.iam.model.AccountInfo
import com.dranero.android.accessmanagement.iam.model.UserCredentials
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.model.segment.SegmentContext
import com.dranero.android.accessmanagement.iam.ui.accountinfo.IAMAccountInfoTabFragment
import com.dranero.android.accessmanagement.iam.ui.addpoc.AddPocActivity
import com.dranero.android.accessmanagement.iam.ui.b2cMagentoSync.B2CMagentoSyncActivity
import com.dranero.android.accessmanagement.iam.ui.businessregister.BusinessRegisterActivity
import com.dranero.android.accessmanagement.iam.ui.externalRegister.ExternalClientRegisterActivity
import com.dranero.android.accessmanagement.iam.ui.landing.LandingActivity
import com.dranero.android.accessmanagement.iam.ui.landing.SilentActivity
import com.dranero.android.accessmanagement.iam.utils.onError
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.sdk.oauth.b2c.Configuration2
import com.dranero.android.sdk.oauth.b2c.SdkOAuth
import shared.auth.base.shared.config.ConfigFallbackListener as AppEmptyConfigCallback

/**
 * The constructor is private, so instances come only from setup or from appConfigCallback. setup
 * never passes sessionExpired, attemptsExceeded or unauthorizedHeaders, so they start at false,
 * false and null and are changed later through their setters.
 */
class IdentityAccessManagement private constructor(
    val configs: IdentityAccessManagementConfigs,
    val endpoints: IdentityAccessManagementEndpoints,
    val updateFieldCallback: (field: String, updatedValue: String, logMessage: String) -> Unit,
    val identifyUserCallback: (authenticationResponse: AuthenticationResponse) -> Unit,
    val cleanUpCredentialsCallback: () -> Unit,
    val clearAppDataCallback: () -> Unit,
    val getAccountInfoFromApp: () -> AccountInfo?,
    val getUserCredentials: () -> UserCredentials?,
    var segmentContext: SegmentContext? = null,
    val forceLogout: () -> Unit,
    var sessionExpired: Boolean = false,
    var attemptsExceeded: Boolean = false,
    var unauthorizedHeaders: Map<String, Any>? = null
) {

    companion object {
        /**
         * Null until setup runs, and null again after invalidate.
         */
        private var sharedInstance: IdentityAccessManagement? = null
        var callback: Callbacks? = null
        var appConfigCallback: AppConfigCallback? = null
        var appEmptyConfigCallback: AppEmptyConfigCallback? = null

        // Falls back to the instance provided by the host app when none was set up
        private fun setup(): IdentityAccessManagement {
            // Throws IllegalStateException when appConfigCallback is unset or its config is null.
            // The result is not stored in sharedInstance, so each later call asks the callback
            // again.
            return this.appConfigCallback?.config ?: throw IllegalStateException(
                "IdentityAccessManagement instance was null"
            )
        }

        @JvmStatic
        fun setup(
            application: Application,
            configs: IdentityAccessManagementConfigs,
            endpoints: IdentityAccessManagementEndpoints,
            segmentContext: SegmentContext? = null,
            callBackContainer: CallBackContainer
        ): IdentityAccessManagement {
            // Each setup call configures the SDK again and then replaces sharedInstance, so the
            // last call wins.
            SdkOAuth.factory.configure(
                application,
                getSDKConfig(configs, endpoints)
            )

            // MSAL logging starts only on API 26 or higher, and only when configs.msalLogEnabled
            // is true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && configs.msalLogEnabled) {
                MSALLogger.startMsalLogging(configs.msalLogLevel)
            }
            sharedInstance = IdentityAccessManagement(
                configs,
                endpoints,
                callBackContainer.updateFieldCallback,
                callBackContainer.identifyUserCallback,
                callBackContainer.cleanUpCredentialsCallback,
                callBackContainer.clearAppDataCallback,
                callBackContainer.getAccountInfoFromApp,
                callBackContainer.getUserCredentials,
                segmentContext,
                callBackContainer.forceLogout
            )
            return sharedInstance!!
        }

        @JvmStatic
        fun getInstance(): IdentityAccessManagement {
            // A stored instance always wins over the appConfigCallback fallback.
            return sharedInstance ?: setup()
        }

        @get:JvmName("instance")
        val instance: IdentityAccessManagement get() = getInstance()

        @JvmStatic
        fun invalidate() {
            // Clears only the stored instance. callback, appConfigCallback and
            // appEmptyConfigCallback stay set, so the next getInstance goes to the fallback.
            sharedInstance = null
        }

        /**
         * Returns the companion so setup calls can be chained, for example
         * setupCallback(cb).setupAppConfigCallback(acc).
         */
        @JvmStatic
        fun setupCallback(callback: Callbacks): IdentityAccessManagement.Companion {
            this.callback = callback
            return this
        }

        @JvmStatic
        fun setupAppConfigCallback(appConfigCallback: AppConfigCallback): IdentityAccessManagement.Companion {
            this.appConfigCallback = appConfigCallback
            return this
        }

        @JvmStatic
        fun setupIAMEmptyConfigCallback(appEmptyConfigCallback: AppEmptyConfigCallback): IdentityAccessManagement.Companion {
            this.appEmptyConfigCallback = appEmptyConfigCallback
            return this
        }


        /**
         * Of the endpoints, only endpoints.oAuth goes into the SDK configuration.
         */
        private fun getSDKConfig(configs: IdentityAccessManagementConfigs, endpoints: IdentityAccessManagementEndpoints): Configuration2 {
            return configs.toSDKConfig(endpoints.oAuth)
        }

        /**
         * The parameter order differs from the main constructor, so setup passes each callback by
         * name to its matching slot.
         */
        class CallBackContainer(
            val updateFieldCallback: (field: String, updatedValue: String, logMessage: String) -> Unit,
            val identifyUserCallback: (authenticationResponse: AuthenticationResponse) -> Unit,
            val cleanUpCredentialsCallback: () -> Unit,
            val getAccountInfoFromApp: () -> AccountInfo?,
            val forceLogout: () -> Unit,
            val getUserCredentials: () -> UserCredentials?,
            val clearAppDataCallback: () -> Unit
        )
    }

    @Suppress("unused")
    fun signIn(activity: Activity) {
        val oAuth = SdkOAuth.factory.getInstance()
        // The landing decision runs only after initialize succeeds. On failure, onError runs and
        // no activity is started.
        oAuth.initialize(
            activity,
            onSuccess = { startLandingIntent(activity) },
            onError = { onError(activity, it) },
            appEmptyConfigCallback = appEmptyConfigCallback
        )
    }

    /**
     * Reads through getInstance rather than this, so it uses whichever instance is current at call
     * time.
     */
    private fun checkCredentials(): Boolean =
        getInstance().getUserCredentials.invoke() != null

    private fun startLandingIntent(activity: Activity) {
        // The cases are checked in order. A logged-in user gets AUTO_LOGIN even if credentials are
        // also stored. A user who is not logged in but has non-null credentials gets
        // ALMU_AUTO_LOGIN. Anyone else gets LandingActivity. All three use TOKEN_REQUEST_CODE.
        SdkOAuth.factory.getInstance().checkLoggedIn({ isLoggedIn ->
            SDKLogs.e(
                activity.localClassName,
                "Is User Logged? $isLoggedIn"
            )
            activity.startActivityForResult(
                when {
                    isLoggedIn -> SilentActivity.getIntent(
                        activity,
                        IAMConstants.InvisibleFlow.AUTO_LOGIN
                    )
                    checkCredentials() -> SilentActivity.getIntent(
                        activity,
                        IAMConstants.InvisibleFlow.ALMU_AUTO_LOGIN
                    )
                    else -> LandingActivity.getIntent(activity)
                },
                IAMConstants.TOKEN_REQUEST_CODE
            )
        }, {
            // When the login check fails, the error is tracked and reported, and LandingActivity
            // still opens under the same request code.
            NewRelicTracker.trackJourneyFinishedWithError(null, IAMConstants.Flow.AUTO_LOGIN, it.localizedMessage)
            onError(activity, it)
            activity.startActivityForResult(LandingActivity.getIntent(activity), IAMConstants.TOKEN_REQUEST_CODE)
        })
    }

    @Suppress("unused")
    fun signOut(activity: Activity, onSuccess: () -> Unit) = with(SdkOAuth.factory.getInstance()) {
        initialize(
            activity, {
                logout(onSuccess = onSuccess, onError = {
                    onError(activity, it)
                })
            }, {
                onError(activity, it)
            },
            appEmptyConfigCallback = appEmptyConfigCallback
        )
    }

    @Suppress("unused")
    fun getAccountInfoTabFragment(): Fragment {
        // Returns a new fragment on every call.
        return IAMAccountInfoTabFragment()
    }

    @Suppress("unused")
    fun updateAccount(
        activity: Activity,
        updateField: String,
        updateValue: String? = null
    ) {
        // Hands the field name and the optional new value to SilentActivity in ACCOUNT_UPDATE
        // mode. The result comes back under UPDATE_ACCOUNT_CODE.
        activity.startActivityForResult(
            SilentActivity
                .getIntent(activity, IAMConstants.InvisibleFlow.ACCOUNT_UPDATE, updateField, updateValue),
            IAMConstants.UPDATE_ACCOUNT_CODE
        )
    }

    @Suppress("unused")
    fun businessRegister(activity: Activity, authResponse: AuthenticationResponse) =
        clientRegistration(
            activity,
            authResponse
        )

    /**
     * Unlike the other flows, this starts the activity without asking for a result. The given
     * callback goes into the intent instead.
     */
    @Suppress("unused")
    fun b2cMagentoSync(activity: Activity, accountsToSync: String, b2cId: String, callback: Callbacks) =
        activity.startActivity(B2CMagentoSyncActivity.getIntent(activity, accountsToSync, b2cId, callback))

    private fun clientRegistration(activity: Activity, response: AuthenticationResponse) {
        // The external screen is chosen only when externalClientRegistration is present, isEnabled
        // is true and externalUrl is non-empty. For example, enabled with an empty URL falls
        // through to BusinessRegisterActivity, which receives the auth response.
        val intent =
            if (null != configs.externalClientRegistration &&
                configs.externalClientRegistration?.isEnabled == true &&
                !configs.externalClientRegistration?.externalUrl.isNullOrEmpty())
            {
                ExternalClientRegisterActivity.getIntent(activity)
            }
            else
            {
                BusinessRegisterActivity.getIntent(activity, response)
            }
        // Both registration paths report back under BUSINESS_REGISTER_CODE.
        activity.startActivityForResult(intent, IAMConstants.BUSINESS_REGISTER_CODE)
    }

    @Suppress("unused")
    fun addPOC(activity: Activity) = AddPocActivity.startForResult(activity)
}
