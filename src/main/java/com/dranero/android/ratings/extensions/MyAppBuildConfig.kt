/*
 * Exposes the running SDK level and the API 23 (M) constant as read-only properties.
 */
package com.dranero.android.ratings.extensions

import android.os.Build

object MyAppBuildConfig {
    val versionSDKInt: Int get() = Build.VERSION.SDK_INT
    val versionCode: Int get() = Build.VERSION_CODES.M
}
