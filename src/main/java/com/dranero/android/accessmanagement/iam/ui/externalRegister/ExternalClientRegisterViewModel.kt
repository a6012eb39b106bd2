/*
 * Builds the WebView setup for the registration activity and relays page events back to it.
 * initWebViewClient creates a client that posts each finished page's title to webTitle and
 * forwards SSL errors to the supplied callback, which decides what to do with the handler.
 * initWebView then posts a configuration bundling that client, a new WebChromeClient and two true
 * flags, which the activity applies as JavaScript and DOM storage.
 */
package com.dranero.android.accessmanagement.iam.ui.externalRegister

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payment.feature.WebViewConfiguration
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.extensions.nonNull

class ExternalClientRegisterViewModel : BaseViewModel() {

    private val _webViewConfiguration = MutableLiveData<WebViewConfiguration>()
    val webViewConfiguration: LiveData<WebViewConfiguration>
        get() = _webViewConfiguration

    private val _webTitle = MutableLiveData<String>()
    val webTitle: LiveData<String>
        get() = _webTitle

    /**
     * Set only by initWebViewClient; calling initWebView first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewClient: WebViewClient

    fun initWebViewClient(externalWebViewCallback: ExternalWebViewCallback) {
        webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // May post null when the view is null or has no title.
                _webTitle.postValue(view?.title)
            }
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The handler is left unresolved here; the callback must proceed or cancel it.
                externalWebViewCallback.showDialog(handler)
            }
        }
    }

    fun initWebView() {
        _webViewConfiguration.postValue(
            WebViewConfiguration(
                webViewClient, WebChromeClient(), true, true
            )
        )
    }

    init {
        nonNull(_webViewConfiguration)
        nonNull(_webTitle)
    }
}
