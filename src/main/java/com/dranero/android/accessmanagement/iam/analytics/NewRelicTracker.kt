/*
 * Records identity-journey milestones and MSAL log lines as New Relic custom events. Each track
 * method gathers the user id, the B2C policy for the flow and related values, and replaces any
 * missing value with an empty string. It then calls NewRelic.recordCustomEvent with an event type
 * and name taken from the constants. Journey events use the MobileCustomTrack type, while MSAL
 * logs from MSALLogger use their own type.
 */
package com.dranero.android.accessmanagement.iam.analytics

import com.dranero.android.accessmanagement.iam.core.IAMConstants.Flow
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.core.UserUtils
import com.dranero.android.accessmanagement.iam.model.User
import com.dranero.android.sdk.oauth.b2c.B2CAuthManager
import com.microsoft.identity.client.Logger
import com.newrelic.agent.android.NewRelic

internal object NewRelicTracker {
    
    private const val B2C_ID = "b2c_id"
    private const val POLICY = "policy"
    private const val ERROR_MESSAGE = "error_message"
    private const val ACCOUNT_IDS = "account_ids"
    private const val TNC_DATE = "tnc_date"
    private const val ANONYMOUS_ID = "anonymous_id"
    private const val ID_TOKEN_EXPIRATION = "id_token_expiration"
    private const val LOG_LEVEL = "log_level"
    private const val MESSAGE = "message"
    private const val TAG = "tag"
    
    private const val IAM_JOURNEY = "iam_journey"
    private const val JOURNEY_FINISHED_WITH_ERROR = "Journey Finished Error"
    private const val JOURNEY_FINISHED = "Journey Finished"
    private const val JOURNEY_LAUNCHED = "Journey Launched"
    private const val LOGOUT_SESSION_EXPIRED = "Logout Session Expired"
    private const val ERROR_MESSAGE_STACK_EMPTY = "Empty Screen Stack"
    private const val MSAL_TABLE = "MSALMobileTrack"
    private const val DEFAULT_TYPE = "MobileCustomTrack"
    
    /**
     * Maps a flow to its configured policy name, and all four update flows share accountUpdate. A
     * null flow or any unlisted flow returns null, which every caller turns into an empty string.
     */
    private fun getPolicy(flow: Flow?): String? {
        val iamPolicies = IdentityAccessManagement.instance.configs.policies
        when (flow) {
            Flow.LOGIN -> return iamPolicies.signIn
            Flow.REGISTER -> return iamPolicies.signUp
            Flow.ON_BOARDING -> return iamPolicies.onboarding
            Flow.FORGOT_PASSWORD -> return iamPolicies.forgotPassword
            Flow.UPDATE_NAME, Flow.UPDATE_EMAIL, Flow.UPDATE_PHONE, Flow.UPDATE_PASSWORD -> return iamPolicies.accountUpdate
            Flow.TERMS_AND_CONDITIONS -> return iamPolicies.termsAndConditions
            else -> {}
        }
        return null
    }
    
    
    /**
     * With no user the b2c_id is blank, while the policy still reflects the flow.
     */
    fun trackEmptyScreenStack(user: User? = null, flow: Flow) {
        val iamID = user?.userID.orEmpty()
        NewRelic.recordCustomEvent(
            DEFAULT_TYPE,
            ERROR_MESSAGE_STACK_EMPTY,
            hashMapOf(
                B2C_ID to iamID,
                POLICY to getPolicy(flow).orEmpty()
            )
        )
    }
    
    fun trackJourneyFinished(user: User? = null, flow: Flow) {
        val iamID = user?.userID.orEmpty()
        // Expiry, account list and terms date are converted with toString, and anything null
        // becomes an empty string.
        val exp = user?.exp?.toString().orEmpty()
        val policy = getPolicy(flow).orEmpty()
        val accounts = user?.accounts?.toString().orEmpty()
        val termsAndCondition = user?.tncAcceptedDatetime?.toString().orEmpty()
        
        NewRelic.recordCustomEvent(
            DEFAULT_TYPE,
            JOURNEY_FINISHED,
            hashMapOf(
                B2C_ID to iamID,
                ID_TOKEN_EXPIRATION to exp,
                POLICY to policy,
                ACCOUNT_IDS to accounts,
                TNC_DATE to termsAndCondition
            )
        )
    }
    
    fun trackJourneyFinishedWithError(
        user: User? = null,
        flow: Flow?,
        errorMessage: String? = null
    ) {
        
        val iamID = user?.userID.orEmpty()
        // The anonymous id comes from the segment context and is blank when that context is null.
        // The flow may also be null here, which gives an empty policy.
        val anonymousId: String =
            IdentityAccessManagement.instance.segmentContext?.ajsAid.orEmpty()
        val policy = getPolicy(flow).orEmpty()
        val flowError = errorMessage.orEmpty()
        
        NewRelic.recordCustomEvent(
            DEFAULT_TYPE,
            JOURNEY_FINISHED_WITH_ERROR,
            hashMapOf(
                B2C_ID to iamID,
                ANONYMOUS_ID to anonymousId,
                POLICY to policy,
                ERROR_MESSAGE to flowError
            )
        )
    }
    
    fun trackJourneyStarted(
        user: User? = null,
        flow: Flow,
        loginHint: Map<String, String>? = null
    ) {
        val iamID = user?.userID.orEmpty()
        val anonymousId: String =
            IdentityAccessManagement.instance.segmentContext?.ajsAid.orEmpty()
        val policy = getPolicy(flow).orEmpty()
        
        // Hint entries are added after the base keys. A hint containing the key "policy" therefore
        // replaces the configured policy value.
        val params = HashMap<String, Any>().apply {
            this[B2C_ID] = iamID
            this[ANONYMOUS_ID] = anonymousId
            this[POLICY] = policy
            loginHint?.let { putAll(it) }
        }
        NewRelic.recordCustomEvent(
            DEFAULT_TYPE,
            JOURNEY_LAUNCHED,
            params
        )
    }
    
    fun trackLogoutSessionExpired(user: User? = null, loginHint: Map<String, Any>? = null) {
        val iamID = user?.userID.orEmpty()
        val expDate = user?.exp?.toString().orEmpty()
        // Hint entries are added after the base keys here too, so a hint key of b2c_id or
        // id_token_expiration overrides the computed value.
        NewRelic.recordCustomEvent(
            DEFAULT_TYPE,
            LOGOUT_SESSION_EXPIRED,
            HashMap<String, Any>().apply {
                this[B2C_ID] = iamID
                this[ID_TOKEN_EXPIRATION] = expDate
                loginHint?.let { putAll(it) }
            }
        )
    }
    
    fun trackMsalLogs(logLevel: Logger.LogLevel, message: String, tag: String) {
        // Decodes the user from the current ID token on every log line, and user.userID is sent
        // without a null fallback.
        val iamJwt = B2CAuthManager.getInstance().getIdToken()
        val user = UserUtils.getUserFromJWT(iamJwt)
        
        NewRelic.recordCustomEvent(
            MSAL_TABLE,
            IAM_JOURNEY,
            hashMapOf(
                LOG_LEVEL to logLevel.toString(),
                MESSAGE to message,
                TAG to tag,
                B2C_ID to user.userID,
            )
        )
    }
}
