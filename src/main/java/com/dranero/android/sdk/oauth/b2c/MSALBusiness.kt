/*
 * Wraps one shared MSAL multiple-account client to give the SDK asynchronous and blocking token
 * retrieval, interactive sign-in, login checks and sign-out. The client lives in the lateinit
 * application field: start and getAccount create it asynchronously through AppCreatedListener,
 * while startSync builds it on the calling thread. Account lookup uses the home account id kept in
 * AuthPreferences. An interactive success stores that id and the resolved authority, and later
 * silent requests read them back through findAccount, getAccount and buildSilentParameters.
 * Blocking callers go getAccessToken2, then getT, then acquireTokenSync, and reuse the cached
 * token when one is present.
 */
package com.dranero.android.sdk.oauth.b2c

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.dranero.android.sdk.log.SDKLogs
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.common.exception.ClientException
import java.util.Locale
import kotlin.system.measureTimeMillis
import shared.auth.base.shared.config.ConfigFallbackListener

object MSALBusiness {
    /**
     * Set by AppCreatedListener.onCreated and by acquireTokenSync from startSync. Reading it
     * before either has run throws UninitializedPropertyAccessException, so entry points check
     * isInitialized or reach it only after getAccount has succeeded.
     */
    internal lateinit var application: IMultipleAccountPublicClientApplication
    /**
     * Holds the listener from the latest start call. getAccount calls start without one, which
     * resets this to null, so startSync may find no listener to notify.
     */
    private var fallbackCallback: ConfigFallbackListener? = null

    /**
     * Lambdas rather than stored values so preferences and config are read from the current
     * SdkOAuth instance on each call.
     */
    private val storeUtil:() -> AuthPreferences = {
        SdkOAuth.getInstance().getPreferences()
    }

    private val configuration:() -> Configuration2 = {
        SdkOAuth.getInstance().getConfig()
    }

    /**
     * Creates the client at most once. If application is already set, onSuccess runs at once.
     * Otherwise creation runs through AppCreatedListener, which calls onSuccess or onFailure
     * later. The fallback listener is replaced on every call, including by null.
     */
    fun start(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit,
        fallbackToDefaultConfig: ConfigFallbackListener? = null
    ) {
        fallbackCallback = fallbackToDefaultConfig
        if (!MSALBusiness::application.isInitialized) {
            // A null result means no config file is available; unlike startSync, this path does
            // not write one.
            val configFile = AzureConfigWriter().apply { withDefaultConfiguration() }.getConfigFile(context)
            if (configFile != null) {
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    context,
                    configFile,
                    AppCreatedListener(onSuccess, onFailure)
                )
            } else {
                // With no config file, the fallback listener is told and onFailure reports that
                // no client was created.
                fallbackCallback?.onFallback()
                onFailure(Exception("MSAL - No config file on start"))
            }
        } else {
            // No config is read here, but the listener stored above stays in place.
            onSuccess()
        }
    }

    // Returns the stored application or creates a new one synchronously without storing it.
    private fun startSync(): IMultipleAccountPublicClientApplication {
        if (MSALBusiness::application.isInitialized) {
            return application
        }
        val context = SdkOAuth.getInstance().getApplication()
        // Creation errors are rethrown as they are. acquireTokenSync calls this outside its own
        // runCatching, so these errors pass straight to its caller.
        return runCatching {
            var newAzureFile = AzureConfigWriter().apply { withDefaultConfiguration() }.getConfigFile(context)
            // With no config file, the listener is notified and a default config file is written,
            // and the client is then built from the written file.
            if (newAzureFile == null) {
                fallbackCallback?.onFallback()
                newAzureFile =
                    AzureConfigWriter().apply { withDefaultConfiguration() }.writeConfigFile(context)
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    context,
                    newAzureFile
                )
            } else {
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    context,
                    newAzureFile
                )
            }
        }.getOrThrow()
    }

    /**
     * Blocking token fetch: it finds the account synchronously, then calls acquireTokenSilent and
     * times both steps. It retries in two cases: a duplicate_command ClientException, after a 150
     * ms sleep, and a declined-scope error on a request for the configured scopes, retried with
     * the granted subset. Any other error, including a missing account, is rethrown. The calling
     * thread is blocked throughout.
     */
    fun acquireTokenSync(
        scope: List<String> = configuration().scopes
    ): IAuthenticationResult {
        // startSync returns the stored client when there is one, so this only assigns a new client
        // on the first successful call.
        application = startSync()
        val result = runCatching {
            val start1 = System.currentTimeMillis()
            val account = findAccount()
            var interval = System.currentTimeMillis() - start1
            NewRelicTracker.recordTiming("getAccountSync", interval)
            if (account != null) {
                val parameters = buildSilentParameters(account, scope).build()
                val start = System.currentTimeMillis()
                application.acquireTokenSilent(parameters).apply {
                    interval = System.currentTimeMillis() - start
                    NewRelicTracker.recordTiming("acquireTokenSilently", interval)
                }
            } else {
                throw Exception("MSAL - No account on acquireTokenSync")
            }
        }
        result.getOrNull()?.let { return it }
        // A failed runCatching always carries its exception, so the fallback exception here is
        // only a guard.
        val throwable = result.exceptionOrNull() ?: Exception("MSAL GENERIC EXCEPTION")
        return when {
            throwable is ClientException && throwable.errorCode == "duplicate_command" -> {
                // Another MSAL command is still running; wait briefly and retry.
                Thread.sleep(150)
                NewRelicTracker.recordEvent("acquireToken_DUPLICATE_COMMAND")
                acquireTokenSync(scope)
            }
            // This branch is taken only when the granted-scope list is non-empty and the request
            // used exactly the configured scopes. For example, configured [a, b] with granted [a]
            // retries once with [a]. Because [a] differs from the configured list, a further
            // decline on that retry is rethrown.
            getDeclinedScopes(throwable)?.takeIf { it.isNotEmpty() }
                ?.takeIf { scope == configuration().scopes } != null -> {
                NewRelicTracker.recordEvent("acquireToken_scopes")
                acquireTokenSync(getDeclinedScopes(throwable)!!)
            }
            else -> {
                throw throwable
            }
        }
    }

    /**
     * Asynchronous silent fetch: it resolves the account through getAccount, then submits
     * acquireTokenSilentAsync for the given scopes. A declined-scope failure with a non-empty
     * granted list restarts the whole flow with those scopes. Exceptions thrown while the request
     * is built or submitted go to onFailure.
     */
    fun acquireToken(
        onSuccess: (String, String) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: (() -> Unit)? = null,
        scope: List<String> = configuration().scopes
    ) {
        getAccount({ account:IAccount? ->
            account?.let { logDebug("acquireTokenSilently", describeAccount(it)) }
            try {
                // The callback is built without an authority, so a silent success only logs and
                // passes the tokens on. It stores no authority, home account id or cached token.
                val authCallback = InteractiveAuthCallback(
                    onSuccess,
                    { exception: Exception ->
                        val declinedScopes = getDeclinedScopes(exception)
                        if (declinedScopes.isNullOrEmpty()) {
                            onFailure(exception)
                        } else {
                            acquireToken(onSuccess, onFailure, onCancel, declinedScopes)
                        }
                    },
                    onCancel
                )
                application.acquireTokenSilentAsync(
                    buildSilentParameters(
                        account,
                        scope
                    ).withCallback(authCallback).build()
                )
            } catch (e: Exception) {
                onFailure.invoke(e)
                NewRelicTracker.recordEvent("acquireTokenSilently", mapOf("Exception" to e.toString()))
            }
        }, onFailure)
    }

    /**
     * Returns the cached token or fetches one through getT. When getTokenSynchronized is set,
     * calls are serialized on this object, so callers with an empty cache run acquireTokenSync one
     * at a time and later callers can find the token the first one cached. Each path records its
     * elapsed time under its own timing name.
     */
    fun getAccessToken2(): String {
        val value = if (!configuration().getTokenSynchronized) {
            var token: String
            val interval = measureTimeMillis {
                token = getT()
            }
            NewRelicTracker.recordTiming("total", interval)
            token
        } else {
            synchronized(this) {
                var token: String
                val interval = measureTimeMillis {
                    token = getT()
                }
                NewRelicTracker.recordTiming("total-synchronized", interval)
                token
            }
        }

        return value
    }

    /**
     * A blank cached token triggers a blocking acquireTokenSync, and the new access token is
     * cached. A non-blank token is returned as it is.
     */
    private fun getT() : String {
        var token = SdkOAuth.getInstance().getCachedToken()
        if (token.isBlank()) {
            token = acquireTokenSync().accessToken
            SdkOAuth.getInstance().setCachedToken(token)
        }
        return token
    }

    /**
     * Builds an interactive request for the configured scopes at the given authority. The callback
     * receives that authority, so a success stores it along with the home account id and the
     * cached token. A found account is pinned to the request. If getAccount fails but a client
     * exists, the request still runs without an account, and only a missing client reaches
     * onFailure.
     */
    fun acquireTokenInteractively(
        activity: Activity,
        authority: AzureConfigWriter.Authority,
        onSuccess: (String, String) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: (() -> Unit)?,
        extraQueryParameters: List<Pair<String, String>>?
    ) {
        val authCallback = InteractiveAuthCallback(onSuccess, onFailure, onCancel, authority)
        val builder = AcquireTokenParameters.Builder().apply {
            startAuthorizationFromActivity(activity)
            withScopes(configuration().scopes)
            withCallback(authCallback)
            fromAuthority(authority.getAuthorityUrl())
            withAuthorizationQueryStringParameters(extraQueryParameters)
        }
        getAccount({ account ->
            account?.let { builder.forAccount(it) }
            application.acquireToken(builder.build())
        }, {
            if (MSALBusiness::application.isInitialized) {
                application.acquireToken(builder.build())
            } else {
                onFailure(it)
            }
            NewRelicTracker.recordEvent("acquireTokenInteractively exception", mapOf("Exception" to it.toString()))
        })
    }

    /**
     * Reports false without touching MSAL when the preferences hold no entries. Otherwise the
     * answer is whether the stored home account id resolves to an MSAL account, and getAccount may
     * create the client first. A blank stored id gives false.
     */
    fun verifyUserLogged(onSuccess: (Boolean) -> Unit, onFailure: (Exception) -> Unit) {
        if(storeUtil().getAllEntries().isEmpty()) {
            NewRelicTracker.recordEvent("verifyUserLogged allEntries.isEmpty")
            onSuccess(false)
        } else {
            getAccount({ account ->
                NewRelicTracker.recordEvent("verifyUserLogged getAccount = ${account != null}")
                onSuccess(account != null)
            }, onFailure)
        }
    }

    /**
     * Removal runs only when verifyUserLogged reports true, which means getAccount has already
     * initialized application. Every account in the client is removed, not only the stored one,
     * and the preferences are cleared before any removal is requested. onSuccess fires once the
     * removals have been started, not when they finish, so a later removal error can still reach
     * onFailure after success.
     */
    fun signOut(onSuccess: (() -> Unit)?, onFailure: (Exception) -> Unit) {
        verifyUserLogged({ logged: Boolean ->
            if (!logged) {
                onSuccess?.invoke()
            } else {
                val callback = createRemoveCallback(onFailure)
                application.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {

                    override fun onTaskCompleted(accounts: List<IAccount>?) {
                        // With no accounts there is nothing to remove: signed out already.
                        if (accounts.isNullOrEmpty()) {
                            onSuccess?.invoke()
                            return
                        }
                        SdkOAuth.getInstance().trackJourney("signOut")
                        storeUtil().clearAllSharedPreferences()
                        accounts.forEach {
                            application.removeAccount(it, callback)
                        }
                        onSuccess?.invoke()
                    }

                    override fun onError(exception: MsalException) {
                        onFailure(exception)
                        NewRelicTracker.recordEvent("signOut", mapOf("Exception" to exception.toString()))
                    }
                })
            }
        }, onFailure)
    }

    /**
     * If the client is missing, start creates it and then re-enters this method. A blank home
     * account id returns null without calling MSAL, and a stored id is resolved through
     * AccountCallback.
     */
    private fun getAccount(onSuccess: (IAccount?) -> Unit, onFailure: (Exception) -> Unit) {
        if (!MSALBusiness::application.isInitialized) {
            MSALBusiness.start(SdkOAuth.getInstance().getApplication(),
                { getAccount(onSuccess, onFailure) }, onFailure)
        } else {
            val accountIdentifier = storeUtil().getHomeAccountId()
            if (accountIdentifier.isBlank()) {
                onSuccess(null)
            } else {
                application.getAccount(accountIdentifier, AccountCallback(onFailure, onSuccess))
            }
        }
    }

    /**
     * Synchronous counterpart of getAccount. With a stored home account id, it asks MSAL directly.
     * Without one, it scans all accounts and returns the first whose id ends, ignoring case, with
     * the string storeUtil().getAuthority returns for the default authority URL. It returns null
     * when there are no accounts or none match.
     */
    private fun findAccount(): IAccount? {
        var accountIdentifier = storeUtil().getHomeAccountId()

        return if (accountIdentifier.isBlank()) {
            SDKLogs.verbose(MSALBusiness::class.java.simpleName, Exception("Start fallback mechanism to get account sync"))
            var account: IAccount? = null
            val accounts: List<IAccount>? = application.accounts
            if (accounts.isNullOrEmpty()) {
                NewRelicTracker.recordEvent("Accounts is null or empty")
                return null
            } else {
                for (_account in accounts) {
                    val accountEndsWithDefaultPolicy = _account.id.toLowerCase(Locale.getDefault())
                        .endsWith(storeUtil().getAuthority(configuration().defaultAuthorityUrl)
                            .toLowerCase(Locale.getDefault()))
                    if (accountEndsWithDefaultPolicy) {
                        account = _account
                        break
                    } else {
                        NewRelicTracker.recordEvent("Account doesn't end with Default Policy", mapOf("Account" to _account.id))
                    }
                }
            }

            if (account == null) {
                NewRelicTracker.recordEvent("getAccountSync null")
                null
            } else {
                account
            }
        } else {
            application.getAccount(accountIdentifier)
        }
    }

    private fun createRemoveCallback(onFailure: (Exception) -> Unit): IMultipleAccountPublicClientApplication.RemoveAccountCallback {
        return RemoveAccountCallback(onFailure)
    }

    /**
     * Returns null unless the throwable is an MsalDeclinedScopeException with granted scopes. It
     * keeps each granted scope that is a substring of some configured scope, so a configured
     * "x.read" keeps a granted "read". The result can be empty.
     */
    private fun getDeclinedScopes(throwable: Throwable?): List<String>? {
        return (throwable as? MsalDeclinedScopeException)?.run {
            getGrantedScopes()?.let {
                mutableListOf<String>().apply {
                    it.map { grantedScope ->
                        if (configuration().scopes.any { scope ->
                                scope.contains(
                                    grantedScope
                                )
                            }) {
                            add(grantedScope)
                        }
                    }
                }
            }
        }
    }

    /**
     * The authority is resolved from the stored authority string, with the default URL passed to
     * getAuthority, and then mapped through configuration().getAuthority to the URL used. account
     * may be null.
     */
    private fun buildSilentParameters(account: IAccount?, scopes: List<String>) : AcquireTokenSilentParameters.Builder {
        return AcquireTokenSilentParameters.Builder().apply {
            withScopes(scopes)
            forAccount(account)
            fromAuthority(
                configuration().getAuthority(
                    storeUtil().getAuthority(configuration().defaultAuthorityUrl)).getAuthorityUrl())
        }
    }

    /**
     * Turns MSAL authentication outcomes into SDK callbacks, passing the access token and the
     * account's id token to onSuccess. Success stores the resolved authority URL, the home account
     * id and the cached token only when an authority was supplied, as it is for interactive
     * sign-in.
     */
    class InteractiveAuthCallback(
        private val onSuccess: (String, String) -> Unit,
        private val onFailure: (Exception) -> Unit,
        private val onCancel: (() -> Unit)? = null,
        private val authority: AzureConfigWriter.Authority? = null
    ) : AuthenticationCallback {

        override fun onSuccess(authenticationResult: IAuthenticationResult) {
            logAuthenticationResult(authenticationResult)
            authority?.let {
                storeUtil().setAuthority(it.getResolvedAuthorityUrl())
                storeUtil().setHomeAccountId(authenticationResult.account.id)
                SdkOAuth.getInstance().trackJourney("journey_interactively")
                SdkOAuth.getInstance().setCachedToken(authenticationResult.accessToken)
            }
            onSuccess(
                authenticationResult.accessToken,
                authenticationResult.account.idToken
            )
        }

        override fun onError(exception: MsalException?) {
            // A null exception skips onFailure but is still passed to logException and recorded.
            exception?.let { onFailure(it) }
            logException(exception, "AuthenticationCallback")
            NewRelicTracker.recordEvent("AuthenticationCallback failure", mapOf("Exception" to exception.toString()))
        }

        override fun onCancel() { onCancel?.invoke() }
    }

    /**
     * Builds a multi-line summary for the logs, with the id token masked.
     */
    fun describeAccount(account: IAccount): String = StringBuilder().apply {
        with(this) {
            append("Account: ")
            appendLine()
            append("ID: ${account.id}")
            appendLine()
            append("ID Token: ***")
            appendLine()
            append("Auth: ${account.authority}")
            appendLine()
            append("Username: ${account.username}")
            appendLine()
        }
    }.toString()

    /**
     * Logs at info level with the access token masked. The expiry is printed as epoch
     * milliseconds.
     */
    fun logAuthenticationResult(result: IAuthenticationResult) {
        val msg = StringBuilder().apply {
            append("IAuthenticationResult:")
            appendLine()
            append("AccessToken: ***")
            appendLine()
            append("TenantId:  ${result.tenantId}")
            appendLine()
            append("Expires On: ${result.expiresOn.time}")
            appendLine()
            append(describeAccount(result.account))
            appendLine()
        }.toString()
        logWarning("AuthenticationCallbacks", msg)
    }

    fun logDebug(methodName: String, msg: String) {
        SDKLogs.verbose("MSALBusiness $methodName: $msg")
    }

    fun logWarning(methodName: String, msg: String) {
        SDKLogs.info("MSALBusiness $methodName: $msg")
    }

    /**
     * Logs nothing and returns null when e is null. Otherwise the formatted message and the
     * exception go to the verbose log.
     */
    fun logException(e: MsalException?, m: String): Unit? = e?.let {
        SDKLogs.verbose("MSALBusiness $m ${ExceptionFormatter.format(it)}", it)
    }
}
