/*
 * Holds the waiting-page timing and support contact settings; supportEmail defaults to an empty
 * string but also accepts null.
 */
package com.dranero.android.accessmanagement.iam.bridge

data class WaitingPage(
    val totalTimeInSeconds: Int,
    val requestIntervalInMilliseconds: Int,
    val supportPhoneNumber: String,
    val cicWorkTime: String,
    val supportEmail: String? = ""
)
