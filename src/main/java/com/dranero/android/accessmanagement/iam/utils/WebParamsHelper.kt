/*
 * Picks the referral label sent to web pages for an IAM flow. obtainReferralFor is the entry
 * point. Without hasReferral it maps the current flow to a fixed label. With hasReferral it first
 * uses the text after the first colon of the given referral and falls back to that same mapping.
 * Labels for onboarding also depend on isAddPoc and the flow the user came from.
 */
package com.dranero.android.accessmanagement.iam.utils

import com.dranero.android.accessmanagement.iam.core.IAMConstants

object WebParamsHelper {

    /**
     * Passed as the referral with hasReferral set, this yields "back_button".
     */
    const val BACK_BUTTON_REFERRAL_PARAM = "referral:back_button"
    private const val LOGIN_KEY = "login"
    private const val REGISTRATION_KEY = "registration journey"
    private const val FORGOT_PASSWORD_KEY = "forgot password"
    private const val ADD_POC_KEY = "add poc"
    private const val MY_ACCOUNT_KEY = "my account"
    private const val DECISION_SCREEN_KEY = "decision screen"


    private fun extractReferral(
        flow: IAMConstants.Flow?,
        currentFlow: IAMConstants.Flow,
        referral: String?,
        isAddPoc: Boolean
    ): String {
        // "referral:back_button" splits into [referral, back_button] and gives back_button. A
        // string with no colon, or a null one, leaves a single element, so list[1] throws and the
        // fallback label is used.
        val list = referral.orEmpty().split(":")
        val referralValue: String? = try {
            list[1]
        } catch (ex: Throwable) {
            null
        }
        val initialReferral = obtainInitialReferral(flow, currentFlow, isAddPoc)
        return referralValue ?: initialReferral
    }

    private fun obtainInitialReferral(flow: IAMConstants.Flow?, currentFlow: IAMConstants.Flow, isAddPoc: Boolean): String {
        // Any flow not listed maps to an empty string.
        return when (currentFlow) {
            IAMConstants.Flow.REGISTER, IAMConstants.Flow.LOGIN -> DECISION_SCREEN_KEY
            IAMConstants.Flow.TERMS_AND_CONDITIONS, IAMConstants.Flow.FORGOT_PASSWORD -> LOGIN_KEY
            IAMConstants.Flow.UPDATE_PASSWORD,
            IAMConstants.Flow.UPDATE_PHONE,
            IAMConstants.Flow.UPDATE_EMAIL,
            IAMConstants.Flow.UPDATE_NAME -> MY_ACCOUNT_KEY
            IAMConstants.Flow.ON_BOARDING -> {
                obtainInitialReferralForOnBoarding(isAddPoc, flow)
            }
            else -> ""
        }
    }

    private fun obtainInitialReferralForOnBoarding(isAddPoc: Boolean, flow: IAMConstants.Flow?): String {
        // isAddPoc wins over the flow; any flow except REGISTER or FORGOT_PASSWORD, null included,
        // gives the login label.
        return if (isAddPoc) {
            ADD_POC_KEY
        } else if (flow == IAMConstants.Flow.REGISTER) {
            REGISTRATION_KEY
        } else if (flow == IAMConstants.Flow.FORGOT_PASSWORD) {
            FORGOT_PASSWORD_KEY
        } else {
            LOGIN_KEY
        }
    }

    fun obtainReferralFor(
        flow: IAMConstants.Flow? = null,
        currentFlow: IAMConstants.Flow,
        referral: String? = null,
        hasReferral: Boolean = false,
        isAddPoc: Boolean = false
    ): String =
        if (hasReferral) {
            extractReferral(flow, currentFlow, referral, isAddPoc)
        } else {
            obtainInitialReferral(flow, currentFlow, isAddPoc)
        }


}
