package com.dranero.android.accessmanagement.iam.core

import com.auth0.android.jwt.JWT
import com.dranero.android.accessmanagement.iam.api.RetrofitConfig
import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementTermsAndConditions
import com.dranero.android.accessmanagement.iam.model.Account
import com.dranero.android.accessmanagement.iam.model.User
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.utils.toDate
import com.dranero.android.sdk.log.SDKLogs
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/** The signed-in user from the tokens, and the look-ups that complete it. */
object UserUtils {

    val config: IdentityAccessManagement get() = IdentityAccessManagement.getInstance()

    fun convertToAuthResponse(accessToken: String, idToken: String): AuthenticationResponse =
        AuthenticationResponse(accessToken, getUserFromJWT(idToken))

    /** The user the ID token's claims describe; an empty user for a blank token. */
    fun getUserFromJWT(jwt: String?): User {
        if (jwt.isNullOrBlank()) return User()
        val token = JWT(jwt)
        fun text(name: String) = token.getClaim(name).asString()
        val accountIds = token.getClaim("accountIds").asList(String::class.java)
        val tnc = token.getClaim("tncAcceptedDatetime")
        return User(
            userID = text("userID"),
            firstName = text("firstName"),
            lastName = text("lastName"),
            email = text("email"),
            phone = text("phone"),
            country = text("country"),
            accounts = accountIds.map { Account(it) },
            // Epoch seconds, or an ISO date-time.
            tncAcceptedDatetime = tnc.asString()?.let { it.toLongOrNull() ?: it.toDate(Locale.ROOT)?.time?.div(1000) },
            exp = token.getClaim("exp").asLong(),
            name = text("name"),
            accountIds = Gson().toJson(accountIds),
            mustValidateEmail = token.getClaim("mustValidateEmail").asBoolean()
        )
    }

    /** The terms' last change (null when it can't be read), on the main thread. */
    fun fetchTNCConfig(onResult: (IdentityAccessManagementTermsAndConditions?) -> Unit) {
        RetrofitConfig.termsAndConditionsConfig()
            .getTermsAndConditions(config.endpoints.termsUpdatedAtEndpoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, {
                SDKLogs.e(IAMConstants.CRASHLYTICS_TAG, "Terms and conditions: ${it.message}", it)
                onResult(null)
            })
    }

    /**
     * Names the user's accounts from the accounts-name endpoint (accounts the user no longer has
     * are dropped), then calls back on the main thread; on an error the accounts stay as they are.
     */
    fun fetchAccountsName(response: AuthenticationResponse, onDone: () -> Unit) {
        RetrofitConfig.accountsApi()
            .getAccountsName(config.endpoints.accountsName, config.configs.country)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ named ->
                response.user?.let { user ->
                    user.accounts = user.accounts?.mapNotNull { account -> named.firstOrNull { it.custID == account.custID } }
                }
                onDone()
            }, {
                SDKLogs.e(IAMConstants.CRASHLYTICS_TAG, "Accounts name: ${it.message}", it)
                onDone()
            })
    }
}
