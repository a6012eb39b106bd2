/*
 * Runs a journey that has no landing page, picked by the flow extra that getIntent packs, and for
 * an account update reports the new values to the host before the base authenticated handling
 * runs. startFlow and onAuthenticated read the same intent extras, so the field chosen at launch
 * also decides what gets reported back.
 */
package com.dranero.android.accessmanagement.iam.ui.landing

import android.content.Context
import android.content.Intent
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IAMConstants.InvisibleFlow
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse
import com.dranero.android.accessmanagement.iam.utils.WebParamsHelper

/**
 * The login view model's journeys with no landing page: auto login of a live session, auto login
 * with the host's stored credentials, and the update of e-mail, phone, name or password.
 */
class SilentActivity : LandingActivity() {

    /**
     * Read from the intent on every access; a missing extra casts null to a non-null type and
     * throws, so the launching intent must carry the flow that getIntent puts in.
     */
    private val flow: InvisibleFlow get() = intent.getSerializableExtra(EXTRA_FLOW) as InvisibleFlow
    /**
     * A missing field extra reads as an empty string.
     */
    private val field: String get() = intent.getStringExtra(EXTRA_FIELD).orEmpty()

    override val layoutId: Int get() = R.layout.activity_silent

    override fun startFlow(firstStart: Boolean) {
        // When firstStart is false nothing is started, so the journey's request is not made a
        // second time.
        if (!firstStart) return
        when (flow) {
            InvisibleFlow.AUTO_LOGIN -> vm.autoLogin()
            InvisibleFlow.ALMU_AUTO_LOGIN -> vm.signIn()
            // A missing value reads as an empty string; the referral is looked up for the update
            // flow that this field maps to.
            InvisibleFlow.ACCOUNT_UPDATE -> vm.updateAccount(
                field,
                intent.getStringExtra(EXTRA_VALUE).orEmpty(),
                referral = WebParamsHelper.obtainReferralFor(currentFlow = IAMConstants.AccountUpdateField.getUpdateFlow(field))
            )
        }
    }

    override fun onAuthenticated(response: AuthenticationResponse) {
        // Only account updates report back; both login flows go straight to the base handling.
        if (flow == InvisibleFlow.ACCOUNT_UPDATE) {
            val user = response.user
            when (field) {
                // A name update reports first and last name; an e-mail or phone update reports the
                // new value with an empty second part; any other field maps to null and skips the
                // callback.
                IAMConstants.AccountUpdateField.NAME -> Pair(user?.firstName, user?.lastName)
                IAMConstants.AccountUpdateField.EMAIL -> Pair(user?.email, "")
                IAMConstants.AccountUpdateField.PHONE -> Pair(user?.phone, "")
                else -> null
            }?.let { (first, second) ->
                IdentityAccessManagement.getInstance().updateFieldCallback(field, first.orEmpty(), second.orEmpty())
            }
        }
        // Runs for every flow, after the update callback.
        super.onAuthenticated(response)
    }

    companion object {
        private const val EXTRA_FLOW = "EXTRA_FLOW"
        private const val EXTRA_FIELD = "EXTRA_FIELD"
        private const val EXTRA_VALUE = "EXTRA_VALUE"

        /**
         * field and value default to null and are read back as empty strings.
         */
        fun getIntent(context: Context, flow: InvisibleFlow, field: String? = null, value: String? = null) =
            Intent(context, SilentActivity::class.java)
                .putExtra(EXTRA_FLOW, flow)
                .putExtra(EXTRA_FIELD, field)
                .putExtra(EXTRA_VALUE, value)
    }
}
