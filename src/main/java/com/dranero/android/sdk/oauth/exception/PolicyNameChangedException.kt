/*
 * Exception type carrying a message about a changed policy name.
 */
package com.dranero.android.sdk.oauth.exception

class PolicyNameChangedException(message: String): IllegalStateException(message)
