/*
 * Builds the web view in onCreateView, then in onViewCreated asks the view model for the dashboard
 * address and headers. It loads them only if the address passes validation. The view model is
 * fetched lazily through a factory that wires a URL provider to the shared configuration.
 */
package com.dranero.insights.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranero.insights.core.Configuration
import com.dranero.insights.utils.URLProvider
import timber.log.Timber
import java.io.ByteArrayInputStream

private const val NOT_SUPPORT_HOTJAR = "script.hotjar.com"
private const val TAG = "InsightsFragment"

/**
 * The insights web dashboard of the configured account, signed in by a token in its address or by
 * IAM headers; the Hotjar script, which the web view can't run, is not loaded.
 */
class InsightsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var webView: WebView
        private set

    /**
     * The factory runs only when the provider holds no stored model for this fragment; otherwise
     * the kept instance is returned.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                InsightsViewModel(URLProvider(configuration = Configuration.instance)) as T
        }).get(InsightsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // An empty script body stands in for that one host; returning null lets the web view
            // fetch every other request normally.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                if (request.url.host == NOT_SUPPORT_HOTJAR) {
                    WebResourceResponse("text/javascript", "utf-8", ByteArrayInputStream(ByteArray(0)))
                } else {
                    null
                }
        }
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = viewModel.getUrl()
        if (url != null && viewModel.isValidUrl(url.host)) {
            // A null header map is sent as an empty one.
            webView.loadUrl(url.host, url.extraHeaders.orEmpty())
        } else {
            // Nothing is loaded, so the view stays blank; the account id is logged for tracing.
            Timber.tag(TAG).w("No insights dashboard for account %s", Configuration.instance.accountId)
        }
    }
}
