/*
 * Opens a URL in a Chrome custom tab with the primary colour as the toolbar colour and the page
 * title shown. The first call binds to the Chrome custom tabs service and keeps the connection in
 * a field for later calls; once connected, the client is warmed up and a session is created.
 * Binding is asynchronous, so a call made before the connection callback runs builds its intent
 * with a null session.
 */
package com.dranero.android.tapwiser.util

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import com.dranero.android.pdp.R

object CustomTabsHelper {
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    private lateinit var mCustomTabsServiceConnection: CustomTabsServiceConnection
    private lateinit var customTabsIntent: CustomTabsIntent

    private class CustomTabsConnection : CustomTabsServiceConnection() {

        override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
            CustomTabsHelper.customTabsClient = customTabsClient
            CustomTabsHelper.customTabsClient?.warmup(0)
            customTabsSession = CustomTabsHelper.customTabsClient?.newSession(null)
        }

        /**
         * Only the client is cleared here; the session from the earlier connection stays and is
         * still handed to later intents.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            customTabsClient = null
        }
    }

    private fun toHttpsUrl(url: String): String {
        return if (!url.startsWith("http")) {
            "https://$url"
        } else url
    }

    fun openUrl(context: Context, url: String) {
        val color = ContextCompat.getColor(context, R.color.primary)
        if (!::mCustomTabsServiceConnection.isInitialized) {
            mCustomTabsServiceConnection =
                CustomTabsConnection()
            // Binds to the Chrome package by name once, on the application context.
            CustomTabsClient.bindCustomTabsService(context.applicationContext, "com.android.chrome", mCustomTabsServiceConnection)
        }
        customTabsIntent = CustomTabsIntent.Builder(customTabsSession)
            .setToolbarColor(color)
            .setShowTitle(true)
            .build()

        customTabsIntent.launchUrl(context, Uri.parse(toHttpsUrl(url)))
    }
}
