/*
 * Hosts a WebView that runs an external payment driven by ExternalPaymentViewModel. The fragment
 * hands its parameters to the view model, then observes its LiveData to configure the WebView,
 * load a URL or raw HTML, toggle a progress bar and pass the result to a PaymentResultListener. An
 * Espresso counting idling resource stays busy from view creation until loading reports false.
 */
package com.dranero.account.payment.ui.external_payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters
import com.dranero.account.payment.exceptions.WebViewError
import com.dranero.android.sdk.commons.base.BaseFragment
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.sdk.commons.extensions.addOnBackPressedCallback
import com.dranero.android.sdk.data.extentions.TAG
import com.dranero.android.sdk.log.SDKLogs
import org.koin.core.error.NoBeanDefFoundException
import payment.feature.base.R
import app.payment.listener.PaymentResultListener

class ExternalPaymentFragment : BaseFragment<ExternalPaymentViewModel>(ExternalPaymentViewModel::class) {

    companion object {
        /**
         * Parameters and listener are stored in fields of the new instance, not in a Bundle of
         * arguments.
         */
        fun newInstance(
            externalPaymentParameters: ExternalPaymentParameters,
            paymentResultListener: PaymentResultListener?
        ): ExternalPaymentFragment {
            return ExternalPaymentFragment().apply {
                this.externalPaymentParameters = externalPaymentParameters
                this.onPaymentFinishedListenerListener = paymentResultListener
            }
        }
    }

    private var externalPaymentParameters: ExternalPaymentParameters? = null
    private var onPaymentFinishedListenerListener: PaymentResultListener? = null
    /**
     * The second argument turns debug counting off; the counter starts at zero, i.e. idle.
     */
    val idlingResource = CountingIdlingResource("ExternalPayment", false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_external_payment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // the view model is resolved through Koin and may have no definition
        try {
            viewModel.clear()
        } catch (e: NoBeanDefFoundException) {
            // The failure is only logged, so destruction finishes normally.
            SDKLogs.error(TAG, e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the screen busy until the loading observer decrements the counter.
        idlingResource.increment()

        // Set before the observers are attached, so the view model holds the parameters when the
        // configuration observer starts the payment.
        externalPaymentParameters?.let {
            viewModel.externalPaymentParameters = it
        }

        // Both calls reach the Koin-resolved view model; if that lookup fails, the error is logged
        // and the screen has no observers or back handling.
        try {
            loadObservers()
            addOnBackPressed()
        } catch (e: NoBeanDefFoundException) {
            SDKLogs.error(TAG, e)
        }
    }

    private fun addOnBackPressed() {
        // Each back press is passed to the view model through postWebViewError.
        addOnBackPressedCallback(viewLifecycleOwner) {
            viewModel.postWebViewError(2)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadObservers() {
        // Clients and settings are applied before validateAndStartPayment, so whatever is loaded
        // afterwards runs with them.
        viewModel.webViewConfiguration.observe(viewLifecycleOwner) {
            requireView().findViewById<WebView>(R.id.paymentWebView).apply {
                webChromeClient = it.webChromeClient
                webViewClient = it.webViewClient
                settings.javaScriptEnabled = it.javaScriptEnabled
                settings.domStorageEnabled = it.domStorageEnabled
            }
            viewModel.validateAndStartPayment()
        }

        // Only error states are acted on: the exception is cast to WebViewError and its result
        // passed to postResultData.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { uiState ->
            if (uiState is UiState.ErrorState) {
                (uiState.exception as WebViewError).let { viewModel.postResultData(it.result) }
            }
        }

        viewModel.completed.observe(viewLifecycleOwner) {
            // The URL comes from the fragment's own parameters; if none were given, completion
            // loads nothing.
            externalPaymentParameters?.let {
                requireView().findViewById<WebView>(R.id.paymentWebView).apply {
                    loadUrl(it.request.url)
                }
            }
        }

        viewModel.resultData.observe(viewLifecycleOwner) {
            onPaymentFinishedListenerListener?.onPaymentResult(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            requireView().findViewById<ProgressBar>(R.id.progressBarWebView)
                .apply {
                    visibility = if (isLoading) View.VISIBLE else View.GONE
                }

            // The isIdleNow check keeps the counter from going below zero when loading turns false
            // more than once.
            if (!isLoading && !idlingResource.isIdleNow) {
                idlingResource.decrement()
            }
        }

        viewModel.bankHtml.observe(viewLifecycleOwner) { (html, baseUrl) ->
            requireView().findViewById<WebView>(R.id.paymentWebView).apply {
                // The base URL lets relative links in the HTML resolve; no history URL is
                // recorded.
                loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
            }
        }
    }
}
