/*
 * Drives an in-app payment web page and turns its navigation into a result or an error. The init
 * block builds a WebViewClient and publishes it through webViewConfiguration, together with a
 * stock WebChromeClient and both flags set to true, for a view to apply. A caller sets
 * externalPaymentParameters and then calls validateAndStartPayment, which stamps requestStartTime
 * and then either fetches bank HTML through the use case into bankHtml or signals completed. While
 * pages load, the client's start and finish callbacks keep pendingUrls and the loading flag in
 * step, and load errors become UiState.ErrorState. Navigation that begins with the success or
 * failure URL is caught and reported through resultData or an error.
 */
package com.dranero.account.payment.ui.external_payment

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters
import com.dranero.account.payment.data.remote.model.ExternalPaymentResult
import com.dranero.account.payment.data.remote.model.Method
import com.dranero.account.payment.data.remote.model.PaymentToken
import com.dranero.account.payment.exceptions.WebViewError
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.sdk.commons.extensions.sanitizeLiveData

import feature.account.modules.payment.domain.usecase.ExternalPaymentUseCase
import payment.feature.WebViewConfiguration

import org.koin.core.component.KoinComponent

import java.net.URI
import java.util.Calendar

class ExternalPaymentViewModel : BaseViewModel(), KoinComponent {

    /**
     * Must be assigned before validateAndStartPayment, postWebViewError or any navigation that
     * reaches handleResultUrl; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var externalPaymentParameters: ExternalPaymentParameters

    private lateinit var paymentWebViewClient: WebViewClient

    /**
     * Only validateAndStartPayment sets this, and it stays 0 if an error is posted before any
     * start. Both the error and the result receive it, so their timing counts from the same
     * moment.
     */
    private var requestStartTime: Long = 0L

    private val mutableWebViewConfiguration = MutableLiveData<WebViewConfiguration>()
    val webViewConfiguration: LiveData<WebViewConfiguration> = mutableWebViewConfiguration

    private val mutableCompleted = MutableLiveData<Unit>()
    val completed: LiveData<Unit> = mutableCompleted

    private val mutableBankHtml = MutableLiveData<Pair<String, String>>()
    val bankHtml: LiveData<Pair<String, String>> = mutableBankHtml

    private val mutableResultData = MutableLiveData<ExternalPaymentResult>()
    val resultData: LiveData<ExternalPaymentResult> = mutableResultData

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Holds URLs whose page has started but not finished. Duplicates are kept, so a URL started
     * twice needs two finishes before loading turns false.
     */
    private val pendingUrls = mutableListOf<String>()

    /**
     * Properties initialize in declaration order, so lazyUseCase below is still unassigned while
     * this block runs; nothing reached from here may touch useCase.
     */
    init {
        mutableWebViewConfiguration.sanitizeLiveData()
        mutableCompleted.sanitizeLiveData()
        mutableBankHtml.sanitizeLiveData()
        mutableResultData.sanitizeLiveData()
        mutableLoading.sanitizeLiveData()
        createPaymentWebViewClient()
        initWebView()
    }

    // Only URLs that carry a query string count as a result URL.
    private fun parseResultUri(url: String): URI? =
        (try { URI.create(url) } catch (e: IllegalArgumentException) { null })?.takeIf { it.query != null }

    /**
     * NONE skips locking, so the first read of useCase is expected on a single thread; the Koin
     * lookup happens on that first read.
     */
    private val lazyUseCase: Lazy<ExternalPaymentUseCase> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ExternalPaymentUseCase>()
    }

    private fun initWebView() {
        val webViewClient = WebChromeClient()

        val webViewConfiguration = WebViewConfiguration(paymentWebViewClient, webViewClient, true, true)

        // postValue hands the value to the main thread, so observers see it only after the current
        // main-thread work returns; LiveData keeps it for observers that subscribe later.
        mutableWebViewConfiguration.postValue(webViewConfiguration)
    }

    /**
     * The defaults give error code 1 with empty transaction data, which is the case used when the
     * HTML URL is missing; the web client passes 3.
     */
    fun postWebViewError(errorCode: Int = 1, transactionData: String = "") {
        val error = WebViewError.create(externalPaymentParameters.transactionId, requestStartTime, errorCode, transactionData)
        changeUiState(UiState.ErrorState(error))
    }

    private fun createPaymentWebViewClient() {
        paymentWebViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                removePendingUrl(url ?: "")
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // A null URL is tracked as the empty string, the same as in the finish callback,
                // so the add and the remove still cancel out.
                addPendingUrl(url ?: "")
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                postWebViewError(3)
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // Only HTTP errors for the top-level page post an error; the onReceivedError
                // override below posts for any request it receives.
                request?.takeIf { it.isForMainFrame }?.let {
                    postWebViewError(3)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true stops the WebView from loading a success or failure URL; any
                // other URL returns false and loads normally.
                return handleResultUrl(url ?: "")
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                postWebViewError(3)
            }
        }
    }

    // Intercepts navigation to the success or failure URL and reports the outcome.
    private fun handleResultUrl(url: String): Boolean {
        // The success prefix is tested first, so a URL that matches both prefixes counts as
        // success. For example, successUrl followed by "?status=ok" posts a result that carries
        // the full string, while successUrl with no query posts error 3 instead.
        when {
            url.startsWith(externalPaymentParameters.successUrl) -> {
                parseResultUri(url)?.let {
                    postResultData (
                        ExternalPaymentResult(
                            externalPaymentParameters.transactionId,
                            it.toString(),
                            1,
                            requestStartTime,
                            Calendar.getInstance().timeInMillis
                        )
                    )
                } ?: run {
                    postWebViewError(3)
                }
                return true
            }
            // A failure URL with a query is passed on as the error's transaction data; without a
            // query the error carries none.
            url.startsWith(externalPaymentParameters.failureUrl) -> {
                parseResultUri(url)?.let {
                    postWebViewError(3, it.toString())
                } ?: run {
                    postWebViewError(3)
                }
                return true
            }
            else -> return false
        }
    }

    private val hasNoPendingUrls: Boolean get() = pendingUrls.isEmpty()

    fun startPayment() {
        // Any method other than HTML_DATA skips the network fetch and only signals completed.
        when (externalPaymentParameters.method) {
            Method.HTML_DATA -> {
                val checkoutHtmlRequest = externalPaymentParameters.htmlData
                val urlParam = checkoutHtmlRequest.url
                fetchPopularBankHtml(checkoutHtmlRequest.tokens, urlParam)
            }
            else -> mutableCompleted.postValue(Unit)
        }
    }

    fun clear() {
        // Disposes the use case's subscriptions; if useCase was never read, this first creates it
        // through Koin.
        useCase.clearDisposables()
    }

    private val useCase: ExternalPaymentUseCase
        get() = lazyUseCase.value

    fun fetchPopularBankHtml(
        tokenList: List<PaymentToken>,
        url: String
    ) {
        // Sets the loading UI state when the request subscribes; on success it posts the returned
        // HTML paired with the URL it was requested from.
        useCase(
            ExternalPaymentUseCase.PopularBankHtmlRequest(url, tokenList),
            onSubscribe = { changeUiState(UiState.LoadingState) },
            onSuccess = { mutableBankHtml.postValue(it to url) }
        )
    }

    fun postResultData(externalPaymentResultData: ExternalPaymentResult) {
        mutableResultData.postValue(externalPaymentResultData)
    }


    fun addPendingUrl(url: String) {
        pendingUrls.add(url)
        mutableLoading.postValue(true)
    }

    fun removePendingUrl(url: String) {
        pendingUrls.remove(url)
        // Loading turns false only once every started URL has finished. With A and B started,
        // finishing A keeps loading true and finishing B posts false. remove drops only the first
        // equal entry.
        if (hasNoPendingUrls) {
            mutableLoading.postValue(false)
        }
    }

    fun validateAndStartPayment() {
        // An empty HTML URL fails with the default error code 1 before any request is made,
        // leaving requestStartTime unchanged.
        if (externalPaymentParameters.htmlData.url.isNotEmpty()) {
            requestStartTime = Calendar.getInstance().timeInMillis
            startPayment()
        } else {
            postWebViewError()
        }
    }
}
