package com.dranero.android.accessmanagement.iam.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtil {
    /** Opens the phone dialer with the number filled in (the user still places the call). */
    fun openDialer(context: Context, phone: String?) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.orEmpty()}")))
    }
}
