/*
 * Shows the confirmation screen after a business registration is submitted, with a link back, a
 * support phone number and, when one is configured, a support email. Both the back link and the
 * system back button go through backToOnboarding, which sets the result code
 * IAMConstants.BUSINESS_REGISTER_CODE before finishing so the launching screen receives that code.
 * Support contact details come from the waitingPage config on the IdentityAccessManagement
 * singleton.
 */
package com.dranero.android.accessmanagement.iam.ui.businessregister

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.analytics.AnalyticsHandler
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.core.SupportInteractionActivity
import com.dranero.android.accessmanagement.iam.utils.IntentUtil
import android.widget.TextView

class BusinessRegisterSubmittedActivity : SupportInteractionActivity() {

    companion object {
        fun getIntent(context: Context) = Intent(context, BusinessRegisterSubmittedActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_register_submitted)
        val backToHomepageLink = findViewById<TextView>(R.id.backToHomepageLink)
        val phoneLink = findViewById<TextView>(R.id.phoneLink)
        val phoneNumber = findViewById<TextView>(R.id.phoneNumber)

        backToHomepageLink.paintFlags = backToHomepageLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        backToHomepageLink.setOnClickListener {
            // The tracked analytics value is whatever text the link currently shows.
            AnalyticsHandler.trackBackToHomeLinkClicked(backToHomepageLink.text.toString())
            backToOnboarding()
        }

        phoneLink.text = getString(R.string.business_success_footer_three)
        phoneNumber.text = IdentityAccessManagement.getInstance().configs.waitingPage.supportPhoneNumber
        phoneNumber.setOnClickListener {
            openPhoneDialer()
        }

        // The email row keeps its layout default unless a non-empty support email is configured.
        visibilityEmail()
        phoneNumber.paintFlags = phoneNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Back is routed through the same path as the link, so leaving this screen always carries the
     * registration result code.
     */
    override fun onBackPressed() {
        backToOnboarding()
    }

    private fun backToOnboarding() {
        setResult(IAMConstants.BUSINESS_REGISTER_CODE)
        finish()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun openPhoneDialer() {
        // The number is read again from config rather than from the view, so the dialer gets the
        // configured value.
        IntentUtil.openDialer(this, IdentityAccessManagement.getInstance().configs.waitingPage.supportPhoneNumber)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun visibilityEmail() {
        val email = IdentityAccessManagement.getInstance().configs.waitingPage.supportEmail
        if (email != null && email.isNotEmpty()) {
            findViewById<View>(R.id.emailSupport).visibility = View.VISIBLE
            findViewById<TextView>(R.id.emailTxtView).text = email
        }
    }
}
