/*
 * Sends every non-null URI action through a WebViewFallbackAction that uses the same action as its
 * fallback; a null action goes to AppboyNavigator's default gotoUri.
 */
package com.dranero.android.tapwiser.push

import android.content.Context
import com.appboy.ui.AppboyNavigator
import com.appboy.ui.actions.UriAction

object PushNavigator: AppboyNavigator() {
    private fun wrapWithFallback(uriAction: UriAction?): UriAction? {
        return uriAction?.let { WebViewFallbackAction(it, it) }
    }

    override fun gotoUri(context: Context?, uriAction: UriAction?) {
        wrapWithFallback(uriAction)?.execute(context) ?: super.gotoUri(context, uriAction)
    }
}
