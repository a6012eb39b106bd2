/*
 * Backs a web view of multiplier pages: it holds the current page, builds that page's locale path,
 * and sends analytics events tagged with the current page's screen name. Exact URL matches on the
 * FAQ and onboarding links let callers intercept those links, and the FAQ match also switches the
 * current page.
 */
package com.dranero.multiplier.multiplier.ui

import androidx.lifecycle.ViewModel
import com.dranero.android.sdk.commons.events.EventHandler
import com.dranero.multiplier.multiplier.analytics.AnalyticsHelper
import com.dranero.multiplier.multiplier.data.enum_.CurrentPage
import com.dranero.multiplier.multiplier.repository.http.CustomersRepository
import java.text.MessageFormat

class WebViewViewModel(
    val customersRepository: CustomersRepository,
    val accountId: String,
    val locale: String,
    val apiToken: String
) : ViewModel() {

    /**
     * Starts on HOME; within this class only navigateToFaq changes it, and every tracking method
     * reads its screenName.
     */
    var currentPage: CurrentPage = CurrentPage.HOME

    /**
     * The current page's file for this view model's locale; the shared enum constant keeps its
     * "{0}" placeholder, so a later locale gets its own page.
     */
    val currentPageUrl: String
        get() = MessageFormat.format(currentPage.htmlPath, locale)

    /**
     * Gives the repository the API token before asking for the customer id of accountId; any
     * result is left to the repository.
     */
    fun getTigerPistolUrl() {
        customersRepository.setApiToken(apiToken)
        customersRepository.getCustomerId(accountId)
    }

    /**
     * True only when url exactly equals FAQ_URL; the page switch must come before
     * trackScreenViewed, which reads currentPage, so the view is logged as FAQ.
     */
    fun navigateToFaq(url: String?): Boolean {
        return if (url == FAQ_URL) {
            trackLearnMoreButton()
            currentPage = CurrentPage.FAQ
            trackScreenViewed()

            return true
        } else {
            false
        }
    }

    /**
     * Logs the join click on an exact ONBOARDING_URL match but leaves currentPage unchanged.
     */
    fun navigateToOnboarding(url: String?): Boolean {
        return if (url == ONBOARDING_URL) {
            trackOnboardingButton()
            true
        } else {
            false
        }
    }

    fun trackOnBackPressedButton() {
        EventHandler.trackEvent(
            "Button Clicked",
            AnalyticsHelper.getPropertiesForButtonClicked("Back", "Back", "null", currentPage.screenName)
        )
    }

    /**
     * The code is sent as text, so 404 becomes "404".
     */
    fun trackRequestFailure(code: Int) {
        EventHandler.trackEvent(
            "Multiplier Error",
            AnalyticsHelper.getPropertiesForRequest(currentPage.screenName, code.toString())
        )
    }

    fun trackRequestSuccessful() {
        EventHandler.trackEvent(
            "Multiplier Successful",
            AnalyticsHelper.getPropertiesForScreenOpened(currentPage.screenName)
        )
    }

    fun trackScreenViewed() {
        EventHandler.trackScreenViewed(currentPage.screenName)
    }

    private fun trackLearnMoreButton() {
        EventHandler.trackEvent(
            "Button Clicked",
            AnalyticsHelper.getPropertiesForButtonClicked("QUIERO SABER MÁS", "Learn more", "null", "Multiplier Landing Page")
        )
    }

    private fun trackOnboardingButton() {
        EventHandler.trackEvent(
            "Button Clicked",
            AnalyticsHelper.getPropertiesForButtonClicked("COMENZAR", "Click here to join", "null", "Multiplier Landing Page")
        )
    }

    companion object {

        private const val FAQ_URL = "https://multiplier.example/faq"
        private const val ONBOARDING_URL = "https://multiplier.example/onboarding"
    }
}
