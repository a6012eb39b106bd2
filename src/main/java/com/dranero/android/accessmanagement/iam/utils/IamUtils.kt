package com.dranero.android.accessmanagement.iam.utils

import android.app.Activity
import android.app.AlertDialog
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.sdk.log.SDKLogs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

/** Joins the analytics tags of the fields in error: "", "a" gives "a"; "a", "b" gives "a,b". */
fun appendFieldError(current: String, field: String): String =
    if (current.isEmpty()) field else "$current,$field"

/** Reports an IAM error to the host's callback and the logs. */
fun onError(activity: Activity, e: Exception) {
    SDKLogs.e(IAMConstants.CRASHLYTICS_TAG, "${activity.localClassName}: ${e.message}", e)
    IdentityAccessManagement.callback?.onResult(e)
}

/** Shows the error in a dialog; onClose runs when the user dismisses it. */
fun Activity.showAlert(e: Exception, onClose: (() -> Unit)? = null) {
    if (isFinishing) return
    AlertDialog.Builder(this)
        .setMessage(e.localizedMessage ?: getString(R.string.iam_alert_error_generic))
        .setCancelable(false)
        .setPositiveButton(R.string.iam_alert_ok) { _, _ -> onClose?.invoke() }
        .show()
}

/** An ISO date-time ("2024-01-01T00:00:00", an ending "Z" or zone is ignored, UTC) or null. */
fun String.toDate(locale: Locale): Date? = try {
    SimpleDateFormat(DATE_PATTERN, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
} catch (e: Exception) {
    null
}

/** Epoch seconds to a date. */
fun Long.toDate(locale: Locale): Date = Date(this * 1000)

/** Epoch seconds to an ISO date-time in UTC. */
fun Long.toDateString(locale: Locale): String =
    SimpleDateFormat(DATE_PATTERN, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(toDate(locale))
