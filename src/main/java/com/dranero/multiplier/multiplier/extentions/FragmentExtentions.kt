/*
 * Adds a Fragment helper that asks the system to show a URL via ACTION_VIEW, and does nothing when
 * no installed app handles it.
 */
package com.dranero.multiplier.multiplier.extentions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.openBrowser(url: String) {
    val openBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        startActivity(openBrowserIntent)
    } catch (e: ActivityNotFoundException) {
        // No installed app opens this link.
    }
}
