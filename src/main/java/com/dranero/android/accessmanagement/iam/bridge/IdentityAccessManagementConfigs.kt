package com.dranero.android.accessmanagement.iam.bridge

import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.model.AccountInfo
import com.dranero.android.accessmanagement.iam.model.MSALLogLevel
import com.dranero.android.sdk.oauth.b2c.Configuration2
import okhttp3.Interceptor
import java.util.Locale

/**
 * Data class that contain all the information necessary
 * to work with AccessManagement.
 *
 * @property clientId is the client identifier passed to the SDK configuration
 * @property scheme is the scheme prepended to [redirectUri] to build [signInRedirect]
 * @property scopes is the list of scopes requested by the client
 * @property redirectUri is the domain that AccessManagement will use to direct your user back to your app
 * after login.
 * @property cancelUri is the domain that AccessManagement will use to direct your user back to your app
 * when cancel login.
 * @property policies is the AccessManagement policy in your application @see [IdentityAccessManagementPolicies]
 * @property locale is the language that you are using.
 * @property accountInfo will give you the User account information
 * @property softLaunchEnabled is responsible to control soft launch
 * @property landingPage option is a flag passed with signIn action call
 * @property waitingPage option is a flag passed with signIn action call @see [WaitingPage]
 * @property isRebranding is a flag passed with signIn action call
 * @property almuEnabled is responsible to control the action "almu-consent"
 * @property termsAndConditionsWebUrl is an address link to terms and conditions
 * @property privacyPolicyWebUrl is an address link to privacy policy
 * @property httpInterceptors a set of [Interceptor] to Http Client.
 * @property b2cMagentoSyncEnabled providing the flag to control
 * syncing magento with OIDC.
 * @property externalClientRegistration to control the registration process with External Institutions
 * @property country country code to be used by the SDK
 * @property getTokenSynchronized control whether the getToken is executed synchronously or asynchronously
 * @property validateClientRegistrationEnabled to control validate client registration data
 * with external system after signup
 * @property personalInfoUpdateEnabled to control update personal information ( name, email, phone and password )
 * @property personalInfoUpdateNameEnabled to control update personal information making just name
 * @property personalInfoUpdateEmailEnabled to control update personal information making just email
 * @property personalInfoUpdatePhoneEnabled to control update personal information making just phone
 * @property personalInfoUpdatePasswordEnabled to control update personal information making just password
 * @property businessTypeList if set will enable the Business Type accepted in the app.
 *  you can segregate the values using or condition like "ALCOHOL OR ENERGY"
 * @property businessIdentityValidationBy to control identity validations.
 * @property msalLogEnabled to control MSAL logs
 * @property msalLogLevel to control MSAL log level
 * @property trackErrorEnabled enable or disable tracker errors
 * @property trackTimingEnabled enable or disable tracker timings
 * @property idTokenHint is the token hint for the user
 * @property expiredTokenInSeconds is the expiration time defined to expire the user token
 * @property cacheTokenEnabled is the value to define if should enable cache the token
 * @property onboardingPage option is a flag passed with signIn ou signUp action call @see [OnboardingPage]
 */
data class IdentityAccessManagementConfigs internal constructor(
    val clientId: String,
    val scheme: String,
    val scopes: List<String>,
    val redirectUri: String,
    val cancelUri: String,
    val policies: IdentityAccessManagementPolicies,
    var locale: Locale,
    var accountInfo: AccountInfo? = null,
    var isNationalPhone: Boolean,
    var country: String,
    var personalInfoUpdateEnabled: Boolean,
    var personalInfoUpdateNameEnabled: Boolean,
    var personalInfoUpdateEmailEnabled: Boolean,
    var personalInfoUpdatePhoneEnabled: Boolean,
    var personalInfoUpdatePasswordEnabled: Boolean,
    var b2cMagentoSyncEnabled: Boolean?,
    var softLaunchEnabled: Boolean = false,
    var landingPage: LandingPage,
    val waitingPage: WaitingPage,
    var isRebranding: Boolean = false,
    var almuEnabled: Boolean = false,
    var termsAndConditionsWebUrl: String,
    var privacyPolicyWebUrl: String,
    var httpInterceptors: Set<Interceptor>? = null,
    val externalClientRegistration: ExternalClientRegistration? = null,
    val getTokenSynchronized: Boolean = false,
    val validateClientRegistrationEnabled: Boolean,
    val businessTypeList: String? = "-",
    val businessIdentityValidationBy: IAMConstants.IdentityValidationDocument? = IAMConstants.IdentityValidationDocument.DEFAULT,
    val msalLogEnabled: Boolean = false,
    val trackErrorEnabled: Boolean = false,
    val trackTimingEnabled: Boolean = false,
    val msalLogLevel: String = MSALLogLevel.ERROR.toString(),
    val idTokenHint: IdTokenHint? = null,
    val expiredTokenInSeconds: Int = 60,
    val cacheTokenEnabled: Boolean = false,
    val onboardingPage: OnboardingPage = OnboardingPage()
) {

    // Builds the SDK configuration from this instance at call time, so later changes to var
    // properties are not reflected in a Configuration2 already returned. The auth value is
    // supplied by the caller and is not stored here. Only clientId, the sign-in redirect, scopes,
    // token and tracking flags, expiry, cache flag and policies reach the SDK; locale, country,
    // pages and the personal-info flags are not passed.
    fun toSDKConfig(auth: String): Configuration2 {
        // Policies are converted on every call, so each Configuration2 gets its own converted
        // policy set taken from the current policies value.
        val configPolicies = policies.toConfigPolicies()
        // Arguments are positional, so their order must match the Configuration2 constructor
        // exactly. Several adjacent ones are Booleans (getTokenSynchronized, trackErrorEnabled,
        // trackTimingEnabled, then cacheTokenEnabled after the Int), and swapping two of them
        // still compiles while silently changing behaviour.
        return Configuration2(
            clientId,
            signInRedirect,
            scopes,
            auth,
            getTokenSynchronized,
            trackErrorEnabled,
            trackTimingEnabled,
            expiredTokenInSeconds,
            cacheTokenEnabled,
            configPolicies
        )
    }

    val signInRedirect: String
        get() = scheme + redirectUri
}
