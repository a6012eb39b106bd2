/*
 * Hosts the payment-method web page. Once the view exists it subscribes to its view model and
 * applies the published WebView clients and settings. It then loads either the URI passed in the
 * arguments or the configured online payment service URL, and shows a progress bar while the view
 * model reports pages loading.
 */
package com.dranero.account.payment.ui.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.dranero.android.sdk.commons.base.BaseFragment
import com.dranero.android.sdk.data.extentions.TAG
import com.dranero.android.sdk.log.SDKLogs

import feature.account.payment.R
import payment.feature.WebViewConfiguration

import org.koin.core.error.NoBeanDefFoundException

class PaymentMethodFragment : BaseFragment<PaymentMethodViewModel>(PaymentMethodViewModel::class) {

    companion object {
        fun newInstance(uri: String?): PaymentMethodFragment = PaymentMethodFragment().apply {
            arguments = Bundle().apply {
                uri?.let {
                    // The key is written only for a non-null URI, so a missing key later reads
                    // back as null.
                    putString("URI_KEY", uri)
                }
            }
        }
    }

    // Optional URI passed through the fragment arguments.
    private val uri: String? by lazy {
        val key = "URI_KEY"
        val value = arguments?.get(key)
        // Any non-String value under the key throws on the first read of uri, which happens inside
        // the configuration observer.
        if (value != null && value !is String) {
            throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${String::class.java.canonicalName}")
        }
        value as String?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_method, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If Koin has no definition for a dependency, the exception is logged and no observers are
        // attached, so the page never loads and the progress bar never updates.
        try {
            loadObservers()
        } catch (e: NoBeanDefFoundException) {
            SDKLogs.info(TAG, e)
        }
    }

    private fun loadObservers() {
        // Each new configuration re-applies the clients and settings and reloads the page, so a
        // second posted configuration loads the URL again.
        getViewModel().webViewConfiguration.observe(viewLifecycleOwner, object : Observer<WebViewConfiguration> {
            override fun onChanged(webViewConfiguration: WebViewConfiguration) {
                requireView().findViewById<WebView>(R.id.paymentMethodWebView).let { webView ->
                    webView.webChromeClient = webViewConfiguration.webChromeClient
                    webView.webViewClient = webViewConfiguration.webViewClient
                    webView.settings.run {
                        javaScriptEnabled = webViewConfiguration.javaScriptEnabled
                        domStorageEnabled = webViewConfiguration.domStorageEnabled
                    }
                    // A null or empty uri falls back to the configured service URL, and a null
                    // service URL becomes the empty string.
                    val bank = when (uri.isNullOrEmpty()) {
                        true -> getViewModel().configuration.unpaidEndpoints.onlinePaymentServiceUrl.orEmpty()
                        false -> uri
                    }
                    webView.loadUrl(bank)
                }
            }
        })

        getViewModel().loading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean) {
                requireView().findViewById<ProgressBar>(R.id.paymentMethodProgressBarWebView).let {
                    // GONE rather than INVISIBLE, so the bar gives up its layout space when
                    // hidden.
                    it.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
        })
    }

}
