/*
 * Supplies the payment-method screen with a WebView setup that only tracks loading. Its client's
 * page start and finish callbacks add URLs to pendingUrls and remove them again. The client is
 * published through webViewConfiguration with a stock WebChromeClient and both flags set to true.
 * The loading flag stays true until every started page has finished. It intercepts no URLs and
 * posts no errors, and configuration is exposed for the fragment's fallback URL.
 */
package com.dranero.account.payment.ui.paymentMethod

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.extensions.sanitizeLiveData

import payment.feature.PaymentFeatureConfiguration
import payment.feature.WebViewConfiguration

import org.koin.core.component.KoinComponent

class PaymentMethodViewModel(val configuration: PaymentFeatureConfiguration) : BaseViewModel(), KoinComponent {

    /**
     * Assigned in init before initWebView reads it, so createWebViewClient must run first.
     */
    private lateinit var paymentWebViewClient: WebViewClient

    private val mutableWebViewConfiguration = MutableLiveData<WebViewConfiguration>()
    val webViewConfiguration: LiveData<WebViewConfiguration> = mutableWebViewConfiguration

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Duplicates are kept, so a URL started twice needs two finishes before loading turns false.
     */
    private val pendingUrls = mutableListOf<String>()

    init {
        mutableWebViewConfiguration.sanitizeLiveData()
        mutableLoading.sanitizeLiveData()
        createWebViewClient()
        initWebView()
    }

    private fun createWebViewClient() {
        paymentWebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                removePendingUrl(url ?: "")
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                addPendingUrl(url ?: "")
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    private val hasNoPendingUrls: Boolean get() = pendingUrls.isEmpty()

    private fun addPendingUrl(url: String) {
        pendingUrls.add(url)
        mutableLoading.postValue(true)
    }

    private fun removePendingUrl(url: String) {
        // remove drops only the first equal entry; a URL that was never started leaves the list
        // unchanged.
        pendingUrls.remove(url)
        if (hasNoPendingUrls) {
            mutableLoading.postValue(false)
        }
    }

    private fun initWebView() {
        val webViewClient = WebChromeClient()

        val webViewConfiguration = WebViewConfiguration(paymentWebViewClient, webViewClient, true, true)

        // LiveData keeps this latest value, so the fragment's observer receives it even when it
        // subscribes after the post.
        mutableWebViewConfiguration.postValue(webViewConfiguration)
    }
}
