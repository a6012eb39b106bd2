/*
 * Groups WebView and Chrome clients with the JavaScript and DOM storage switches for a WebView.
 */
package payment.feature

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

data class WebViewConfiguration(
    val webViewClient: WebViewClient,
    val webChromeClient: WebChromeClient,
    val javaScriptEnabled: Boolean,
    val domStorageEnabled: Boolean
)
