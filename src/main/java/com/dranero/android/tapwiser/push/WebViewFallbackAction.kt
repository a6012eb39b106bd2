/*
 * Opens a push link's web page in a custom tab that uses the app's primary color for the toolbar
 * and shows the page title; if that throws, the fallback action's URI opens in the default browser
 * app instead.
 */
package com.dranero.android.tapwiser.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import com.dranero.android.pdp.R
import com.dranero.android.sdk.commons.extensions.ContextExtensions
import com.appboy.ui.actions.UriAction

class WebViewFallbackAction(
    private val fallbackAction: UriAction,
    uriAction: UriAction
) :
    UriAction(uriAction) {
    override fun openUriWithWebViewActivityFromPush(context: Context?, uri: Uri?, extras: Bundle?) {
        try {
            val builder = CustomTabsIntent.Builder()
            val color = context?.let { ContextExtensions.getColor(it, R.color.primary) }
            // A null context skips the color lookup and leaves customTabsIntent null.
            val customTabsIntent = color?.let {
                builder.setToolbarColor(it)
                    .setShowTitle(true)
                    .build()
            }
            // The new-task flag is needed because the launch may come from a context that is not
            // an Activity, such as a push.
            customTabsIntent?.intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A missing context, URI or intent throws here, sending control to the browser
            // fallback below.
            customTabsIntent?.launchUrl(context!!, uri ?: throw NullPointerException()) ?: throw NullPointerException()
        } catch (e: Exception) {
            // Open the default browser when a custom tab cannot be shown
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                .setData(fallbackAction.uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With a null context the fallback opens nothing.
            context?.startActivity(intent)
        }
    }
}
