/*
 * Turns an MSAL exception into multi-line text. format picks a label by exception subtype and, for
 * some subtypes, adds details from a private helper. It then appends the fields every
 * MsalException shares. Each helper fills its own StringBuilder and returns its string. A null
 * exception yields just "Unknown Error", with nothing after it.
 */
package com.dranero.android.sdk.oauth.b2c

import com.microsoft.identity.client.exception.MsalArgumentException
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalIntuneAppProtectionPolicyRequiredException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.identity.client.exception.MsalUserCancelException

internal object ExceptionFormatter {
    /**
     * Emits nothing for null. Otherwise it starts with ":" and a newline, so the block reads as a
     * continuation of the label, then writes one line per field. A null localized message prints
     * as an empty value.
     */
    private fun formatBaseException(exception: MsalException?): String = with(StringBuilder()) {
        exception?.let {
            append(":")
                .appendLine()
                .append("SpeRing: ${exception.speRing}")
                .appendLine()
                .append("RefreshTokenAge: ${exception.refreshTokenAge}")
                .appendLine()
                .append("CliTelemErrorCode ${exception.cliTelemErrorCode}")
                .appendLine()
                .append("CliTelemSubErrorCode ${exception.cliTelemSubErrorCode}")
                .appendLine()
                .append("CliTelemSubErrorCode ${exception.cliTelemSubErrorCode}")
                .appendLine()
                .append("CorrelationId ${exception.correlationId}")
                .appendLine()
                .append("ErrorCode ${exception.errorCode}")
                .appendLine()
                .append("Message ${exception.localizedMessage.orEmpty()}")
                .appendLine()
        }
        toString()
    }

    /**
     * The parameter is nullable, so a null exception would print "null" for both names. format
     * only ever passes a non-null one.
     */
    private fun formatArgumentException(exception: MsalArgumentException?): String =
        with(StringBuilder()) {
            append("argumentName ${exception?.argumentName}")
                .appendLine()
                .append("operationName ${exception?.operationName}")
                .appendLine()
            toString()
        }

    /**
     * Writes one line per scope, all declined scopes first and then the granted ones. Empty lists
     * add nothing, leaving only the label.
     */
    private fun formatDeclinedScopeException(exception: MsalDeclinedScopeException) =
        with(StringBuilder()) {
            exception.declinedScopes.forEach {
                append("Scope $it DECLINED")
                    .appendLine()
            }

            exception.grantedScopes.forEach {
                append("Scope $it GRANTED")
                    .appendLine()
            }
            toString()
        }

    /**
     * Each field is printed with its label even when the value is null, so the output always has
     * five lines.
     */
    private fun formatIntuneException(exception: MsalIntuneAppProtectionPolicyRequiredException?) =
        with(StringBuilder()) {
            append("accountUpn: ${exception?.accountUpn}")
                .appendLine()
                .append("authorityUrl: ${exception?.authorityUrl}")
                .appendLine()
                .append("tenantId: ${exception?.tenantId}")
                .appendLine()
                .append("accountUserId: ${exception?.accountUserId}")
                .appendLine()
                .append("HTTP nAccess Code:${exception?.httpStatusCode}")
                .appendLine()
            toString()
        }

    fun format(exception: MsalException?) = with(StringBuilder()) {
        // The first matching branch wins. A type that extends another listed type only gets its
        // own label and details if it sits above that type. For example, a MsalServiceException
        // with status 500 becomes "MsalServiceException:", then a newline, then "HTTP nAccess
        // Code:500". The base block then adds ":" directly after the 500.
        val exceptionName = when (exception) {
            is MsalUiRequiredException -> "MsalUiRequiredException"
            is MsalUserCancelException -> "MsalUserCancelException"
            is MsalIntuneAppProtectionPolicyRequiredException -> "MsalIntuneAppProtectionPolicyRequiredException ${formatIntuneException(exception)}"
            is MsalServiceException -> "MsalServiceException:\nHTTP nAccess Code:${exception.httpStatusCode}"
            is MsalClientException -> "MsalClientException"
            is MsalArgumentException -> "MsalArgumentException ${formatArgumentException(exception)}"
            is MsalDeclinedScopeException -> "MsalDeclinedScopeException ${formatDeclinedScopeException(exception)}"
            else -> "Unknown Error"
        }
        // The label always comes first. The shared fields follow for every non-null exception,
        // after any subtype details.
        append(exceptionName)
        append(formatBaseException(exception))
        toString()
    }
}
