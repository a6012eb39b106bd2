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

    override fun onResume() {
        super.onResume()
        val view = view ?: return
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
            visibility = if (enabled == true) View.VISIBLE else View.GONE
            setOnClickListener { IdentityAccessManagement.getInstance().updateAccount(requireActivity(), field) }
        }
    }
}
