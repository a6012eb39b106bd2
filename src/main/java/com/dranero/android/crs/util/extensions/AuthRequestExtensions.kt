/*
 * Copies an OkHttp request, setting its Authorization header to the given token.
 */
package com.dranero.android.crs.util.extensions

import okhttp3.Request

fun Request.signWithToken(accessToken: String): Request {
    return this.newBuilder()
        .header("Authorization", accessToken)
        .build()
}
