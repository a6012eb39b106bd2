/*
 * Hosts a WebView built in code and drives it from a view model that holds the current page and
 * its URL. Link taps inside the page go to the view model, which decides whether they mean the FAQ
 * or onboarding. A request-state event from the customers repository then either opens the
 * returned onboarding link in the browser or shows the failure's status code in a toast. A back
 * callback tied to the view lifecycle steps from the FAQ to the home page before letting the
 * activity handle back.
 */
package com.dranero.multiplier.multiplier.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dranero.multiplier.multiplier.data.enum_.CurrentPage
import com.dranero.multiplier.multiplier.extentions.openBrowser
import com.dranero.multiplier.multiplier.repository.http.CustomersRepository.HttpRequestState
import com.dranero.multiplier.multiplier.utils.EventObserver

/**
 * The multiplier program's screen: its landing and FAQ pages (local web pages in the configured
 * locale). "Learn more" opens the FAQ, "join" fetches the account's onboarding link from the
 * partner API and opens it in the browser; back from the FAQ returns to the landing page.
 */
class MultiplierMainFragment : Fragment() {

    private val viewModel by lazy { WebViewViewModelInitializer(this).invoke() }

    lateinit var webView: WebView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.webViewClient = object : WebViewClient() {
            // Both overloads are overridden because older platform versions call only the string
            // form. Each returns true when the tap is handled here, which stops the WebView
            // loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onLinkClicked(request.url.toString())

            @Suppress("OverridingDeprecatedMember", "DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = onLinkClicked(url)
        }
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is observed with viewLifecycleOwner, so delivery stops when the view is
        // destroyed. Request states other than the two matched below are ignored.
        viewModel.customersRepository.httpRequestStateEvent.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                is HttpRequestState.GetCustomerPublicLinksCompleted -> {
                    viewModel.trackRequestSuccessful()
                    openBrowser(state.onBoardingLink)
                }
                is HttpRequestState.HttpRequestFailed -> {
                    viewModel.trackRequestFailure(state.statusCode)
                    Toast.makeText(requireContext(), state.statusCode.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        })
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.trackOnBackPressedButton()
                if (viewModel.currentPage == CurrentPage.FAQ) {
                    viewModel.currentPage = CurrentPage.HOME
                    showCurrentPage()
                } else {
                    // The callback is disabled before the back press is dispatched again, so the
                    // press reaches the next handler; left enabled, this handler would receive it
                    // again.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        showCurrentPage()
    }

    private fun showCurrentPage() {
        webView.loadUrl(viewModel.currentPageUrl)
        viewModel.trackScreenViewed()
    }

    private fun onLinkClicked(url: String): Boolean = when {
        viewModel.navigateToFaq(url) -> {
            // Unlike showCurrentPage, this loads the page without logging a screen view.
            webView.loadUrl(viewModel.currentPageUrl)
            true
        }
        viewModel.navigateToOnboarding(url) -> {
            // The browser is not opened here. It opens only when the completed public-links state
            // arrives through the observer above.
            viewModel.getTigerPistolUrl()
            true
        }
        else -> false
    }
}
