/*
 * Sends named screen and event analytics for sign-in, registration, account updates, terms
 * acceptance and business onboarding through one shared tracker. Each public method builds a fresh
 * property map and passes it to trackScreen or trackEvent. Most events tag the map with the
 * country from the IdentityAccessManagement configs as app_instance. Both helpers go through
 * analyticsTracker with a safe call, so when it is null nothing is sent, though the property map
 * is still built.
 */
package com.dranero.android.accessmanagement.iam.analytics

import androidx.annotation.VisibleForTesting
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.model.Business
import com.dranero.android.accessmanagement.iam.model.BusinessUserInfo
import com.dranero.android.accessmanagement.iam.model.User
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers

object AnalyticsHandler {
    /**
     * Starts as the segment tracker from ManagerTracker but is public and mutable; it is read on
     * every call, so a replacement applies to all later screens and events.
     */
    var analyticsTracker: AnalyticsTracker? =
        ManagerTracker.getTracker(Trackers.SEGMENT)
    
    /**
     * Screen views and events differ only in which tracker method receives the name and
     * properties.
     */
    private fun trackScreen(screen: String, properties: HashMap<String, Any>) {
        analyticsTracker?.screen(name = screen, properties = properties)
    }
    
    private fun trackEvent(name: String, properties: HashMap<String, Any>) {
        analyticsTracker?.track(name, properties)
    }
    
    /**
     * Decision Screen
     */
    fun trackSigninSignupScreen() {
        // The referrer is fixed, so every decision-screen view reports "app opened".
        trackScreen("Decision Screen Viewed", hashMapOf("referrer" to "app opened"))
    }
    
    /**
     * Register new user
     */
    fun trackRegistrationCompleted() {
        // The country is read from the shared configs at call time rather than cached.
        trackEvent(
            "Registration Completed",
            hashMapOf("app_instance" to IdentityAccessManagement.instance.configs.country)
        )
    }
    
    /**
     * Login existing user
     */
    fun trackLoginCompleted() {
        trackEvent(
            "Login Successful",
            hashMapOf("app_instance" to IdentityAccessManagement.instance.configs.country)
        )
    }
    
    /**
     * Forgot Password User
     */
    fun trackForgotPasswordCompleted() {
        trackEvent(
            "Forgot Password Completed",
            hashMapOf("app_instance" to IdentityAccessManagement.instance.configs.country)
        )
    }
    
    /** Update Field user */
    fun trackUpdateFieldCompleted() {
        trackEvent(
            "Personal Information Update Completed",
            hashMapOf("app_instance" to IdentityAccessManagement.instance.configs.country)
        )
    }
    
    /** Terms and Conditions User */
    fun trackTermsAndConditionsCompleted(referrer: String, country: String, dateUpdated: String) {
        // Unlike the other events, the country comes from the caller instead of the configs, along
        // with the referrer and update date.
        trackEvent(
            "Privacy Policy and T&Cs Completed",
            hashMapOf(
                "referrer" to referrer,
                "app_instance" to country,
                "date_updated" to dateUpdated
            )
        )
    }
    
    /**
     * @see IAMConstants.Flow
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getUserField(user: User?, field: IAMConstants.Flow): String {
        // Picks the user value matching an update flow: UPDATE_PHONE, UPDATE_NAME and UPDATE_EMAIL
        // map to phone, name and email. Any other flow, a null user or a null field all yield an
        // empty string through orEmpty. For example, UPDATE_PASSWORD always returns "".
        return when (field) {
            IAMConstants.Flow.UPDATE_PHONE -> user?.phone
            IAMConstants.Flow.UPDATE_NAME -> user?.name
            IAMConstants.Flow.UPDATE_EMAIL -> user?.email
            else -> null
        }.orEmpty()
    }
    
    /**
     * Add a business screen (submitting)
     * @see Business
     * @see BusinessUserInfo
     */
    
    fun trackClientRegistrationSubmitted(
        business: Business,
        userInfo: BusinessUserInfo
    ) {
        // Business fields are sent as they are. The requester name joins first and last name with
        // one space, so "A" and "B" become "A B". A null email or phone is sent as an empty
        // string.
        trackEvent(
            "Client Registration Submitted",
            hashMapOf(
                "app_instance" to IdentityAccessManagement.instance.configs.country,
                "business_name" to business.name,
                "tax_id" to business.identity,
                "segment" to business.businessType,
                "business_address_one" to business.businessAddress1,
                "business_address_two" to business.businessAddress2,
                "business_address_city" to business.city,
                "business_address_state" to business.state,
                "business_address_postal_code" to business.postalCode,
                "requester_name" to "${userInfo.firstName} ${userInfo.lastName}",
                "requester_email" to (userInfo.email.orEmpty()),
                "requester_phone_number" to (userInfo.phone.orEmpty())
            )
        )
    }
    
    /*** Add a merchant Presentation screen **/
    
    fun trackBackToHomeLinkClicked(linkLabel: String) {
        // Only the label varies; the link name is fixed and the url is always empty.
        trackEvent(
            "Link Clicked",
            hashMapOf(
                "app_instance" to IdentityAccessManagement.instance.configs.country,
                "link_name" to "Back to Add a Business",
                "link_label" to linkLabel,
                "url" to ""
            )
        )
    }
    
    fun trackClientRegistrationStarted() {
        // Referrer and screen name are fixed values for the onboarding entry point.
        trackEvent(
            "Client Registration Started",
            hashMapOf(
                "app_instance" to IdentityAccessManagement.instance.configs.country,
                "referrer" to "Onboarding",
                "screen_name" to "Client Registration"
            )
        )
    }
    
    /*** Add a merchant Form screen **/
    fun trackClientRegistrationSubmitError(
        failureReason: String,
        errorValues: String = ""
    ) {
        // errorValues defaults to an empty string when only a failure reason is known.
        trackEvent(
            "Client Registration Error",
            hashMapOf(
                "app_instance" to IdentityAccessManagement.instance.configs.country,
                "failure_reason" to failureReason,
                "error_values" to errorValues
            )
        )
    }
    
    fun trackClientRegistrationSubmitSuccess() {
        trackEvent(
            "Client Registration Submission Successful",
            hashMapOf("app_instance" to IdentityAccessManagement.instance.configs.country)
        )
    }
    
    /*** Add a merchant Wait screen **/
    
    fun trackOnboardingCompleted(isInitialOnboarding: Boolean, accountId: String?) {
        // A null accountId is sent as an empty string, and initial_onboarding is sent as a Boolean
        // rather than text.
        trackEvent(
            "Onboarding Completed", hashMapOf(
                "app_instance" to IdentityAccessManagement.instance.configs.country,
                "initial_onboarding" to isInitialOnboarding,
                "account_id" to (accountId ?: "")
            )
        )
    }
    
    fun trackAddPocWaitScreenOpened() {
        // Tracked as a screen view under the Onboarding category, as is the expired-wait error
        // below.
        trackScreen("Wait Screen", hashMapOf("category" to "Onboarding"))
    }
    
    fun trackAddPocWaitScreenError() {
        trackScreen("Wait Expired Error", hashMapOf("category" to "Onboarding"))
    }
}
