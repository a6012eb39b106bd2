/*
 * Shows a credit limit change from the shared view model's contact value, read once when the view
 * is created: description, desired limit and masked phone under a fixed title. The edit link is
 * wired by the base fragment.
 */
package com.dranero.android.crs.view.br.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranero.android.crs.R
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.util.InputFormatter
import com.dranero.android.crs.view.br.BaseTicketFragment

/**
 * Read-only summary of a credit limit change request.
 */
class CreditLimitChangeReviewFragment : BaseTicketFragment() {

    companion object {
        fun create() = CreditLimitChangeReviewFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_change_credit_limit_change_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the payment-term review, this reads getContact, not getContactInfo; a null value
        // leaves the texts empty.
        val request = sharedViewModel.getContact().value
        view.findViewById<TextView>(ViewIds.fragment_change_credit_limit_change_review_title).text = getString(StringResourceIds.category_br_change_credit_limit)
        view.findViewById<TextView>(ViewIds.fragment_change_credit_limit_change_review_description).text = request?.description
        // The desired limit is shown as stored, with no mask or number formatting.
        view.findViewById<TextView>(ViewIds.fragment_change_credit_limit_review_desired_value).text = request?.desiredCreditLimit
        // orEmpty gives formatWithMask an empty string when no phone was entered.
        view.findViewById<TextView>(ViewIds.fragment_change_credit_limit_change_review_phone).text = InputFormatter.formatWithMask(PHONE_MASK, request?.phone.orEmpty())
        bindEditLink(view.findViewById(ViewIds.fragment_change_credit_limit_change_review_edit))
    }
}
