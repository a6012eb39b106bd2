/*
 * Fills the account tab from the host's AccountInfo and chooses which edit buttons to show. A
 * visibility set through the change…Visibility methods wins over the host's flag for that field.
 * The view is refreshed on every resume, and the info is read again from IdentityAccessManagement
 * each time. An override therefore shows only at the next resume or the next setupListeners call.
 * Each visible button starts the update journey for its field.
 */
package com.dranero.android.accessmanagement.iam.ui.accountinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.core.IAMConstants.AccountUpdateField
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.utils.StringHelper

/**
 * The account tab's personal information (name, e-mail, phone) from the host app; each field the
 * configs let the user change opens its update journey.
 */
class IAMAccountInfoTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_iam_account_info, container, false)

    /** The edit buttons the host's account-info configuration turns on or off, over the app's flags. */
    private val editOverrides = HashMap<String, Boolean>()

    /**
     * This only stores the override; the button changes the next time setupListeners runs.
     */
    fun changeNameActionTextViewVisibility(visible: Boolean) { editOverrides[AccountUpdateField.NAME] = visible }

    fun changeEmailActionTextViewVisibility(visible: Boolean) { editOverrides[AccountUpdateField.EMAIL] = visible }

    fun changeMobilePhoneActionTextViewVisibility(visible: Boolean) { editOverrides[AccountUpdateField.PHONE] = visible }

    fun changePasswordActionTextViewVisibility(visible: Boolean) { editOverrides[AccountUpdateField.PASSWORD] = visible }

    override fun onResume() {
        super.onResume()
        setupListeners()
    }

    /** Shows the personal information and binds the edit buttons. */
    fun setupListeners() {
        // Without a view (before creation or after it is destroyed), nothing is done.
        val view = view ?: return
        // A null info leaves the e-mail and phone empty and hides every edit button that has no
        // override.
        val info = IdentityAccessManagement.getInstance().getAccountInfoFromApp()
        view.findViewById<TextView>(R.id.iamAccountInfoName).text = StringHelper.getFullName(info?.firstName, info?.lastName)
        view.findViewById<TextView>(R.id.iamAccountInfoEmail).text = info?.email.orEmpty()
        view.findViewById<TextView>(R.id.iamAccountInfoPhone).text = info?.phone.orEmpty()
        editButton(view, R.id.iamAccountInfoEditName, info?.personalInfoUpdateNameEnabled, AccountUpdateField.NAME)
        editButton(view, R.id.iamAccountInfoEditEmail, info?.personalInfoUpdateEmailEnabled, AccountUpdateField.EMAIL)
        editButton(view, R.id.iamAccountInfoEditPhone, info?.personalInfoUpdatePhoneEnabled, AccountUpdateField.PHONE)
        editButton(view, R.id.iamAccountInfoEditPassword, info?.personalInfoUpdatePasswordEnabled, AccountUpdateField.PASSWORD)
    }

    private fun editButton(root: View, id: Int, enabled: Boolean?, field: String) {
        root.findViewById<View>(id).apply {
            // Elvis binds tighter than ==, so this reads (override ?: enabled) == true. For
            // example, override false with enabled true gives GONE, and no override with enabled
            // null also gives GONE.
            visibility = if (editOverrides[field] ?: enabled == true) View.VISIBLE else View.GONE
            // The IAM instance is looked up when the button is tapped, not when it is bound.
            setOnClickListener { IdentityAccessManagement.getInstance().updateAccount(requireActivity(), field) }
        }
    }
}
