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
     * The page's htmlPath gets the locale substituted once at construction, which mutates the
     * shared enum constant itself.
     */
    var currentPage: CurrentPage = CurrentPage.HOME.fixHtmlPathOfCurrentPageByLocale(locale)

    /**
     * The token is set before the id lookup so that the request carries it.
     */
    fun getTigerPistolUrl() {
        customersRepository.setApiToken(apiToken)
        customersRepository.getCustomerId(accountId)
    }

    /**
     * Returns true only for an exact FAQ_URL match, after tracking the click, switching
     * currentPage and logging the new screen; null or other URLs return false untouched.
     */
    fun navigateToFaq(url: String?): Boolean {
        return if (url == FAQ_URL) {
            trackLearnMoreButton()
            currentPage = CurrentPage.FAQ.fixHtmlPathOfCurrentPageByLocale(locale)
            trackScreenViewed()

            return true
        } else {
            false
        }
    }

    /**
     * Tracks the click and returns true on an exact ONBOARDING_URL match; currentPage is left
     * unchanged.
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
            AnalyticsHelper.getPropertiesForButtonClicked("Back", "Back", currentPage.screenName, "null")
        )
    }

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
            AnalyticsHelper.getPropertiesForButtonClicked("QUIERO SABER MÁS", "Learn more", "Multiplier Landing Page", "null")
        )
    }

    private fun trackOnboardingButton() {
        EventHandler.trackEvent(
            "Button Clicked",
            AnalyticsHelper.getPropertiesForButtonClicked("COMENZAR", "Click here to join", "Multiplier Landing Page", "null")
        )
    }

    private fun CurrentPage.fixHtmlPathOfCurrentPageByLocale(locale: String): CurrentPage {
        // MessageFormat replaces "{0}" in htmlPath with locale; once replaced, later calls find no
        // placeholder and leave the path as it is.
        val htmlPathFormatted = MessageFormat.format(htmlPath, locale)
        htmlPath = htmlPathFormatted

        return this
    }

    companion object {

        private const val FAQ_URL = "https://multiplier.example/faq"
        private const val ONBOARDING_URL = "https://multiplier.example/onboarding"
    }
}
