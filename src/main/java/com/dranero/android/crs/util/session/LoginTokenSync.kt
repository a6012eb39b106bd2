/*
 * Copies the OAuth SDK session's current access token onto the current user's login token.
 */
package com.dranero.android.crs.util.session

import com.dranero.android.crs.util.extensions.setLoginToken
import com.dranero.android.sdk.oauth.b2c.SdkOAuth

fun syncToken() {
    val session = SdkOAuth.getInstance()
    val accessToken = session.accessToken

    setLoginToken(accessToken)
}
